/*
 * Room data-access interface for Fila rows. It covers bulk insert with replacement, deletes, reads
 * ordered by the ordem column (optionally filtered by category) and single-column updates by id.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import br.com.valtania.tvmidiaplayer.Model.Senhas.Fila;

import java.util.List;

@Dao
public interface FilaDao {
    /**
     * REPLACE overwrites an existing row with the same key instead of failing, unlike
     * CategoriaDao, which uses ABORT.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Fila... filas);

    @Delete
    void delete(Fila fila);

    @Query("Delete from Fila where id = :id")
    void deleteById(String id);

    @Query("DELETE FROM Fila")
    void clear();

    @Query("SELECT * FROM Fila ORDER BY ordem")
    List<Fila> getAll();

    @Query("SELECT * FROM Fila where id = :id")
    Fila getById(int id);

    @Query("SELECT * FROM Fila where id_categoria = :idCategoria ORDER BY ordem")
    List<Fila> getAll(String idCategoria);

    /**
     * Each update changes only the row with that id; an unknown id changes nothing.
     */
    @Query("Update Fila set observacao = :observacao where id = :id")
    void atualizarObservacao(String id, String observacao);

    @Query("Update Fila set preferencial = :preferencial where id = :id")
    void atualizarPreferencial(String id, boolean preferencial);

    @Query("Update Fila set tempo_limite = :tempoLimite where id = :id")
    void atualizarTempoLimite(String id, int tempoLimite);

    /**
     * Moves every row of the given category to category 0 instead of deleting those rows.
     */
    @Query("Update Fila set id_categoria = 0 where id_categoria = :idCategoria")
    void removerIdCategoria(String idCategoria);
}
