/*
 * Room entity holding a campaign's id, user id and description, plus the sync step that refreshes
 * its table. getCallBack gives the Sincronizador a callback that parses the JSON list off the main
 * thread. It swaps the table's contents for the parsed rows and then calls nextSinc to start the
 * next sync step.
 */
package br.com.valtania.tvmidiaplayer.Model;

import android.os.AsyncTask;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import br.com.valtania.tvmidiaplayer.Control.ApiCallBack;
import br.com.valtania.tvmidiaplayer.Control.Sincronizador;
import br.com.valtania.tvmidiaplayer.Util.Util;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Entity
public class Campanha {
    @PrimaryKey
    private int id;

    private int idUsuario;
    private String descricao;

    /**
     * Not a database column; stays null on loaded rows until setMidiaCampanhas fills it.
     */
    @Ignore
    List<MidiaCampanha> midiaCampanhas;
    public List<MidiaCampanha> getMidiaCampanhas() {
        return midiaCampanhas;
    }

    public void setMidiaCampanhas(List<MidiaCampanha> midiaCampanhas) {
        this.midiaCampanhas = midiaCampanhas;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }


    /**
     * The returned callback never reports success, so the Sincronizador learns only that this step
     * has ended.
     */
    public static ApiCallBack getCallBack(final Sincronizador sincronizador){
        return new ApiCallBack() {
            @Override
            public void callBack(final String response) {
                new AsyncTask<Void,Void,Void>(){
                    @Override
                    protected Void doInBackground(Void... voids) {
                        if(response != null) {
                            ArrayList<Campanha> lst = Util.getGson().fromJson(response, new TypeToken<List<Campanha>>(){}.getType());
                            // An empty body parses to null and keeps the old rows too.
                            if (lst != null) {
                                // Deleting every row first drops campaigns absent from the
                                // response; an empty JSON array leaves the table empty.
                                LoginActivity.db.campanhaDao().clear();
                                LoginActivity.db.campanhaDao().insertAll(lst);
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // Called on the main thread once the background writes have finished.
                        sincronizador.nextSinc();
                    }
                }.execute();
            }
        };
    }
}
