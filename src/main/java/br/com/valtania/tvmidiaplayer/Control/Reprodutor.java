/*
 * Builds a play list from the stored schedules and drives its playback on the player views,
 * caching feed data and fetching missing files along the way. montarAgendamento loads schedules,
 * campaigns and media on a worker thread and starts a network fetch for each feed-type media,
 * whose results are kept in SharedPreferences. It then hands the schedules to playAgendamentos,
 * which flattens them into one list in sequential or interleaved order. verificaMidias links the
 * list to files under the app's midias folder, deletes unlisted files, and either queues downloads
 * through Downloader or calls startPlaying. Playback cycles through the list: playNext shows the
 * item at index on the main thread and advances index, while playNext(int) arms a Timer that
 * reports the item and calls playNext again after its duration.
 */
package br.com.valtania.tvmidiaplayer.Control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.valtania.tvmidiaplayer.MainActivity;
import br.com.valtania.tvmidiaplayer.Model.Agendamento;
import br.com.valtania.tvmidiaplayer.Model.Campanha;
import br.com.valtania.tvmidiaplayer.Model.Midia;
import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.Model.RSSs.RssCafe;
import br.com.valtania.tvmidiaplayer.Model.RSSs.RssClima;
import br.com.valtania.tvmidiaplayer.Model.RSSs.RssCotacao;
import br.com.valtania.tvmidiaplayer.Model.RSSs.RssCotacaoBoi;
import br.com.valtania.tvmidiaplayer.Model.RSSs.RssLoteria;
import br.com.valtania.tvmidiaplayer.Model.RSSs.RssNoticia;
import br.com.valtania.tvmidiaplayer.Model.RSSs.ViewsPlayer;
import br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioController;
import br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioMidia;
import br.com.valtania.tvmidiaplayer.R;
import br.com.valtania.tvmidiaplayer.Util.Util;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Reprodutor {

    private Context context;
    private final ViewsPlayer viewsPlayer;
    /**
     * Static, so the flag is shared by every Reprodutor. playNext does nothing while it is false.
     * startPlaying sets it when it begins a cycle, and a null schedule list clears it.
     */
    private static boolean running;
    /**
     * Position of the item that the next playNext will show. It is moved forward right after an
     * item is displayed, so while an item is on screen it already points past it.
     */
    private int index;
    /**
     * A null timer means no playback cycle is running. startPlaying then starts one with
     * playNext(0). A non-null timer means a cycle is already under way, either with a pending
     * delay or, for a video, as a marker set in playNext.
     */
    private Timer timerObj = null;
    /**
     * Flattened play list built by playAgendamentos. Items whose media row is missing are removed
     * from it, so code after that filter can call getMidia without a null check.
     */
    private List<MidiaCampanha> midias = null;
    /**
     * Item most recently taken from the list by playNext. geraRelatorio reports this item, and
     * startPlaying checks it to see whether a video has stopped.
     */
    private MidiaCampanha midia;
    /**
     * Guard that stops playAgendamentos from entering verificaMidias again while a check is
     * already running. It is reset on every exit path of verificaMidias.
     */
    private boolean verificando = false;

    /**
     * Registers this instance with the views, so the views can refer back to it.
     */
    public Reprodutor(ViewsPlayer viewsPlayer, Context context) {
        this.context = context;
        this.viewsPlayer = viewsPlayer;
        this.viewsPlayer.setReprodutor(this);
    }

    public ViewsPlayer getViewsPlayer() {
        return viewsPlayer;
    }

    public MidiaCampanha getMidia() {
        return midia;
    }

    /**
     * Loads the schedule tree from the database in the background and then, on the main thread,
     * updates the empty-state view and starts playback. The activity reference replaces the stored
     * context, which later code casts to Activity.
     */
    public void montarAgendamento(WeakReference<MainActivity> mainActivityWeakReference) {

        // From here on the activity is held strongly in context, and the SharedPreferences writes
        // and toasts use it.
        this.context = mainActivityWeakReference.get();

        new AsyncTask<Void, Void, List<Agendamento>>() {
            List<Agendamento> agendamentos;

            @Override
            protected List<Agendamento> doInBackground(Void... voids) {
                // Runs on the AsyncTask worker thread, so the DAO calls do not block the UI.
                agendamentos = LoginActivity.db.agendamentoDao().getAll();

                if (agendamentos != null) {

                    for (Agendamento agendamento : agendamentos) {
                        // A campaign that is not found leaves the schedule with a null campaign.
                        // playAgendamentos skips those schedules.
                        Campanha campanha = LoginActivity.db.campanhaDao().loadById(agendamento.getIdCampanha());

                        if (campanha != null) {
                            List<MidiaCampanha> midiaCampanhas = LoginActivity.db.midiaCampanhaDao().loadByIdCampanha(campanha.getId());

                            if (midiaCampanhas != null) {
                                for (MidiaCampanha midiaCampanha : midiaCampanhas) {
                                    Midia midia = LoginActivity.db.midiaDao().loadById(midiaCampanha.getIdMidia());

                                    if (midia != null) {
                                        // Only feed media ("R") trigger a fetch. Each fetch posts
                                        // to the main looper and returns at once, so the loop does
                                        // not wait for network results.
                                        if (midia.getTipo().equals("R")) {
                                            carregaRss(midia);
                                        }
                                        // Links the media row to its campaign item. When no row is
                                        // found, the item keeps a null media and is dropped later
                                        // by playAgendamentos.
                                        midiaCampanha.setMidia(midia);
                                    }
                                }
                            }
                            campanha.setMidiaCampanhas(midiaCampanhas);
                        }
                        // Set even when the campaign is null, which overwrites whatever campaign
                        // the schedule held before.
                        agendamento.setCampanha(campanha);
                    }
                }

                return agendamentos;
            }

            @Override
            protected void onPostExecute(List<Agendamento> agendamentos) {
                // Null only when getAll returned null. An empty list still reaches
                // playAgendamentos.
                if (agendamentos != null) {

                    // In two-screen mode ("1") the no-schedules view stays hidden even when the
                    // list is empty. Otherwise it is shown exactly when there are no schedules.
                    if (!Player.playerPadrao.getDuasTelas().equals("1")) {
                        if (agendamentos.isEmpty()) {
                            mainActivityWeakReference.get().exibeViewSemAgendamentos(true);
                        } else {
                            mainActivityWeakReference.get().exibeViewSemAgendamentos(false);
                        }
                    } else {
                        mainActivityWeakReference.get().exibeViewSemAgendamentos(false);
                    }

                    // Called even for an empty list. The list is left unchanged, so any earlier
                    // play list is kept.
                    playAgendamentos(agendamentos);
                }
            }

        }.execute();
    }

    /**
     * Starts a fetch for one feed media, chosen by its feed type, and caches the response in
     * SharedPreferences. Unknown or null types do nothing. Each fetch is posted to the main
     * looper, so Api.Listar is always called from the main thread even though this method runs on
     * the worker thread.
     */
    private void carregaRss(Midia midia) {
        try {
            if (midia.getTipoRss() != null) {
                switch (midia.getTipoRss()) {
                    case "COTACAO_CAFE": {
                        // Posting moves the call off the AsyncTask worker thread, which is where
                        // carregaRss is reached from.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // A fixed endpoint path is used instead of the media's address.
                                // The response is parsed only to check that it is usable, and the
                                // raw JSON string is what gets stored.
                                Api.Listar("rss/cotacao/cafe", context, new ApiCallBack() {
                                    @Override
                                    public void callBack(String resposta) {
                                        try {
                                            RssCafe rssCotacaoCafe = null;
                                            if (resposta != null) {
                                                rssCotacaoCafe = Util.getGson().fromJson(resposta, new TypeToken<RssCafe>() {
                                                }.getType());
                                            }

                                            if (rssCotacaoCafe != null) {
                                                SalvarCotacao(resposta, "COTACAO_CAFE");
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    }
                    case "CLIMA": {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // The weather endpoint comes from the media's own address, so
                                // several locations can be cached side by side.
                                Api.Listar(midia.getEndereco(), context, new ApiCallBack() {
                                    @Override
                                    public void callBack(String resposta) {

                                        List<RssClima> rssClimas = null;
                                        if (resposta != null) {
                                            rssClimas = Util.getGson().fromJson(resposta, new TypeToken<List<RssClima>>() {
                                            }.getType());
                                        }

                                        if (rssClimas != null) {
                                            // All locations share the "CLIMA" file and are told
                                            // apart by using the address as the key. Keys, unlike
                                            // file names, may contain "/".
                                            SalvarClimas(resposta, midia.getEndereco());
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    }
                    case "NOTICIA_SAUDE": {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // Unlike the coffee and G1 cases, a parse failure here is not caught
                            // inside the callback.
                            Api.Listar(midia.getEndereco(), context, resposta -> {
                                List<RssNoticia> rssNoticias = null;
                                if (resposta != null) {
                                    rssNoticias = Util.getGson().fromJson(resposta, new TypeToken<List<RssNoticia>>() {
                                    }.getType());
                                }

                                if (rssNoticias != null) {
                                    // News lists are stored re-serialized from the parsed objects,
                                    // not as the raw response. This case uses a fixed key,
                                    // "NOTICIA_SAUDE".
                                    SalvarNoticias(rssNoticias, "NOTICIA_SAUDE");
                                }
                            });
                        });
                        break;
                    }
                    case "NOTICIA_UOL": {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Api.Listar(midia.getEndereco(), context, resposta -> {
                                List<RssNoticia> rssNoticias = null;
                                if (resposta != null) {
                                    rssNoticias = Util.getGson().fromJson(resposta, new TypeToken<List<RssNoticia>>() {
                                    }.getType());
                                }

                                if (rssNoticias != null) {
                                    // The address is used as the key. SalvarNoticias turns its
                                    // slashes into dashes so that it works as a file name.
                                    SalvarNoticias(rssNoticias, midia.getEndereco());
                                }
                            });
                        });
                        break;
                    }
                    case "NOTICIA_G1_BRASIL": {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Api.Listar(midia.getEndereco(), context, resposta -> {
                                try {
                                    List<RssNoticia> rssNoticias = null;
                                    if (resposta != null) {
                                        rssNoticias = Util.getGson().fromJson(resposta, new TypeToken<List<RssNoticia>>() {
                                        }.getType());
                                        // An empty body parses to null and keeps the cached news.
                                        if (rssNoticias != null)
                                            SalvarNoticias(rssNoticias, midia.getEndereco());
                                    }
                                } catch (Exception e) {
                                }
                            });
                        });
                        break;
                    }
                    case "LOTERIA_MEGASENA": {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // Each lottery case uses its own endpoint and stores the raw JSON
                                // under its type name, for example "LOTERIA_QUINA".
                                Api.Listar("rss/loteria/megasena", context, new ApiCallBack() {
                                    @Override
                                    public void callBack(String resposta) {
                                        RssLoteria rssLoteria = null;
                                        if (resposta != null) {
                                            rssLoteria = Util.getGson().fromJson(resposta, new TypeToken<RssLoteria>() {
                                            }.getType());
                                        }

                                        if (rssLoteria != null) {
                                            SalvarLoteria(resposta, "LOTERIA_MEGASENA");
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    }
                    case "LOTERIA_QUINA": {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                Api.Listar("rss/loteria/quina", context, new ApiCallBack() {
                                    @Override
                                    public void callBack(String resposta) {
                                        RssLoteria rssLoteria = null;
                                        if (resposta != null) {
                                            rssLoteria = Util.getGson().fromJson(resposta, new TypeToken<RssLoteria>() {
                                            }.getType());
                                        }

                                        if (rssLoteria != null) {
                                            SalvarLoteria(resposta, "LOTERIA_QUINA");
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    }
                    case "LOTERIA_LOTOMANIA": {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                Api.Listar("rss/loteria/lotomania", context, new ApiCallBack() {
                                    @Override
                                    public void callBack(String resposta) {
                                        RssLoteria rssLoteria = null;
                                        if (resposta != null) {
                                            rssLoteria = Util.getGson().fromJson(resposta, new TypeToken<RssLoteria>() {
                                            }.getType());
                                        }

                                        if (rssLoteria != null) {
                                            SalvarLoteria(resposta, "LOTERIA_LOTOMANIA");
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    }
                    case "LOTERIA_DUPLASENA": {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                Api.Listar("rss/loteria/duplasena", context, new ApiCallBack() {
                                    @Override
                                    public void callBack(String resposta) {
                                        RssLoteria rssLoteria = null;
                                        if (resposta != null) {
                                            rssLoteria = Util.getGson().fromJson(resposta, new TypeToken<RssLoteria>() {
                                            }.getType());
                                        }

                                        if (rssLoteria != null) {
                                            SalvarLoteria(resposta, "LOTERIA_DUPLASENA");
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    }
                    case "LOTERIA_LOTOFACIL": {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                Api.Listar("rss/loteria/lotofacil", context, new ApiCallBack() {
                                    @Override
                                    public void callBack(String resposta) {
                                        RssLoteria rssLoteria = null;
                                        if (resposta != null) {
                                            rssLoteria = Util.getGson().fromJson(resposta, new TypeToken<RssLoteria>() {
                                            }.getType());
                                        }

                                        if (rssLoteria != null) {
                                            SalvarLoteria(resposta, "LOTERIA_LOTOFACIL");
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    }
                    case "COTACAO_BOI": {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // Uses the media's address, but the result is always stored under
                                // the single key "COTACAO_BOI".
                                Api.Listar(midia.getEndereco(), context, new ApiCallBack() {
                                    @Override
                                    public void callBack(String resposta) {
                                        RssCotacaoBoi rssCotacaoBoi = null;
                                        if (resposta != null) {
                                            rssCotacaoBoi = Util.getGson().fromJson(resposta, new TypeToken<RssCotacaoBoi>() {
                                            }.getType());
                                        }

                                        if (rssCotacaoBoi != null) {
                                            SalvarCotacaoBoi(resposta);
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    }
                    case "COTACAO": {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // One feed media triggers two independent requests. Their results are
                            // saved as "dolar" and "euro", and either one can succeed without the
                            // other.
                            Api.Listar("rss/cotacao/dolar", context, new ApiCallBack() {
                                @Override
                                public void callBack(String resposta) {
                                    RssCotacao rssCotacao = null;
                                    if (resposta != null)
                                        rssCotacao = Util.getGson().fromJson(resposta, new TypeToken<RssCotacao>() {
                                        }.getType());
                                    if (rssCotacao != null) {
                                        SalvarCotacao(resposta, "dolar");
                                    }
                                }
                            });
                            Api.Listar("rss/cotacao/euro", context, new ApiCallBack() {
                                @Override
                                public void callBack(String resposta) {
                                    RssCotacao rssCotacao = null;
                                    if (resposta != null)
                                        rssCotacao = Util.getGson().fromJson(resposta, new TypeToken<RssCotacao>() {
                                        }.getType());
                                    if (rssCotacao != null) {
                                        SalvarCotacao(resposta, "euro");
                                    }
                                }
                            });
                        });
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The lottery type serves as both the preferences file name and the key inside it. apply
     * writes in the background, and any failure is swallowed.
     */
    private void SalvarLoteria(String loteria, String tipoLoteria) {
        try {
            SharedPreferences dados = this.context.getSharedPreferences(tipoLoteria, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dados.edit();
            editor.putString(tipoLoteria, loteria);
            editor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Stores the raw response, replacing the previous one. Each write overwrites rather than
     * appends.
     */
    private void SalvarCotacaoBoi(String cotacoesBoi) {
        try {
            SharedPreferences dados = this.context.getSharedPreferences("COTACAO_BOI", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dados.edit();
            editor.putString("COTACAO_BOI", cotacoesBoi);
            editor.apply();
        } catch (Exception e) {
        }
    }

    private void SalvarNoticias(List<RssNoticia> rssNoticias, String tipoNoticia) {
        try {
            // SharedPreferences file names may not contain a path separator, so an address such as
            // a/b becomes the name and key a-b.
            tipoNoticia = tipoNoticia.replace("/", "-");
            // Serializes the parsed list again, so the stored text follows the RssNoticia fields
            // rather than the server's exact format.
            String lista = Util.getGson().toJson(rssNoticias);

            SharedPreferences dados = this.context.getSharedPreferences(tipoNoticia, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dados.edit();
            editor.putString(tipoNoticia, lista);
            editor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Serves the coffee, dollar and euro quotes, each in its own file named after the quote type.
     */
    private void SalvarCotacao(String cotacao, String tipoCotacao) {
        try {
            SharedPreferences dados = this.context.getSharedPreferences(tipoCotacao, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dados.edit();
            editor.putString(tipoCotacao, cotacao);
            editor.apply();
        } catch (Exception e) {

        }
    }

    private void SalvarClimas(String rssClimas, String local) {
        try {
            // Unlike the other savers, the file name is fixed and only the key varies, so every
            // location lands in one file.
            SharedPreferences dados = this.context.getSharedPreferences("CLIMA", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dados.edit();
            editor.putString(local, rssClimas);
            editor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Flattens the schedules into midias following the player's scheduling mode, drops items
     * without media, then checks files and starts playback. A null list stops playback entirely.
     * For an empty list, or a mode other than "S" or "I", the result is no rebuild or an empty
     * list.
     */
    private void playAgendamentos(List<Agendamento> agendamentos) {

        if (agendamentos != null) {
            if (agendamentos.size() > 0) {
                // The list object is reused and cleared, so any reference to it elsewhere sees the
                // new contents.
                if (midias == null)
                    midias = new ArrayList<>();
                else
                    midias.clear();

                // The mode is read from the static default player on every call, so changing it
                // takes effect on the next rebuild.
                String tipoAgendamento = Player.playerPadrao.getTipoAgendamento1();

                // Sequential mode: every item of the first campaign, then every item of the next,
                // in schedule order.
                if (tipoAgendamento.equals("S")) {
                    for (Agendamento agendamento : agendamentos) {
                        // A schedule whose campaign is not stored adds nothing.
                        if (agendamento.getCampanha() != null)
                            midias.addAll(agendamento.getCampanha().getMidiaCampanhas());
                    }
                } else if (tipoAgendamento.equals("I")) {
                    // Interleaved mode first finds the largest campaign size. That size sets how
                    // many rounds are made, one item per campaign per round.
                    int totalMidias = 0;
                    for (Agendamento agendamento : agendamentos) {
                        if (agendamento.getCampanha() == null)
                            continue;
                        if (totalMidias < agendamento.getCampanha().getMidiaCampanhas().size())
                            totalMidias = agendamento.getCampanha().getMidiaCampanhas().size();
                    }

                    // intercala as mídias das campanhas, repetindo as das campanhas menores
                    for (int i = 0; i < totalMidias; i++) {
                        for (Agendamento agendamento : agendamentos) {
                            if (agendamento.getCampanha() == null)
                                continue;

                            int totalMidiasCampanha = agendamento.getCampanha().getMidiaCampanhas().size();

                            MidiaCampanha midiaCampanha = null;
                            if (totalMidiasCampanha > 0) {
                                // The modulo wraps smaller campaigns. With A = a0,a1,a2 and B =
                                // b0, totalMidias is 3, and the result is a0,b0,a1,b0,a2,b0.
                                midiaCampanha = agendamento.getCampanha().getMidiaCampanhas().get(i % totalMidiasCampanha);
                            }

                            if (midiaCampanha != null) {
                                midias.add(midiaCampanha);
                            }
                        }
                    }
                }

                // An item whose media row is not stored is left out, so it is neither checked
                // nor shown and the others still play.
                for (Iterator<MidiaCampanha> iterator = midias.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().getMidia() == null)
                        iterator.remove();
                }
            }

            // Reached with the old list too when the schedules were empty, because that case skips
            // the rebuild.
            if (midias != null && !midias.isEmpty()) {
                try {
                    // Skipped while a check is in progress, so an overlapping rebuild does not
                    // start a second download or playback pass.
                    if (!verificando) {
                        verificaMidias();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    verificando = false;
                    // The flag is reset before rethrowing, so a later call can still check the
                    // list.
                    throw e;
                }
            } else {
                // Relies on context being an Activity, as set by montarAgendamento. No toast is
                // shown while the activity is closing.
                if (!((Activity) context).isFinishing()) {
                    Toast.makeText(this.context, "Nenhuma mídia agendada", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A null schedule list hides the feed panel, drops the play list and marks playback as
            // stopped. A running timer is not cancelled here, but playNext does nothing once
            // running is false.
            viewsPlayer.viewsRss.escondeRss();
            midias = null;
            Reprodutor.running = false;
        }
    }

    /**
     * Links items to local files, then either queues the missing images and videos for download or
     * starts playback. The download path does not call startPlaying here, so playback only starts
     * from this method when nothing is missing.
     */
    private void verificaMidias() {
        if (midias == null || midias.isEmpty()) {
            return;
        }
        // Runs before the existence checks so that files already on disk get their local path.
        // Otherwise they would be counted as missing.
        excluirMidias();
        try {
            // Set even on the early-return paths below, and cleared again before leaving.
            verificando = true;

            boolean possuiArquivosParaDownload = false;

            // The list may have shrunk since the last pass, so a stale index is wrapped back to
            // the start.
            if (index >= midias.size()) {
                index = 0;
            }

            // Always true after the filter in playAgendamentos, which removes items with null
            // media.
            if (midias.get(index).getMidia() != null) {

                for (MidiaCampanha mc : midias) {
                    // Only images ("I") and videos ("V") have files. Feed items are never
                    // downloaded.
                    if (mc.getMidia().getTipo().equals("I") || mc.getMidia().getTipo().equals("V")) {

                        if (mc.getMidia().getArquivoLocal() == null) {
                            // Replaces a null path with an empty string before existeArquivoLocal
                            // reads it.
                            mc.getMidia().setArquivoLocal("");
                        }
                        if (!mc.existeArquivoLocal()) {

                            // The same media already in progress is not queued twice. It still
                            // counts as missing, so playback waits for it.
                            if (!Downloader.isDownloading(mc.getMidia())) {
                                Downloader.downloadList.add(mc.getMidia());
                            }
                            possuiArquivosParaDownload = true;
                        }
                    }
                }

                // When a download session is already active, nothing is started and the new items
                // wait in the shared queue.
                if (possuiArquivosParaDownload) {
                    if (!Downloader.isDownloading) {
                        iniciarDownload();
                    }
                } else {
                    startPlaying();
                }
            }

            verificando = false;
        } catch (Exception e) {
            verificando = false;
        }
    }

    // associa os arquivos já baixados às mídias e apaga os que não estão mais agendados
    private void excluirMidias() {
        // If the folder does not exist, listFiles returns null, and the length access throws. The
        // catch then skips the whole pass silently, so no paths are set and no files are deleted.
        try {
            String path = this.context.getApplicationInfo().dataDir + "/midias";
            Log.d("Files", "Path: " + path);
            File directory = new File(path);
            File[] arquivosLocais = directory.listFiles();
            Log.d("Files", "Size: " + arquivosLocais.length);

            List<String> listaNomeArquivos = new ArrayList<String>();

            for (MidiaCampanha mc : midias) {
                // Only the last path segment is compared, with backslashes treated as slashes. For
                // example, x\y\clip.mp4 matches a local file named clip.mp4.
                String midia = mc.getMidia().getArquivo().replace("\\", "/");
                String[] nomePartes = midia.split("/");
                String nomeArquivo = nomePartes[nomePartes.length - 1];

                listaNomeArquivos.add(nomeArquivo);

                // The first file with a matching name wins. Items without a match keep the local
                // path they had.
                for (File f : arquivosLocais) {
                    if (f.getName().equals(nomeArquivo)) {
                        mc.getMidia().setArquivoLocal(f.getPath());
                        break;
                    }
                }
            }

            // Any file whose name is not in the current list is deleted. This includes files for
            // campaigns that are no longer scheduled.
            for (File f : arquivosLocais) {
                if (!listaNomeArquivos.contains(f.getName())) {
                    Log.d("Files", "FileName excluido:" + f.getName());
                    f.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the file name label and progress bar inside the download overlay and hands them to
     * Downloader along with this player.
     */
    private void iniciarDownload() {
        TextView txtNomeDownload = this.viewsPlayer.get_viewDownload().findViewById(R.id._txtNomeMidiaDownload);
        ProgressBar progressBar = this.viewsPlayer.get_viewDownload().findViewById(R.id._pbDownloadMidia);

        // After the call, the overlay's visibility follows the shared Downloader.isDownloading
        // flag.
        Downloader.iniciaDownload(this.context, this, txtNomeDownload, progressBar);

        if (Downloader.isDownloading) {
            this.viewsPlayer.get_viewDownload().setVisibility(View.VISIBLE);
        } else {
            this.viewsPlayer.get_viewDownload().setVisibility(View.GONE);
        }
    }

    /**
     * Starts or resumes the playback cycle and syncs the download overlay with the downloader
     * state. It can be called repeatedly: it only restarts the cycle when no timer exists, and
     * otherwise only skips ahead over a stopped video.
     */
    public void startPlaying() {
        if (Downloader.isDownloading) {
            this.viewsPlayer.get_viewDownload().setVisibility(View.VISIBLE);
        } else {
            this.viewsPlayer.get_viewDownload().setVisibility(View.GONE);
        }

        try {

            if (midias != null && !midias.isEmpty()) {

                // A video that has stopped playing is followed at once by the next item, without
                // touching the timer.
                if (Reprodutor.running && midia != null && midia.getMidia().getTipo().equals("V") && !this.viewsPlayer.isPlaying()) {
                    playNext();
                    return;
                }

                // A stale index is reset to 0 and the timer is dropped, so the block below begins
                // a fresh cycle.
                if (index >= midias.size()) {
                    index = 0;
                    if (timerObj != null)
                        timerObj.cancel();
                    timerObj = null;
                }

                // With no timer, the cycle is started with a zero delay. The zero delay also means
                // geraRelatorio is not called for that start.
                if (timerObj == null) {
                    Reprodutor.running = true;
                    playNext(0);
                } else {
                    // A timer exists but the current video is no longer playing, so the player
                    // moves to the next item instead of waiting.
                    if (midia != null && midia.getMidia().getTipo().equals("V") && !this.viewsPlayer.isPlaying()) {
                        playNext();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops any playing video and posts the display of midias[index] to the main thread. It then
     * advances index and, for images and feeds, arms the next call through playNext(int). It does
     * nothing while running is false.
     */
    public void playNext() {
        if (Reprodutor.running) {
            try {

                // Runs on the calling thread, which may be the Timer thread when called from a
                // scheduled task.
                stopPlayingVideo();

                if (midias != null && midias.size() > 0) {
                    // All view work happens inside this posted runnable. The list and index are
                    // read when the runnable runs, not when it is posted.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            // If index is past the end, nothing is shown and no timer is armed.
                            // The cycle then waits for startPlaying or verificaMidias to wrap the
                            // index.
                            if (midias != null && midias.size() > index && midias.get(index).getMidia() != null) {
                                midia = midias.get(index);

                                if (midia.isVideoOrImagem()) {

                                    viewsPlayer.viewsRss.escondeRss();

                                    if (midia.existeArquivoLocal()) {
                                        if (midia.getMidia().getTipo().equals("I")) {
                                            viewsPlayer.exibirViewImagem(midia);

                                            // The duration is stored in seconds. For example, a
                                            // duracao of 10 waits 10000 ms before the next item.
                                            int duration = midia.getDuracao() * 1000;
                                            playNext(duration);
                                        } else if (midia.getMidia().getTipo().equals("V")) {
                                            try {
                                                // No delay is scheduled for a video. The non-null
                                                // timer only marks the cycle as running, and the
                                                // next item comes from a later playNext call, such
                                                // as the one startPlaying makes once the video has
                                                // stopped.
                                                if (timerObj == null)
                                                    timerObj = new Timer();
                                                viewsPlayer.exibirViewVideo(midia, context);
                                            } catch (Exception e) {
                                                playNext(0);
                                            }
                                        }
                                    } else {
                                        // An item whose file is missing is skipped, and the next
                                        // one is tried at once. The return skips the second
                                        // advance at the end.
                                        avancarIndex();
                                        playNext();
                                        return;
                                    }
                                } else if (midia.getMidia().getTipo().equals("R")) {
                                    try {
                                        viewsPlayer.viewsRss.escondeRss();

                                        if (midia != null && midia.getMidia() != null && midia.getMidia().getTipoRss() != null) {
                                            viewsPlayer.viewsRss.exibirViewRss(midia, context);
                                        }

                                        // Feed items are scheduled for their duration even when no
                                        // feed type is set, in which case only the hidden panel is
                                        // left on screen.
                                        int duration = midia.getDuracao() * 1000;
                                        playNext(duration);
                                    } catch (Exception e) {
                                        playNext(0);
                                    }
                                }

                                // Advancing after display means index already points at the next
                                // item when the timer fires.
                                avancarIndex();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // On failure, the current item is skipped and the player moves straight to the
                // next.
                avancarIndex();
                playNext();
            }
        } else {
            Reprodutor.running = false;
        }
    }

    /**
     * Moves index forward and wraps to 0 from the last item. With three items, it goes 0, 1, 2, 0.
     * Only the exact last position wraps, so an index already past the end keeps growing until
     * startPlaying or verificaMidias resets it.
     */
    public void avancarIndex() {
        if (index == midias.size() - 1) // se atingiu o teto da lista
            index = 0;
        else
            index++;
    }

    /**
     * Releases the video view only when something is playing, so calling it between images does
     * nothing.
     */
    public void stopPlayingVideo() {
        if (this.viewsPlayer.isPlaying()) {
            this.viewsPlayer.destoryVideo();
        }
    }

    /**
     * Records the item held in midia as played, using its configured duration and the current
     * time. It is called from the timer task, so it runs on the Timer thread.
     */
    public void geraRelatorio() {
        if (midia != null) {

            RelatorioMidia relatorioMidia = new RelatorioMidia();
            relatorioMidia.setDuracao(midia.getDuracao());
            relatorioMidia.setIdPlayer(Player.playerPadrao.getId());
            relatorioMidia.setHora(new Date());
            relatorioMidia.setIdMidia(midia.getMidia().getIdMidia());
            relatorioMidia.setIdCampanha(midia.getIdCampanha());

            // Only called after a non-zero delay has elapsed, so items skipped with playNext(0)
            // are never reported.
            RelatorioController.midiaReproduzida(relatorioMidia);
        }
    }

    /**
     * Arms a single pending step that fires after duration milliseconds. Cancelling the previous
     * Timer discards any task it still had pending, so only the latest call ever fires.
     */
    public void playNext(int duration) {
        if (timerObj == null)
            timerObj = new Timer();
        // A cancelled Timer cannot accept new tasks, so a fresh one is created right after.
        timerObj.cancel();
        timerObj = new Timer();

        TimerTask newTask = new TimerTask() {
            public void run() {
                // A zero delay means an immediate step or a skip, and no report is made for it.
                if (duration != 0)
                    geraRelatorio();

                // Cleared first, so the timer that the posted work sets next is kept.
                timerObj = null;

                playNext();
            }
        };

        if (timerObj == null)
            timerObj = new Timer();
        // The task runs on this Timer's own thread. From there, playNext posts its view work back
        // to the main looper.
        timerObj.schedule(newTask, duration);
    }
}
