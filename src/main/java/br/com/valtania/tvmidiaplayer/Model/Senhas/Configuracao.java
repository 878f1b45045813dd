/*
 * Holds the ticket-numbering settings (prefix, next number, start and end of the range) and stores
 * them as one JSON string in the private "configuracao" preferences. getInstance rebuilds an
 * object from that string, or returns defaults when nothing is stored. Each call returns a
 * separate object, so a change made through the setters lasts only once the object is passed back
 * to setConfiguracao.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.valtania.tvmidiaplayer.Util.Util;

public class Configuracao {
    private String prefixo;
    private int proximaSenha;
    private int inicioSenha;
    private int fimSenha;
    /**
     * Marker value for fimSenha meaning that no upper bound has been set.
     */
    private final int FIM_NAO_DEFINIDO = -1;

    /**
     * These are the values callers see when nothing is stored: an empty prefix, a start of 0, and
     * -1 for both the next number and the end.
     */
    private Configuracao() {
        this.prefixo = "";
        this.inicioSenha = 0;
        this.proximaSenha = -1;
        this.fimSenha = FIM_NAO_DEFINIDO;
    }

    public static Configuracao getInstance(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("configuracao", Context.MODE_PRIVATE);
        String jsonConfiguracao =  sharedPreferences.getString("configuracao", null);
        if (jsonConfiguracao != null) {
            return Util.getGson().fromJson(jsonConfiguracao, Configuracao.class);
        }
        return new Configuracao();
    }

    public static void setConfiguracao(Configuracao configuracao, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("configuracao", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        // A null configuracao writes a null string, which removes the key, so the next getInstance
        // returns defaults. apply updates memory at once and writes to disk in the background.
        prefsEditor.putString("configuracao", configuracao != null ? Util.getGson().toJson(configuracao) : null);
        prefsEditor.apply();
    }

    /**
     * Package-private; Senha.novaSenha in the same package reads it to stamp new tickets.
     */
    String getPrefixo() {
        return prefixo;
    }

    public void setPrefixo(String prefixo) {
        this.prefixo = prefixo;
    }

    public int getProximaSenha() {
        return proximaSenha;
    }

    public void setProximaSenha(int proximaSenha) {
        this.proximaSenha = proximaSenha;
    }

    public int getInicioSenha() {
        return inicioSenha;
    }

    public void setInicioSenha(int inicioSenha) {
        this.inicioSenha = inicioSenha;
    }

    public int getFimSenha() {
        return fimSenha;
    }

    public void setFimSenha(int fimSenha) {
        this.fimSenha = fimSenha;
    }

}
