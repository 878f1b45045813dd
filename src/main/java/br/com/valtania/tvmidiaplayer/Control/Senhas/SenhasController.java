/*
 * Runs a ticket-calling display. The constructor restores the logged-in user and counter lists
 * from SharedPreferences and loads the notification sound. It then starts an AndroidWebServer on
 * port 1025, passing it this controller. The package-private methods issue tickets (senhas) into a
 * queue (fila) or call them at a counter (guichê), write the changes through LoginActivity.db, and
 * return the ticket as Gson JSON. Each call also hops to the UI thread to show the ticket, play a
 * sound, flash the side and bottom panels and shift a three-ticket history. carregarReceptor and
 * loadView must run before any ticket is called, because the UI steps use the activity and views
 * they store.
 */
package br.com.valtania.tvmidiaplayer.Control.Senhas;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import br.com.valtania.tvmidiaplayer.MainActivity;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Configuracao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Fila;
import br.com.valtania.tvmidiaplayer.Model.Senhas.RelatorioSenha;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Senha;
import br.com.valtania.tvmidiaplayer.R;
import br.com.valtania.tvmidiaplayer.Util.Util;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SenhasController {

    private final static String INTENT_ACTION_GRANT_USB = "INTENT_ACTION_GRANT_USB";

    /**
     * The maximum number of sounds that can be played simultaneously.
     **/
    private static final int MAX_SOUND_POOL_STREAMS = 4;

    /**
     * The priority given to played sound streams.
     **/
    private static final int NORMAL_PRIORITY = 10;

    /**
     * Fixed port handed to AndroidWebServer in iniciarServidorWeb.
     */
    public static final int SERVER_PORT_HTTP = 1025;
    private ArrayList<Senha> senhas;
    MainActivity activity;
    /**
     * Set true by the full constructor and cleared if the server fails to start; isRunning needs
     * it together with a live server.
     */
    private boolean rodando = false;

    /**
     * Time window in milliseconds (15 s) after which verificarLogin forgets the oldest pending
     * press sequence.
     */
    private long INTERVALO_RECONHECHER_CONTROLE = 15000;
    private ArrayList<String> usuariosLogados;
    /**
     * Kept in step with usuariosLogados: verificarLogin appends to both together, adding counter 1
     * for each new user.
     */
    private ArrayList<Integer> caixasUsuariosLogados;

    private MediaPlayer mediaPlayerNotificacao;
    private MediaPlayer mediaPlayerFala;

    /**
     * usuariosLogando and tentativas are parallel lists: the press count at index i belongs to the
     * user at the same index.
     */
    private ArrayList<String> usuariosLogando = new ArrayList<>();
    private ArrayList<Integer> tentativas = new ArrayList<>();

    /**
     * History of called tickets, newest first; chamarSenha shifts senha1 to senha2 and senha2 to
     * senha3 when a different number is called.
     */
    private Senha senha1 = null;
    private Senha senha2 = null;
    private Senha senha3 = null;

    SoundPool soundPool;
    private int mySoundId;

    /**
     * Weak reference so the controller does not keep the activity alive; each use calls get() and
     * assumes it is still there.
     */
    private WeakReference<Context> context;
    private AndroidWebServer androidWebServer = null;

    /**
     * Toggles between the first and second flash round in piscarTela.
     */
    private boolean piscou = false;

    /**
     * Leaves every field unset, so no server, sound or view is available from an instance built
     * this way.
     */
    public SenhasController() {
        rodando = false;
    }

    public SenhasController(MainActivity activity) {
        this.context = new WeakReference<>(activity);

        usuariosLogados = carregarUsuariosLogados();
        caixasUsuariosLogados = carregarCaixasLogados();

        mediaPlayerNotificacao = MediaPlayer.create(this.context.get(), R.raw.appointed);
        // Resets and releases the player once the sound finishes, so this player can complete
        // playback at most once.
        mediaPlayerNotificacao.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }

        });

        mediaPlayerFala = null;
        rodando = true;

        iniciarServidorWeb();

        senhas = new ArrayList<>();
        carregarSenhas();

        setupContent();
    }

    /**
     * Calls a ticket already chosen by the caller. A single Date is used for both the database
     * update and the report, so the two timestamps match. If proximaSenha is null, nothing is
     * stored and Gson returns the JSON literal "null".
     */
    String chamarSenha(Senha proximaSenha, String guiche, String usuario, String idFila) {
        if (proximaSenha != null) {
            proximaSenha.setGuiche(guiche);

            // View updates must run on the UI thread; the database writes below stay on the
            // calling thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chamarSenha(proximaSenha);
                }
            });

            Date dataChamou = Calendar.getInstance().getTime();
            LoginActivity.db.senhaDao().setGuicheDataChamou(proximaSenha.getNumero(), guiche, dataChamou, idFila);
            gerarRelatorioSenha(proximaSenha, usuario, dataChamou);
        }
        return Util.getGson().toJson(proximaSenha);
    }

    /**
     * Takes the first waiting ticket from the queue, or the first preferential one when
     * isPreferencial is set. It then follows the same steps as chamarSenha. Here Calendar is read
     * twice, so the report time can be slightly later than the stored call time.
     */
    String chamarProximaSenha(String guiche, boolean isPreferencial, String idFila, String usuario) {
        Senha proximaSenha;
        if (isPreferencial) {
            proximaSenha = LoginActivity.db.senhaDao().getFirstPreferencial(idFila);
        } else {
            proximaSenha = LoginActivity.db.senhaDao().getFirst(idFila);
        }

        if (proximaSenha != null) {
            proximaSenha.setGuiche(guiche);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chamarSenha(proximaSenha);
                }
            });

            LoginActivity.db.senhaDao().setGuicheDataChamou(proximaSenha.getNumero(), guiche, Calendar.getInstance().getTime(), idFila);
            gerarRelatorioSenha(proximaSenha, usuario, Calendar.getInstance().getTime());
        }

        return Util.getGson().toJson(proximaSenha);
    }

    /**
     * Calls again the last ticket this counter called. Because its number usually equals senha1,
     * the history does not shift; only the sound, flash and main text repeat. The queue id comes
     * from the ticket itself.
     */
    String chamarUltimaSenha(String guiche, String usuario) {
        Senha senhaChamada = LoginActivity.db.senhaDao().getLastChamado(guiche);

        if (senhaChamada != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chamarSenha(senhaChamada);
                }
            });

            LoginActivity.db.senhaDao().setGuicheDataChamou(senhaChamada.getNumero(), guiche, Calendar.getInstance().getTime(), String.valueOf(senhaChamada.getIdFila()));
            gerarRelatorioSenha(senhaChamada, usuario, Calendar.getInstance().getTime());
        }

        return Util.getGson().toJson(senhaChamada);
    }

    /**
     * Builds one report row per call. A missing queue yields an empty description instead of
     * failing. The player id comes from Player.playerPadrao, so that static must already be set.
     */
    private void gerarRelatorioSenha(Senha senha, String usuario, Date dataChamou) {
        Fila fila = LoginActivity.db.filaDao().getById(senha.getIdFila());

        RelatorioSenha relatorioSenha = new RelatorioSenha();
        relatorioSenha.setGuiche(senha.getGuiche());
        if (fila != null) {
            relatorioSenha.setFila(fila.getDescricao());
        } else {
            relatorioSenha.setFila("");
        }

        relatorioSenha.setPrefixo(senha.getPrefixo());
        relatorioSenha.setNumero(senha.getNumero());
        relatorioSenha.setDataChamou(dataChamou);
        relatorioSenha.setData(senha.getData());
        relatorioSenha.setUsuario(usuario);
        relatorioSenha.setIdPlayer(Player.playerPadrao.getId());

        LoginActivity.db.relatorioSenhaDao().insert(relatorioSenha);
    }

    /**
     * Called when the controller is dropped, so its sounds are released with the server.
     */
    public void stopServer() {
        // The sounds are released only when a server was created, so a controller built with the
        // empty constructor releases nothing here.
        if (androidWebServer != null) {
            androidWebServer.stop();
            mediaPlayerNotificacao.release();
            soundPool.release();
        }
    }

    private void iniciarServidorWeb() {
        // A start failure is caught, not rethrown: the controller stays usable but isRunning
        // reports false and a toast is shown.
        androidWebServer = new AndroidWebServer(SERVER_PORT_HTTP, this, context.get());
        try {
            androidWebServer.start();
        } catch (IOException e) {
            rodando = false;
            e.printStackTrace();
            Toast.makeText(context.get(), "Não foi possível iniciar o servidor WEB.", Toast.LENGTH_SHORT).show();
        }
    }

    //CARREGANDO USUÁRIOS PREVIAMENTE LOGADOS
    private ArrayList<Integer> carregarCaixasLogados() {
        // Restores the counter list saved as JSON by salvarCaixasLogados; with no stored value it
        // starts empty instead of null.
        SharedPreferences prefs = context.get().getSharedPreferences("caixaslogados", Context.MODE_PRIVATE);

        String idCaixasLogados = prefs.getString("caixaslogados", null);

        if (idCaixasLogados != null) {
            return Util.getGson().fromJson(idCaixasLogados, new TypeToken<ArrayList<Integer>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Reads back the JSON written by salvarUsuariosLogados; an absent key gives an empty list.
     */
    private ArrayList<String> carregarUsuariosLogados() {
        SharedPreferences prefs = context.get().getSharedPreferences("usuarioslogados", Context.MODE_PRIVATE);
        String usuarios = prefs.getString("usuarioslogados", null);

        if (usuarios != null) {
            return Util.getGson().fromJson(usuarios, new TypeToken<ArrayList<String>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    private void salvarUsuariosLogados() {
        // apply() writes asynchronously, so the preference may not be on disk yet when this
        // returns.
        SharedPreferences.Editor editor = context.get().getSharedPreferences("usuarioslogados", Context.MODE_PRIVATE).edit();

        if (usuariosLogados != null) {
            editor.putString("usuarioslogados", Util.getGson().toJson(usuariosLogados));
        } else {
            editor.remove("usuarioslogados");
        }

        editor.apply();
    }

    /**
     * Stores the counter list as JSON under the same key that carregarCaixasLogados reads.
     */
    private void salvarCaixasLogados() {
        SharedPreferences.Editor editor = context.get().getSharedPreferences("caixaslogados", Context.MODE_PRIVATE).edit();

        if (usuariosLogados != null) {
            editor.putString("caixaslogados", Util.getGson().toJson(caixasUsuariosLogados));
        } else {
            editor.remove("caixaslogados");
        }

        editor.apply();
    }

    /**
     * Stores the activity used for every runOnUiThread call; calling a ticket before this throws a
     * NullPointerException.
     */
    public void carregarReceptor(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Refreshes the history panels before shifting the history, so they show the previous calls
     * and never repeat the ticket now on the main text. Example: after calls A then B, calling C
     * shows B and A in the panels, then senha1 becomes C. A repeated number such as a re-call
     * leaves the history unchanged.
     */
    private void chamarSenha(Senha senha) {
        atualizaViewCaixa();
        if (senha1 != null) {
            if (senha.getNumero() != senha1.getNumero()) {
                senha3 = senha2;
                senha2 = senha1;
                senha1 = senha;
            }
        } else {
            senha1 = senha;
        }

        tocarSomNotificacao();
        piscarTela();

        _txtSenhaChamada.setVisibility(View.VISIBLE);
        if (senha.isPreferencial()) {
            _txtPreferencial.setVisibility(View.VISIBLE);
        } else {
            _txtPreferencial.setVisibility(View.GONE);
        }

        // Three-digit numbers get a smaller font to fit: 100 uses size 90, while 99 uses 140.
        if (senha.getNumero() > 99) {
            _txtSenhaChamada.setTextSize(90);
        } else {
            _txtSenhaChamada.setTextSize(140);
        }

        _txtSenhaChamada.setText(senha.getSenhaFormatada());

        // Counter "0" means no counter, so the counter text and its label are hidden but keep
        // their space.
        if (!senha.getGuiche().equals("0")) {
            _txtGuiche.setVisibility(View.VISIBLE);
            _lblGuiche.setVisibility(View.VISIBLE);
            _txtGuiche.setText(senha.getGuiche());
        } else {
            _txtGuiche.setVisibility(View.INVISIBLE);
            _lblGuiche.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The pool plays the same raw resource as mediaPlayerNotificacao; the returned id is what
     * tocarSomNotificacao plays.
     */
    public void setupContent() {
        // Setup SoundPool.

        soundPool = new SoundPool(MAX_SOUND_POOL_STREAMS,
                AudioManager.STREAM_MUSIC, 100);

        // Load sound effect.
        mySoundId = soundPool.load(context.get(), R.raw.appointed, 1);

    }

    /**
     * Plays the sound once (loop 0) at full volume and normal speed.
     */
    private void tocarSomNotificacao() {
        soundPool.play(mySoundId, 1.0f, 1.0f, NORMAL_PRIORITY, 0, 1.0f);
    }

    /**
     * Releases the player only when it is currently playing; a stopped player is left as it is.
     */
    private void stopPlaying(MediaPlayer m) {
        if (m.isPlaying()) {
            m.stop();
            m.release();
        }
    }

    /**
     * Flashes twice. The panels show the alert colour from 0 to 500 ms, return to normal, and then
     * piscou schedules a second call at 1000 ms. That call shows the alert until 1500 ms, restores
     * the colour and clears piscou, so the next ticket starts fresh. The Handlers are created on
     * the UI thread, so their callbacks run there.
     */
    private void piscarTela() {
        activity.runOnUiThread(() -> {
            _viewSenhasLateral.setBackgroundColor(ContextCompat.getColor(context.get(), R.color.bgSenhasAlert));
            _viewSenhasBaixo.setBackgroundColor(ContextCompat.getColor(context.get(), R.color.bgSenhasAlert));

            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                desPiscarTela();
                if (!piscou) {
                    piscou = true;
                    final Handler handler1 = new Handler();
                    handler1.postDelayed(this::piscarTela, 500);
                } else {
                    desPiscarTela();
                    piscou = false;

                }
            }, 500);
        });
    }

    /**
     * Restores the normal background; it posts to the UI thread, so it can also be called from
     * other threads.
     */
    private void desPiscarTela() {
        activity.runOnUiThread(() -> {
            _viewSenhasLateral.setBackgroundColor(ContextCompat.getColor(context.get(), R.color.bgSenhas));
            _viewSenhasBaixo.setBackgroundColor(ContextCompat.getColor(context.get(), R.color.bgSenhas));
        });
    }

    /**
     * Fills each history slot only when its ticket exists; empty slots keep whatever visibility
     * the layout gave them. A slot whose counter is "0" hides its counter view.
     */
    private void atualizaViewCaixa() {
        if (senha1 != null) {
            _viewSenhas1.setVisibility(View.VISIBLE);
            _txtSenhas1.setText(senha1.getSenhaFormatada());
            _txtGuiche1.setText(senha1.getGuiche());
            if (senha1.getGuiche().equals("0")) {
                _viewGuiche0.setVisibility(View.INVISIBLE);
            } else {
                _viewGuiche0.setVisibility(View.VISIBLE);
            }
        }
        if (senha2 != null) {
            _viewSenhas2.setVisibility(View.VISIBLE);
            _txtSenhas2.setText(String.valueOf(senha2.getSenhaFormatada()));
            _txtGuiche2.setText(senha2.getGuiche());
            if (senha2.getGuiche().equals("0")) {
                _viewGuiche1.setVisibility(View.INVISIBLE);
            } else {
                _viewGuiche1.setVisibility(View.VISIBLE);
            }
        }
        if (senha3 != null) {
            _viewSenhas3.setVisibility(View.VISIBLE);
            _txtSenhas3.setText(String.valueOf(senha3.getSenhaFormatada()));
            _txtGuiche3.setText(senha3.getGuiche());
            if (senha3.getGuiche().equals("0")) {
                _viewGuiche2.setVisibility(View.INVISIBLE);
            } else {
                _viewGuiche2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logs in a remote user after repeated presses within the window. Example: first press adds
     * the user with count 1, returns false and starts a 15 s timer. Presses 3 to 6 show how many
     * remain (press 3 shows 4). Press 7 adds the user with counter 1, saves both lists and still
     * returns false. Only later calls return true.
     */
    private boolean verificarLogin(String usuario) {
        if (usuariosLogados.contains(usuario)) {
            return true;
        } else {
            if (usuariosLogando.contains(usuario)) {
                int index = 0;
                for (String usuarioLogando : usuariosLogando) {
                    if (usuarioLogando.equals(usuario)) {
                        tentativas.set(index, tentativas.get(index) + 1);
                        // The seventh press logs the user in; the entry stays in usuariosLogando
                        // until the timer removes the head.
                        if (tentativas.get(index) >= 7) {
                            usuariosLogados.add(usuariosLogando.get(index));
                            caixasUsuariosLogados.add(1);
                            salvarUsuariosLogados();
                            salvarCaixasLogados();
                            activity.runOnUiThread(() -> {
                                Toast.makeText(activity, "Conectado com sucesso", Toast.LENGTH_SHORT).show();
                            });
                            return false;
                        } else if (tentativas.get(index) >= 3) {
                            int maior = 7 - tentativas.get(index);
                            activity.runOnUiThread(() -> {
                                Toast.makeText(activity, "Pressione mais " + maior + " vezes para conectar", Toast.LENGTH_SHORT).show();
                            });
                        }
                        return false;
                    }
                    index++;
                }
                return false;
            }
        }

        // Reached only for a user who is neither logged in nor pending; the user is appended, so
        // the head is always the oldest pending entry.
        usuariosLogando.add(usuario);
        tentativas.add(1);
        Timer timer = new Timer();
        // Runs on the Timer thread 15 s later and removes the head of both lists together, keeping
        // them aligned.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tentativas.remove(0);
                usuariosLogando.remove(0);
            }
        }, INTERVALO_RECONHECHER_CONTROLE);

        return false;
    }

    /**
     * Stores every view used by the display methods. It must be called before the first ticket is
     * called.
     */
    public void loadView(TextView _txtSenhaChamada, TextView _txtPreferencial, TextView _txtGuiche, View _viewSenhas1, View _viewSenhas2, View _viewSenhas3, View _viewSenhasLateral, View _viewSenhasBaixo, TextView _lblGuiche, View _viewGuiche0, View _viewGuiche1, View _viewGuiche2) {
        this._txtPreferencial = _txtPreferencial;
        this._txtSenhaChamada = _txtSenhaChamada;
        this._txtGuiche = _txtGuiche;
        this._lblGuiche = _lblGuiche;
        this._viewSenhas1 = _viewSenhas1;
        this._viewSenhas2 = _viewSenhas2;
        this._viewSenhas3 = _viewSenhas3;

        this._txtSenhas1 = _viewSenhas1.findViewById(R.id._txtSenhas1);
        this._txtSenhas2 = _viewSenhas2.findViewById(R.id._txtSenhas2);
        this._txtSenhas3 = _viewSenhas3.findViewById(R.id._txtSenhas3);

        this._txtGuiche1 = _viewSenhas1.findViewById(R.id._txtGuiche1);
        this._txtGuiche2 = _viewSenhas2.findViewById(R.id._txtGuiche2);
        this._txtGuiche3 = _viewSenhas3.findViewById(R.id._txtGuiche3);

        // If the horizontal ids are not found, all six history text views are looked up by their
        // vertical ids. The first slot decides this for the whole layout.
        if (this._txtSenhas1 == null) {
            this._txtSenhas1 = _viewSenhas1.findViewById(R.id._txtSenhas1Vertical);
            this._txtSenhas2 = _viewSenhas2.findViewById(R.id._txtSenhas2Vertical);
            this._txtSenhas3 = _viewSenhas3.findViewById(R.id._txtSenhas3Vertical);

            this._txtGuiche1 = _viewSenhas1.findViewById(R.id._txtGuiche1Vertical);
            this._txtGuiche2 = _viewSenhas2.findViewById(R.id._txtGuiche2Vertical);
            this._txtGuiche3 = _viewSenhas3.findViewById(R.id._txtGuiche3Vertical);
        }

        this._viewGuiche0 = _viewGuiche0;
        this._viewGuiche1 = _viewGuiche1;
        this._viewGuiche2 = _viewGuiche2;

        this._viewSenhasLateral = _viewSenhasLateral;
        this._viewSenhasBaixo = _viewSenhasBaixo;
    }

    private TextView _txtSenhas3;

    private TextView _txtSenhas2;

    private TextView _txtSenhas1;

    private TextView _txtGuiche3;
    private TextView _txtGuiche2;
    private TextView _txtGuiche1;


    private TextView _txtPreferencial;
    private TextView _txtGuiche;
    private TextView _lblGuiche;
    private TextView _txtSenhaChamada;

    private View _viewGuiche2;
    private View _viewGuiche1;
    private View _viewGuiche0;

    private View _viewSenhas3;
    private View _viewSenhas2;
    private View _viewSenhas1;

    private View _viewSenhasLateral;
    private View _viewSenhasBaixo;

    private void carregarSenhas() {
    }

    /**
     * Issues the next ticket in a queue. Example: with end 100 and start 1, a last ticket of 99
     * gives 100, which reaches the end and wraps to 1, so the end number itself is never issued.
     * An end of -1 or 0 turns wrapping off. A queue with no tickets starts at the configured
     * start. The ticket takes the queue's prefix and note and is inserted before being returned.
     */
    Senha gerarSenha(WeakReference<MainActivity> context, boolean isPreferencial, int fila) {
        Senha novaSenha;
        Configuracao config = Configuracao.getInstance(context.get());
        Senha ultimaSenha = LoginActivity.db.senhaDao().getLast(fila);

        if (ultimaSenha != null) {
            int ultimaSenhaNumero = ultimaSenha.getNumero();
            int novaSenhaNumero = ultimaSenhaNumero + 1;
            if (config.getFimSenha() != -1 && config.getFimSenha() != 0 && novaSenhaNumero >= config.getFimSenha()) {
                novaSenhaNumero = config.getInicioSenha();
            }

            novaSenha = Senha.novaSenha(context.get(), novaSenhaNumero);
        } else {
            novaSenha = Senha.novaSenha(context.get(), config.getInicioSenha());
        }

        //pegar prefixo da fila
        Fila filaSenha = LoginActivity.db.filaDao().getById(fila);

        novaSenha.setIdFila(fila);
        novaSenha.setPrefixo(filaSenha.getPrefixo());
        novaSenha.setObservacao(filaSenha.getObservacao());
        novaSenha.setPreferencial(isPreferencial);
        //novaSenha generated successfully!
        LoginActivity.db.senhaDao().insertAll(novaSenha);

        return novaSenha;
    }

    /**
     * Issues a ticket with a number chosen by the caller, using the same wrap rule. It is inserted
     * only when no ticket in that queue already has the resulting number. The ticket is returned
     * either way, so a duplicate comes back without being stored.
     */
    Senha gerarSenha(WeakReference<MainActivity> context, boolean isPreferencial, int fila, int num) {
        Senha novaSenha;
        Configuracao config = Configuracao.getInstance(context.get());

        int novaSenhaNumero = num;
        if (config.getFimSenha() != -1 && config.getFimSenha() != 0 && novaSenhaNumero >= config.getFimSenha()) {
            novaSenhaNumero = config.getInicioSenha();
        }

        novaSenha = Senha.novaSenha(context.get(), novaSenhaNumero);

        //pegar prefixo da fila
        Fila filaSenha = LoginActivity.db.filaDao().getById(fila);

        novaSenha.setIdFila(fila);
        novaSenha.setPrefixo(filaSenha.getPrefixo());
        novaSenha.setObservacao(filaSenha.getObservacao());
        novaSenha.setPreferencial(isPreferencial);
        //novaSenha generated successfully!

        boolean jaExiste = false;
        // The queue id is passed as a String here, while getLast and getById take the int.
        for (Senha senha : LoginActivity.db.senhaDao().getAll(fila + "")) {
            if (senha.getNumero() == novaSenhaNumero) {
                jaExiste = true;
                break;
            }
        }

        if (!jaExiste) {
            LoginActivity.db.senhaDao().insertAll(novaSenha);
        }

        return novaSenha;
    }

    /**
     * True only when the server started and is still alive; rodando alone stays true if the server
     * later stops.
     */
    public boolean isRunning() {
        if (rodando && androidWebServer.isAlive()) {
            return true;
        } else {
            return false;
        }


    }

}
