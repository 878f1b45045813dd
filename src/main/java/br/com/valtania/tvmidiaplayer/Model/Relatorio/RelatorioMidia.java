package br.com.valtania.tvmidiaplayer.Model.Relatorio;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One play of a medium, kept until the server accepts it.
 */
@Entity
public class RelatorioMidia {
    /**
     * An id of 0 on insert makes Room assign the next number.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int idPlayer;
    private int idMidia;
    private int idCampanha;
    private int duracao;
    private Date hora;
    /**
     * Marks whether the server has taken this row; as a boolean field it starts false.
     */
    private boolean sincronizado;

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

    public int getIdMidia() {
        return idMidia;
    }

    public void setIdMidia(int idMidia) {
        this.idMidia = idMidia;
    }

    public int getIdCampanha() {
        return idCampanha;
    }

    public void setIdCampanha(int idCampanha) {
        this.idCampanha = idCampanha;
    }

    public int getDuracao() {
        return duracao;
    }

    public void setDuracao(int duracao) {
        this.duracao = duracao;
    }

    public Date getHora() {
        return hora;
    }

    public void setHora(Date hora) {
        this.hora = hora;
    }

    public boolean isSincronizado() {
        return sincronizado;
    }

    public void setSincronizado(boolean sincronizado) {
        this.sincronizado = sincronizado;
    }
}
