/*
 * Room data-access interface for the Categoria table: insert, delete one row, delete by id, delete
 * all rows, and read all rows or one row by id.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import br.com.valtania.tvmidiaplayer.Model.Senhas.Categoria;

import java.util.List;

@Dao
public interface CategoriaDao {
    /**
     * ABORT makes a key conflict fail the call instead of replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Categoria... categorias);

    @Delete
    void delete(Categoria categoria);

    @Query("DELETE FROM Categoria")
    void clear();

    @Query("DELETE FROM Categoria where id = :idCategoria")
    void deleteById(String idCategoria);

    @Query("SELECT * from categoria")
    List<Categoria> getAll();

    @Query("SELECT * FROM Categoria where id = :idCategoria")
    Categoria getById(int idCategoria);
}
