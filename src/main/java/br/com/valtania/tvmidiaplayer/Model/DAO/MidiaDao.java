/*
 * Declares Room operations on the Midia table. Inserts replace rows on conflict, and reads either
 * sort by nomeMidia, match idMidia or filter by idUsuario.
 */
package br.com.valtania.tvmidiaplayer.Model.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import br.com.valtania.tvmidiaplayer.Model.Midia;

import java.util.List;

@Dao
public interface MidiaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(Midia... midias);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<Midia> Midia);

    @Delete
    public void delete(Midia midia);

    @Query("DELETE FROM Midia")
    public void clear();

    @Query("SELECT * FROM Midia order by nomeMidia")
    public List<Midia> getAll();

    /**
     * Returns one display string per row; for example, nomeMidia "Intro" with versaoMidia 2 gives
     * "Intro - Versão: 2". A NULL in either column makes that row's string NULL.
     */
    @Query("SELECT nomeMidia || ' - Versão: ' || versaoMidia FROM Midia order by nomeMidia")
    String[] loadAllNames();

    @Query("SELECT * FROM Midia WHERE idMidia IN (:idMidia)")
    List<Midia> loadAllByIds(int[] idMidia);

    @Query("SELECT * FROM Midia WHERE idMidia = :idMidia")
    Midia loadById(int idMidia);

    @Query("SELECT * FROM Midia WHERE idUsuario = :idUsuario")
    List<Midia> loadByIdUsuario(int idUsuario);

}
