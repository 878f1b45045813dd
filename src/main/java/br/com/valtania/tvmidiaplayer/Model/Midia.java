/*
 * Room entity for one scheduled medium, plus the sync step that refills its table from the
 * server's JSON. idMidia is not generated, so the server's ids are stored exactly as they come.
 * getCallBack parses the response with the shared Gson, so the data and dataExcluir values must
 * follow that Gson's date format, and the table is written in the background, never on the main
 * thread.
 */
package br.com.valtania.tvmidiaplayer.Model;

import android.os.AsyncTask;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import br.com.valtania.tvmidiaplayer.Control.ApiCallBack;
import br.com.valtania.tvmidiaplayer.Control.Sincronizador;
import br.com.valtania.tvmidiaplayer.Util.Util;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Entity
public class Midia {
    /**
     * This key is taken from the server, not assigned by Room.
     */
    @PrimaryKey
    private int idMidia;
    private int idUsuario;
    private String descricao;
    private String endereco;
    private String tipo;
    private String tipoRss;
    private Date data;
    private String arquivoLocal;
    private String arquivo;
    private Date dataExcluir;

    public int getIdMidia() {
        return idMidia;
    }

    public void setIdMidia(int idMidia) {
        this.idMidia = idMidia;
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

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getTipoRss() {
        return tipoRss;
    }

    public void setTipoRss(String tipoRss) {
        this.tipoRss = tipoRss;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getArquivoLocal() {
        return arquivoLocal;
    }

    public void setArquivoLocal(String arquivoLocal) {
        this.arquivoLocal = arquivoLocal;
    }

    public String getArquivo() {
        return arquivo;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }

    public Date getDataExcluir() {
        return dataExcluir;
    }

    public void setDataExcluir(Date dataExcluir) {
        this.dataExcluir = dataExcluir;
    }

    /**
     * Same full-replace sync as the other entities: clear, then insertAll, in the background.
     * nextSinc runs afterwards in onPostExecute, even when the response is null.
     */
    public static ApiCallBack getCallBack(final Sincronizador sincronizador) {
        return new ApiCallBack() {
            @Override
            public void callBack(final String response) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        // A null response leaves the stored table as it was.
                        if (response != null) {
                            // The TypeToken carries the List<Midia> type past erasure; Gson builds
                            // an ArrayList for a List target, which matches the declared type.
                            ArrayList<Midia> lst = Util.getGson().fromJson(response, new TypeToken<List<Midia>>(){}.getType());
                            // Gson returns null for empty input or the JSON literal null; the
                            // stored table is then kept.
                            if (lst != null) {
                                // Clearing before inserting replaces the whole table, so media no
                                // longer in the server's list are removed too.
                                LoginActivity.db.midiaDao().clear();
                                LoginActivity.db.midiaDao().insertAll(lst);
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // onPostExecute runs on the main thread, so the next sync step starts
                        // there.
                        sincronizador.nextSinc();
                    }
                }.execute();
            }
        };
    }
}
