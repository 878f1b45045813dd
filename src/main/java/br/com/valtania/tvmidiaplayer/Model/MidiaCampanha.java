/*
 * Room entity linking a campaign id to a media id, with a duration, a position and a link string.
 * The linked Midia object is held in memory only. getCallBack refreshes the table from a server
 * JSON list on a background AsyncTask, then hands control back through nextSinc. The two instance
 * helpers read that in-memory Midia, so they work only after setMidia has been called.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Entity
public class MidiaCampanha {
    @PrimaryKey
    private int id;
    private int idCampanha;
    private int idMidia;
    private int duracao;
    private String linkVerMais;

    public String getLinkVerMais() {
        return linkVerMais;
    }

    public void setLinkVerMais(String linkVerMais) {
        this.linkVerMais = linkVerMais;
    }

    public int getDuracao() {
        return duracao;
    }

    public void setDuracao(int duracao) {
        this.duracao = duracao;
    }

    @Ignore
    Midia midia;

    public Midia getMidia() {
        return midia;
    }

    public void setMidia(Midia midia) {
        this.midia = midia;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCampanha() {
        return idCampanha;
    }

    public void setIdCampanha(int idCampanha) {
        this.idCampanha = idCampanha;
    }

    public int getIdMidia() {
        return idMidia;
    }

    public void setIdMidia(int idMidia) {
        this.idMidia = idMidia;
    }

    /**
     * Stored as a plain column; any ordering by it is up to the callers or queries.
     */
    private int posicao;

    public int getPosicao() {
        return posicao;
    }

    public void setPosicao(int posicao) {
        this.posicao = posicao;
    }

    /**
     * Follows the same pattern as the other entities: parse, clear, insertAll, then nextSinc,
     * whatever the parse produced.
     */
    public static ApiCallBack getCallBack(final Sincronizador sincronizador){
        return new ApiCallBack() {
            @Override
            public void callBack(final String response) {
                new AsyncTask<Void,Void,Void>(){
                    @Override
                    protected Void doInBackground(Void... voids) {
                        if(response != null) {
                            ArrayList<MidiaCampanha> lst = Util.getGson().fromJson(response, new TypeToken<List<MidiaCampanha>>(){}.getType());
                            // Only a parsed list replaces the table; a null response or a body
                            // that yields null leaves the stored rows as they were.
                            if (lst != null) {
                                LoginActivity.db.midiaCampanhaDao().clear();
                                LoginActivity.db.midiaCampanhaDao().insertAll(lst);
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        sincronizador.nextSinc();
                    }
                }.execute();
            }
        };
    }

    /**
     * Writes "" back into the Midia when its local file path is null. The check then runs on new
     * File(""), which exists() reports as false. For example, a null path returns false and leaves
     * the Midia's path as "", while a path to an existing file returns true.
     */
    public boolean existeArquivoLocal() {
        if(getMidia().getArquivoLocal() == null)
            getMidia().setArquivoLocal("");
        return new File(getMidia().getArquivoLocal()).exists();
    }

    public boolean isVideoOrImagem(){
        // The comparison is exact and case-sensitive, so only "I" or "V" match ("i" does not), and
        // the Midia's tipo must be non-null.
        return getMidia().getTipo().equals("I") || getMidia().getTipo().equals("V");
    }
}
