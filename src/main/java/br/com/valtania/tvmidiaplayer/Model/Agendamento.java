/*
 * Room entity rows that pair a player id with a campaign id, a screen string and start and end
 * dates, plus the sync step that refreshes that table. getCallBack returns the ApiCallBack a
 * Sincronizador hands the server response to. It parses the JSON list with Gson on a background
 * AsyncTask, replaces the whole table, and then calls nextSinc on the main thread so the sync
 * chain moves on.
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
import java.util.Date;
import java.util.List;

@Entity
public class Agendamento {
    @PrimaryKey
    private int id;
    private int idPlayer;
    private int idCampanha;
    private String tela;

    @Ignore
    public Campanha campanha;

    public String getTela() {
        return tela;
    }

    public void setTela(String tela) {
        this.tela = tela;
    }

    public Campanha getCampanha() {
        return campanha;
    }

    public void setCampanha(Campanha campanha) {
        this.campanha = campanha;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getIdCampanha() {
        return idCampanha;
    }

    public void setIdCampanha(int idCampanha) {
        this.idCampanha = idCampanha;
    }

    private Date dataInicio;
    private Date dataFim;

    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    public Date getDataFim() {
        return dataFim;
    }

    public void setDataFim(Date dataFim) {
        this.dataFim = dataFim;
    }

    public static ApiCallBack getCallBack(final Sincronizador sincronizador){
        return new ApiCallBack() {
            @Override
            public void callBack(final String response) {
                // The DAO calls run in doInBackground because Room rejects queries on the main
                // thread by default.
                new AsyncTask<Void,Void,Void>(){
                    @Override
                    protected Void doInBackground(Void... voids) {
                        if(response != null) {
                            ArrayList<Agendamento> lst = Util.getGson().fromJson(response, new TypeToken<List<Agendamento>>(){}.getType());
                            // An empty body parses to null and keeps the old rows too.
                            if (lst != null) {
                                // Clearing before inserting makes the table mirror the response:
                                // with stored ids 1, 2 and 3 and a response of [2, 4], only 2 and
                                // 4 remain.
                                LoginActivity.db.agendamentoDao().clear();
                                LoginActivity.db.agendamentoDao().insertAll(lst);
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // Runs after doInBackground returns, whether or not anything was stored,
                        // so the chain advances even on a null response.
                        sincronizador.nextSinc();
                    }
                }.execute();
            }
        };
    }
}
