/*
 * Room entity for one issued ticket: its number, prefix, issue and call dates, priority and served
 * flags, queue id, note and counter. novaSenha builds a new ticket stamped with the current time
 * and with the prefix from the stored Configuracao. getSenhaFormatada joins the prefix and number
 * for display.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity
public class Senha {
    /**
     * Left at 0 on a new ticket so the database assigns the key on insert.
     */
    @PrimaryKey(autoGenerate=true)
    private  int id;
    private int numero;
    private Date data;
    private Date dataChamou;
    private boolean preferencial;
    private boolean atendido;
    private String prefixo;
    /**
     * Stored under the column id_fila rather than the field name.
     */
    @ColumnInfo(name = "id_fila")
    private int idFila;
    private String observacao;
    private String guiche;

    /**
     * The ticket is not saved here. The id stays 0 and atendido stays false until the caller sets
     * them and stores the ticket. The prefix is read from preferences on every call.
     */
    public static Senha novaSenha(Context context, int numero) {
        Senha senha = new Senha();
        senha.setData(new Date());
        senha.setNumero(numero);
        senha.setPreferencial(false);

        Configuracao configuracao = Configuracao.getInstance(context);
        if ( configuracao != null) {
            senha.setPrefixo(configuracao.getPrefixo());
        }

        return senha;
    }

    public boolean isAtendido() {
        return atendido;
    }

    public void setAtendido(boolean atendido) {
        this.atendido = atendido;
    }

    public String getGuiche() {
        return guiche;
    }

    public void setGuiche(String guiche) {
        this.guiche = guiche;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public boolean isPreferencial() {
        return preferencial;
    }

    public void setPreferencial(boolean preferencial) {
        this.preferencial = preferencial;
    }

    public String getPrefixo() {
        return prefixo;
    }

    public void setPrefixo(String prefixo) {
        this.prefixo = prefixo;
    }

    public Date getDataChamou() {
        return dataChamou;
    }

    public void setDataChamou(Date dataChamou) {
        this.dataChamou = dataChamou;
    }

    /**
     * Plain concatenation: prefix "A" with number 12 gives "A12". A ticket built without novaSenha
     * has a null prefix and shows "null12".
     */
    public String getSenhaFormatada() {
        return prefixo + numero;
    }

    public int getIdFila() {
        return idFila;
    }

    public void setIdFila(int idFila) {
        this.idFila = idFila;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
