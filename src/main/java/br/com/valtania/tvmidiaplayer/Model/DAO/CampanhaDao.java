/*
 * Declares the reads and writes on the Campanha table: all rows, a set of ids, one id, one
 * idUsuario, or just the descricao column. It also declares replacing inserts, a single-row delete
 * and a full clear, which CampanhaDao_Impl carries out.
 */
package br.com.valtania.tvmidiaplayer.Model.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import br.com.valtania.tvmidiaplayer.Model.Campanha;

import java.util.List;

@Dao
public interface CampanhaDao {
    @Query("SELECT * FROM Campanha")
    List<Campanha> getAll();

    /**
     * Each array element gets its own placeholder inside the IN list.
     */
    @Query("SELECT * FROM Campanha WHERE id IN (:idCampanha)")
    List<Campanha> loadAllByIds(int[] idCampanha);

    @Query("SELECT * FROM Campanha WHERE id = :idCampanha")
    Campanha loadById(int idCampanha);

    @Query("SELECT * FROM Campanha WHERE idUsuario = :idUsuario")
    List<Campanha> loadByIdUsuario(int idUsuario);

    /**
     * Returns only the descricao values, one array entry per row, with no ordering and with
     * duplicates kept.
     */
    @Query("SELECT descricao FROM Campanha")
    String[] loadAllNames();

    /**
     * A row that clashes on a key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Campanha... Campanhas);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Campanha> Campanhas);

    @Delete
    void delete(Campanha Campanha);

    @Query("DELETE FROM Campanha")
    void clear();
}
