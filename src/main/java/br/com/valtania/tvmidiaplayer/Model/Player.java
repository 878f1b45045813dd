/*
 * Room entity for the player's display settings, kept in three places: the single-row table, the
 * static playerPadrao field, and a JSON copy in the "player" SharedPreferences. getCallBack drives
 * the sync of this entity. It checks the response for an error field and logs off when one is set.
 * Otherwise it compares orientation and two-screen values with the stored row, replaces that row,
 * fetches a changed logo and updates the static and preferences copies. After the background work,
 * the main thread reloads the player settings and then either restarts the activity or moves the
 * Sincronizador to its next step.
 */
package br.com.valtania.tvmidiaplayer.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import br.com.valtania.tvmidiaplayer.Control.ApiCallBack;
import br.com.valtania.tvmidiaplayer.Control.Sincronizador;
import br.com.valtania.tvmidiaplayer.MainActivity;
import br.com.valtania.tvmidiaplayer.Util.Util;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;

@Entity
public class Player {
    /**
     * Set only by the sync callback; getPlayerPadrao(Context) reads the preferences copy, not this
     * field.
     */
    public static Player playerPadrao;

    @PrimaryKey
    private int id;
    private String idUsuario;
    private String descricao;
    /**
     * Gson builds Player through its no-argument constructor, so this default survives when the
     * JSON omits orientacao.
     */
    private String orientacao = "0";
    private String duasTelas;
    private String playlistSpotify;
    private String logo;
    private boolean relogio;

    public boolean isRelogio() {
        return relogio;
    }

    public void setRelogio(boolean relogio) {
        this.relogio = relogio;
    }

    public String getPlaylistSpotify() {
        return playlistSpotify;
    }

    public void setPlaylistSpotify(String playlistSpotify) {
        this.playlistSpotify = playlistSpotify;
    }

    public boolean isDesativarSom() {
        return desativarSom;
    }

    public void setDesativarSom(boolean desativarSom) {
        this.desativarSom = desativarSom;
    }

    private boolean desativarSom;

    public boolean isCaixaLivre() {
        return caixaLivre;
    }

    public void setCaixaLivre(boolean caixaLivre) {
        this.caixaLivre = caixaLivre;
    }

    private boolean caixaLivre;

    public boolean isSenhas() {
        return senhas;
    }

    public void setSenhas(boolean senhas) {
        this.senhas = senhas;
    }

    private boolean senhas;

    /**
     * Passing null removes the key, so a later getPlayerPadrao returns null; apply() writes the
     * change to disk asynchronously.
     */
    public static void setPlayerPadrao(Player p, Context context){
        SharedPreferences.Editor ed = context.getSharedPreferences("player",Context.MODE_PRIVATE).edit();

        if(p != null)
            ed.putString("player", Util.getGson().toJson(p));
        else
            ed.remove("player");
        ed.apply();
    }

    /**
     * Builds a new object from the stored JSON on every call, so edits to it are lost unless
     * passed back to setPlayerPadrao.
     */
    public static Player getPlayerPadrao(Context context){
        Player player = null;
        String json = context.getSharedPreferences("player",Context.MODE_PRIVATE).getString("player",null);
        if(json != null)
            player = Util.getGson().fromJson(json, Player.class);

        return player;
    }

    public String getDuasTelas() {
        return duasTelas;
    }

    public void setDuasTelas(String duasTelas) {
        this.duasTelas = duasTelas;
    }

    private String tipoAgendamento1;

    public String getTipoAgendamento1() {
        return tipoAgendamento1;
    }

    public void setTipoAgendamento1(String tipoAgendamento1) {
        this.tipoAgendamento1 = tipoAgendamento1;
    }

    /**
     * Shared by every callback instance; set in doInBackground and read in onPostExecute to choose
     * a restart over nextSinc.
     */
    static boolean needRestart = false;

    public static ApiCallBack getCallBack(final Sincronizador sincronizador, final WeakReference<MainActivity> mainActivityWR){
        return response -> new AsyncTask<Void,Void,Void>(){
            @Override
            protected Void doInBackground(Void... voids) {

                // The same body is read twice: first as ApiErro, and only when its erro is null or
                // "" as a Player. A non-empty erro leads to logoff instead of storing anything.
                ApiErro erro = Util.getGson().fromJson(response, ApiErro.class);
                if(erro == null || erro.getErro() == null || erro.getErro().equals("")) {
                    Player player = Util.getGson().fromJson(response, Player.class);
                    if (player != null) {
                        // With no stored row, as on the first sync, no comparison happens and no
                        // restart is flagged. A stored orientacao of "0" against a new "1" sets
                        // the flag; Objects.equals treats two nulls as equal.
                        if (LoginActivity.db.playerDao().getAll().size() > 0) {
                            Player playerBase = LoginActivity.db.playerDao().getAll().get(0);
                            // a change of orientation or screen layout requires restarting the app
                            if (!Objects.equals(playerBase.getOrientacao(), player.getOrientacao()) || !Objects.equals(playerBase.getDuasTelas(), player.getDuasTelas()))
                                needRestart = true;
                        }
                        // Keeping exactly one row is what makes get(0) above read the previous
                        // player.
                        LoginActivity.db.playerDao().clear();
                        LoginActivity.db.playerDao().insert(player);

                        // Downloads only when the logo is non-empty and differs from the
                        // activity's current default logo, so an unchanged logo is not fetched
                        // again.
                        if (player.getLogo() != null && !player.getLogo().equals("")) {
                            if (!player.getLogo().equals(MainActivity.getDefaultLogo(mainActivityWR.get())))
                                MainActivity.downloadDefaultLogo(mainActivityWR.get(), player.getLogo());
                        }

                        playerPadrao = player;
                        // The preferences copy is skipped when the activity is gone or finishing,
                        // leaving the static field newer than the stored JSON.
                        if (mainActivityWR.get() != null && !mainActivityWR.get().isFinishing())
                            setPlayerPadrao(player, mainActivityWR.get());
                    }
                } else{
                    mainActivityWR.get().logoff();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // When the restart branch is taken, nextSinc is not called, so the sync chain does
                // not continue from this callback.
                mainActivityWR.get().carregarConfiguracoesPlayer();
                if(needRestart)
                    MainActivity.restart(mainActivityWR.get());
                else
                    sincronizador.nextSinc();
            }
        }.execute();
    }

    public String getOrientacao() {
        return orientacao;
    }

    public void setOrientacao(String orientacao) {
        this.orientacao = orientacao;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
