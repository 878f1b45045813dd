/*
 * Runs a sync as a chain of asynchronous API downloads. sincronizar first sends pending reports,
 * then nextSinc requests media, campaigns, media-campaign links, schedules and player data in that
 * order, one step per call, tracked by the static index. Each request gets this instance through
 * the model's callback, and the next step starts only when nextSinc is called again. After the
 * last step, the sync flag is cleared, the time is recorded and playback starts.
 */
package br.com.valtania.tvmidiaplayer.Control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import br.com.valtania.tvmidiaplayer.MainActivity;
import br.com.valtania.tvmidiaplayer.Model.Agendamento;
import br.com.valtania.tvmidiaplayer.Model.Campanha;
import br.com.valtania.tvmidiaplayer.Model.Midia;
import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioController;
import br.com.valtania.tvmidiaplayer.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Sincronizador {

        private MainActivity mainActivity;
        private Context context;
        /**
         * Static, so the "in progress" flag and the step counter are shared by every instance and
         * a second sync cannot start while one runs.
         */
        static boolean sincronizando = false;
        static int index = 0;

        public Sincronizador(WeakReference<MainActivity> mainActivity) {
            this.mainActivity = mainActivity.get();
            this.context = this.mainActivity;
        }

        public void sincronizar(Context context){
            if(!sincronizando) {
                // The caller's context replaces the one from the constructor and is used for every
                // step of this run.
                this.context = context;
                sincronizando = true;
                index = 0;
                try {
                    RelatorioController.enviarRelatorios(context);

                    RelatorioController.enviarRelatoriosSenha(context);
                    nextSinc();
                } catch (Exception e) {
                    // If sending reports or starting the first step throws, the flag is cleared so
                    // a later call can start over.
                    sincronizando = false;
                }
            }else{
                try {
                    // The notice is shown only when the context is an Activity that is not
                    // finishing; a failed cast is caught and nothing is shown.
                    if(!((Activity) context).isFinishing())
                        Toast.makeText(context, "Sincronização já está em andamento", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        }

        public void nextSinc() {
            // Index 0 to 4 selects a download step and any higher value ends the sync. Index is
            // incremented after every call, including the final one, and sincronizar resets it to
            // 0.
            switch (index) {
                case 0:
                    // Media, campaigns and their links are listed by the player's user id, while
                    // schedules and player data use the player's own id.
                    Api.Listar("midia/" + Player.playerPadrao.getIdUsuario(), context, Midia.getCallBack(this));
                    break;
                case 1:
                    Api.Listar("campanha/" + Player.playerPadrao.getIdUsuario(), context, Campanha.getCallBack(this));
                    break;
                case 2:
                    Api.Listar("midiaCampanha/" + Player.playerPadrao.getIdUsuario(), context, MidiaCampanha.getCallBack(this));

                    break;
                case 3:
                    Api.Listar("agendamento/" + Player.playerPadrao.getId(), context, Agendamento.getCallBack(this));
                    break;
                case 4:
                    Api.Listar("player?idplayer=" + Player.playerPadrao.getId(), context, Player.getCallBack(this, new WeakReference<>(mainActivity)));
                    break;
                default:
                    sincronizando = false;
                    setLastSync(context);
                    mainActivity.iniciarReproducao();
            }
            index++;
        }

        public void setLastSync(Context context) {
            // The timestamp is written as day/month/year with 24-hour time and seconds.
            String dataHora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
            SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(context.getString(R.string.pref_sync), Context.MODE_PRIVATE).edit();
            editor.remove("last_sync");
            editor.putString("last_sync", dataHora);
            editor.apply();
        }

        public static String getLastSync(Context context) {
            // Returns "Nunca sincronizado" when no value is stored under the key named by
            // pref_sync_last.
            return context.getApplicationContext().getSharedPreferences(context.getString(R.string.pref_sync), Context.MODE_PRIVATE).getString(context.getString(R.string.pref_sync_last), "Nunca sincronizado");
        }


}
