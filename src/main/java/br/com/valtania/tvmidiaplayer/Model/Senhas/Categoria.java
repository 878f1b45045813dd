/*
 * Room entity for a ticket category with a generated id and a description. An id of 0 on insert
 * makes Room assign one.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Categoria {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String descricao;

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
}
