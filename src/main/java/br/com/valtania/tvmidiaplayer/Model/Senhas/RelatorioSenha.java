/*
 * Room entity for one ticket call, with a getter and setter for each column and an id assigned by
 * Room. fila, prefixo and guiche are stored as text, not as keys to other tables, so a row keeps
 * its values after the queue changes.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One ticket call, kept until the server accepts it.
 */
@Entity
public class RelatorioSenha {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The ticket number alone; its prefix is kept in prefixo.
     */
    private int numero;
    private String fila;
    private String prefixo;
    private String guiche;
    /**
     * data and dataChamou are two separate times, and Room can store both only through a Date type
     * converter.
     */
    private Date data;
    private Date dataChamou;
    private String usuario;
    /**
     * An int here, unlike RelatorioMidia's boolean flag, so callers compare it with numbers.
     */
    private int sincronizado;
    private int idPlayer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getFila() {
        return fila;
    }

    public void setFila(String fila) {
        this.fila = fila;
    }

    public String getPrefixo() {
        return prefixo;
    }

    public void setPrefixo(String prefixo) {
        this.prefixo = prefixo;
    }

    public String getGuiche() {
        return guiche;
    }

    public void setGuiche(String guiche) {
        this.guiche = guiche;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Date getDataChamou() {
        return dataChamou;
    }

    public void setDataChamou(Date dataChamou) {
        this.dataChamou = dataChamou;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public int getSincronizado() {
        return sincronizado;
    }

    public void setSincronizado(int sincronizado) {
        this.sincronizado = sincronizado;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }
}
