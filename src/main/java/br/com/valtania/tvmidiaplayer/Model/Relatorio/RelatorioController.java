/*
 * Records media playbacks in the local database and uploads pending playback and password reports
 * to the server, with every database step on an AsyncTask background thread. enviarRelatorios and
 * enviarRelatoriosSenha read stored rows in the background and pass them to Api.Cadastrar from
 * onPostExecute on the main thread. Only when the server callback answers "true" do they start a
 * second task that deletes exactly the rows that were sent. Every call goes through the shared
 * LoginActivity.db database, which must already be open.
 */
package br.com.valtania.tvmidiaplayer.Model.Relatorio;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import br.com.valtania.tvmidiaplayer.Control.Api;
import br.com.valtania.tvmidiaplayer.Control.ApiCallBack;
import br.com.valtania.tvmidiaplayer.Model.Senhas.RelatorioSenha;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class RelatorioController {

    /**
     * Stores one playback row off the main thread. The caller returns at once and gets no result
     * back.
     */
    public static void midiaReproduzida(final RelatorioMidia midiaReproduzida) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                LoginActivity.db.relatorioMidiaDao().insert(midiaReproduzida);
                Log.e("Log", "Reproducao");
                return null;
            }
        }.execute();
    }

    public static void enviarRelatorios(final Context context) {
        new AsyncTask<Void, Void, Void>() {
            // Filled by doInBackground, then read in onPostExecute and again in the server
            // callback, so the list that is sent is the same list that is later deleted.
            List<RelatorioMidia> relatorios = null;

            @Override
            protected Void doInBackground(Void... voids) {
                // If the read throws, the list stays null and onPostExecute sends nothing, so the
                // rows wait for the next call.
                try {
                    relatorios = LoginActivity.db.relatorioMidiaDao().getAllAsync();
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                if (relatorios != null) {
                    // Sends a copy of the rows under the "relatorioMidia" key. Any reply other
                    // than the exact string "true", including null, leaves the rows stored for a
                    // later attempt.
                    Api.Cadastrar("relatorioMidia", new ArrayList<>(relatorios), context, new ApiCallBack() {
                        @Override
                        public void callBack(String s) {
                            if (s != null) {
                                Log.e("sai", s);
                                if (s.equals("true")) {
                                    // Deletes, by id, only the rows read above, so playbacks
                                    // inserted after that read stay pending.
                                    removeRelatorios(relatorios);
                                }
                            }
                        }
                    });
                }
            }
        }.execute();
    }

    public static void enviarRelatoriosSenha(final Context context) {
        new AsyncTask<Void, Void, Void>() {
            List<RelatorioSenha> relatorios = null;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    relatorios = LoginActivity.db.relatorioSenhaDao().getAllAsync();
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (relatorios != null) {
                    // Unlike the media path, exceptions thrown while starting the upload are
                    // caught here, and the rows stay stored.
                    try {
                        Api.Cadastrar("relatoriosenha", new ArrayList<>(relatorios), context, new ApiCallBack() {
                            @Override
                            public void callBack(String s) {
                                if (s != null) {
                                    Log.e("sai", s);
                                    if (s.equals("true")) {
                                        removeRelatorioSenhas(relatorios);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }.execute();
    }

    /**
     * The deletion runs in its own background task and matches rows by id, so this call returns at
     * once.
     */
    private static void removeRelatorios(final List<RelatorioMidia> relatorios) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                LoginActivity.db.relatorioMidiaDao().deleteAll(relatorios);
                Log.e("sa", "removido");
                return null;
            }
        }.execute();
    }

    private static void removeRelatorioSenhas(final List<RelatorioSenha> relatorios) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                LoginActivity.db.relatorioSenhaDao().deleteAll(relatorios);
                Log.e("sa", "removido");
                return null;
            }
        }.execute();
    }
}
