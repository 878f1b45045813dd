/*
 * Declares the reads and writes on the Agendamento table: all rows, a set of ids, one id, or one
 * idPlayer. It also declares replacing inserts, a single-row delete and a full clear, which
 * AgendamentoDao_Impl carries out.
 */
package br.com.valtania.tvmidiaplayer.Model.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import br.com.valtania.tvmidiaplayer.Model.Agendamento;

import java.util.List;

@Dao
public interface AgendamentoDao {
    @Query("SELECT * FROM Agendamento ")
    List<Agendamento> getAll();

    /**
     * Each array element gets its own placeholder in the IN list, so the query runs with exactly
     * as many bound ids as the array holds.
     */
    @Query("SELECT * FROM Agendamento WHERE id IN (:idAgendamento)")
    List<Agendamento> loadAllByIds(int[] idAgendamento);

    @Query("SELECT * FROM Agendamento WHERE id = :idAgendamento")
    Agendamento loadById(int idAgendamento);

    @Query("SELECT * FROM Agendamento WHERE idPlayer = :idPlayer")
    List<Agendamento> loadByIdPlayer(int idPlayer);

    /**
     * With REPLACE, a row that clashes on a key overwrites the stored row instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Agendamento... Agendamentos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Agendamento> Agendamentos);

    /**
     * Matches the stored row by id alone, as the implementation's DELETE shows.
     */
    @Delete
    void delete(Agendamento Agendamento);

    @Query("DELETE FROM Agendamento")
    void clear();
}
