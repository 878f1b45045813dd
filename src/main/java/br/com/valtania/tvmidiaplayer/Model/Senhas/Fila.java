/*
 * Room entity for a ticket queue, with a getter and setter for each field. Room assigns the id
 * when it is 0 on insert. The category is held both as idCategoria and as the categoria text. No
 * foreign key is declared, so Room does not check idCategoria against Categoria.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A ticket queue. excedidas is not stored: the web server counts it when it lists the queues.
 */
@Entity
public class Fila {
    /**
     * Generated by Room; leave it at 0 for a new queue.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String descricao;
    private String observacao;
    /**
     * Prefix kept apart from the ticket number, as RelatorioSenha also stores it.
     */
    private String prefixo;
    private int senhas;
    /**
     * Plain column that holds a Categoria's id.
     */
    private int idCategoria;
    private int tempoLimite;
    private String categoria;
    private boolean desativarPreferencial;

    @Ignore
    private int excedidas;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getPrefixo() {
        return prefixo;
    }

    public void setPrefixo(String prefixo) {
        this.prefixo = prefixo;
    }

    public int getSenhas() {
        return senhas;
    }

    public void setSenhas(int senhas) {
        this.senhas = senhas;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public int getTempoLimite() {
        return tempoLimite;
    }

    public void setTempoLimite(int tempoLimite) {
        this.tempoLimite = tempoLimite;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public boolean isDesativarPreferencial() {
        return desativarPreferencial;
    }

    public void setDesativarPreferencial(boolean desativarPreferencial) {
        this.desativarPreferencial = desativarPreferencial;
    }

    public int getExcedidas() {
        return excedidas;
    }

    public void setExcedidas(int excedidas) {
        this.excedidas = excedidas;
    }
}
