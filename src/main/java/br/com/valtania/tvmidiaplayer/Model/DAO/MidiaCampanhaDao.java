/*
 * Declares the reads and writes on the MidiaCampanha table: all rows, a set of ids, one id, or
 * every row for one idCampanha. It also declares replacing inserts from varargs or a List, a
 * delete of one object and a clear that empties the table.
 */
package br.com.valtania.tvmidiaplayer.Model.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;

import java.util.List;

@Dao
public interface MidiaCampanhaDao {
    @Query("SELECT * FROM MidiaCampanha")
    List<MidiaCampanha> getAll();

    /**
     * Each array element becomes its own placeholder in the IN list.
     */
    @Query("SELECT * FROM MidiaCampanha WHERE id IN (:idMidiaCampanha)")
    List<MidiaCampanha> loadAllByIds(int[] idMidiaCampanha);

    /**
     * Returns null when no row has the given id, following the same pattern as loadById in the
     * other DAOs here.
     */
    @Query("SELECT * FROM MidiaCampanha WHERE id = :idMidiaCampanha")
    MidiaCampanha loadById(int idMidiaCampanha);

    @Query("SELECT * FROM MidiaCampanha WHERE idCampanha = :idCampanha")
    List<MidiaCampanha> loadByIdCampanha(int idCampanha);

    /**
     * A row clashing on a key overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MidiaCampanha... midiasCampanha);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MidiaCampanha> midiasCampanha);

    @Delete
    void delete(MidiaCampanha midiaCampanha);

    /**
     * Removes every row in the table.
     */
    @Query("DELETE FROM MidiaCampanha")
    void clear();
}
