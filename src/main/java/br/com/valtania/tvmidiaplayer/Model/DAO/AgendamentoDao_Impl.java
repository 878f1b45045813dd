/*
 * Carries out every AgendamentoDao operation against the RoomDatabase passed to the constructor.
 * The constructor builds three reusable statement helpers once: insert-or-replace, delete by id,
 * and delete all. The write methods run these helpers inside a transaction that commits only if no
 * exception escapes. The four read methods each acquire a query, bind their arguments and walk the
 * Cursor, filling a new Agendamento per row. They convert the two date columns through
 * DateTypeConverters, and they close the cursor and release the query in a finally block.
 */
package br.com.valtania.tvmidiaplayer.Model.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.valtania.tvmidiaplayer.Model.Agendamento;
import br.com.valtania.tvmidiaplayer.Util.DateTypeConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AgendamentoDao_Impl implements AgendamentoDao {
  /**
   * Shared by every helper and query here; every transaction in this class begins and ends on this
   * one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert and insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAgendamento;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAgendamento;

  /**
   * Pooled statement for clear(); each use must acquire it and later release it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AgendamentoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgendamento = new EntityInsertionAdapter<Agendamento>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes in bind() below: id 1, idPlayer 2,
        // idCampanha 3, dataInicio 4, dataFim 5, tela 6. Reordering one without the other stores
        // values in the wrong columns.
        return "INSERT OR REPLACE INTO `Agendamento`(`id`,`idPlayer`,`idCampanha`,`dataInicio`,`dataFim`,`tela`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Agendamento value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdPlayer());
        stmt.bindLong(3, value.getIdCampanha());
        final Long _tmp;
        // The date is stored as the Long the converter returns. When that is null, slot 4 gets SQL
        // NULL, since bindLong takes a primitive and cannot carry null.
        _tmp = DateTypeConverters.fromDate(value.getDataInicio());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTypeConverters.fromDate(value.getDataFim());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // A null tela is bound as NULL instead of being passed to bindString.
        if (value.getTela() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTela());
        }
      }
    };
    this.__deletionAdapterOfAgendamento = new EntityDeletionOrUpdateAdapter<Agendamento>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched, so the other fields of the object passed to delete() have no effect
        // on which row goes.
        return "DELETE FROM `Agendamento` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Agendamento value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Agendamento";
        return _query;
      }
    };
  }

  @Override
  public void insert(Agendamento... Agendamentos) {
    // If the adapter throws partway, setTransactionSuccessful is skipped and endTransaction rolls
    // back. Either every passed row is written or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAgendamento.insert(Agendamentos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Agendamento> Agendamentos) {
    __db.beginTransaction();
    try {
      // Same transactional path as insert, taking a List instead of varargs.
      __insertionAdapterOfAgendamento.insert(Agendamentos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Agendamento Agendamento) {
    __db.beginTransaction();
    try {
      // handle binds the object's id into the DELETE; an id with no stored row removes nothing.
      __deletionAdapterOfAgendamento.handle(Agendamento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count this returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<Agendamento> getAll() {
    final String _sql = "SELECT * FROM Agendamento ";
    // No bind arguments; the pooled query object is handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks any of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfDataInicio = _cursor.getColumnIndexOrThrow("dataInicio");
      final int _cursorIndexOfDataFim = _cursor.getColumnIndexOrThrow("dataFim");
      final int _cursorIndexOfTela = _cursor.getColumnIndexOrThrow("tela");
      // Sized to the row count up front; an empty table yields an empty list, not null.
      final List<Agendamento> _result = new ArrayList<Agendamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Agendamento _item;
        // A new Agendamento is built for each row and filled through its setters.
        _item = new Agendamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _item.setIdPlayer(_tmpIdPlayer);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _item.setIdCampanha(_tmpIdCampanha);
        final Date _tmpDataInicio;
        final Long _tmp;
        // isNull is checked first because getLong on a NULL column gives a number, not null. This
        // way a missing date reaches toDate as null.
        if (_cursor.isNull(_cursorIndexOfDataInicio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDataInicio);
        }
        // Converted back with DateTypeConverters.toDate, the counterpart of the fromDate call in
        // the insert binding.
        _tmpDataInicio = DateTypeConverters.toDate(_tmp);
        _item.setDataInicio(_tmpDataInicio);
        final Date _tmpDataFim;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataFim)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataFim);
        }
        _tmpDataFim = DateTypeConverters.toDate(_tmp_1);
        _item.setDataFim(_tmpDataFim);
        final String _tmpTela;
        // getString gives null for a NULL column, so tela on the result may be null.
        _tmpTela = _cursor.getString(_cursorIndexOfTela);
        _item.setTela(_tmpTela);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or converter call
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Agendamento> loadAllByIds(int[] idAgendamento) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Agendamento WHERE id IN (");
    // A null array throws NullPointerException here, before any SQL is built.
    final int _inputSize = idAgendamento.length;
    // One placeholder per id. For ids {3, 7} the SQL becomes SELECT * FROM Agendamento WHERE id IN
    // (?,?) and _argCount is 2. With an empty array nothing is appended between the parentheses
    // and nothing is bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order starting at index 1, so for {3, 7} slot 1 gets 3 and slot 2 gets 7.
    // A repeated id only repeats a value; IN is a membership test, so each matching row still
    // comes back once.
    for (int _item : idAgendamento) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfDataInicio = _cursor.getColumnIndexOrThrow("dataInicio");
      final int _cursorIndexOfDataFim = _cursor.getColumnIndexOrThrow("dataFim");
      final int _cursorIndexOfTela = _cursor.getColumnIndexOrThrow("tela");
      // There is no ORDER BY, so rows arrive in whatever order SQLite returns them, not in the
      // order of the passed ids.
      final List<Agendamento> _result = new ArrayList<Agendamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Agendamento _item_1;
        _item_1 = new Agendamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _item_1.setIdPlayer(_tmpIdPlayer);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _item_1.setIdCampanha(_tmpIdCampanha);
        final Date _tmpDataInicio;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDataInicio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDataInicio);
        }
        _tmpDataInicio = DateTypeConverters.toDate(_tmp);
        _item_1.setDataInicio(_tmpDataInicio);
        final Date _tmpDataFim;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataFim)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataFim);
        }
        _tmpDataFim = DateTypeConverters.toDate(_tmp_1);
        _item_1.setDataFim(_tmpDataFim);
        final String _tmpTela;
        _tmpTela = _cursor.getString(_cursorIndexOfTela);
        _item_1.setTela(_tmpTela);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Agendamento loadById(int idAgendamento) {
    final String _sql = "SELECT * FROM Agendamento WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument fills placeholder 1.
    _statement.bindLong(_argIndex, idAgendamento);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfDataInicio = _cursor.getColumnIndexOrThrow("dataInicio");
      final int _cursorIndexOfDataFim = _cursor.getColumnIndexOrThrow("dataFim");
      final int _cursorIndexOfTela = _cursor.getColumnIndexOrThrow("tela");
      final Agendamento _result;
      // Only the first row is read if several match. With no matching row the method returns null
      // instead of throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new Agendamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _result.setIdPlayer(_tmpIdPlayer);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _result.setIdCampanha(_tmpIdCampanha);
        final Date _tmpDataInicio;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDataInicio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDataInicio);
        }
        _tmpDataInicio = DateTypeConverters.toDate(_tmp);
        _result.setDataInicio(_tmpDataInicio);
        final Date _tmpDataFim;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataFim)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataFim);
        }
        _tmpDataFim = DateTypeConverters.toDate(_tmp_1);
        _result.setDataFim(_tmpDataFim);
        final String _tmpTela;
        _tmpTela = _cursor.getString(_cursorIndexOfTela);
        _result.setTela(_tmpTela);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Agendamento> loadByIdPlayer(int idPlayer) {
    // Same row mapping as getAll, restricted to rows whose idPlayer equals the argument; no match
    // gives an empty list.
    final String _sql = "SELECT * FROM Agendamento WHERE idPlayer = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPlayer);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfDataInicio = _cursor.getColumnIndexOrThrow("dataInicio");
      final int _cursorIndexOfDataFim = _cursor.getColumnIndexOrThrow("dataFim");
      final int _cursorIndexOfTela = _cursor.getColumnIndexOrThrow("tela");
      final List<Agendamento> _result = new ArrayList<Agendamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Agendamento _item;
        _item = new Agendamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _item.setIdPlayer(_tmpIdPlayer);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _item.setIdCampanha(_tmpIdCampanha);
        final Date _tmpDataInicio;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDataInicio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDataInicio);
        }
        _tmpDataInicio = DateTypeConverters.toDate(_tmp);
        _item.setDataInicio(_tmpDataInicio);
        final Date _tmpDataFim;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataFim)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataFim);
        }
        _tmpDataFim = DateTypeConverters.toDate(_tmp_1);
        _item.setDataFim(_tmpDataFim);
        final String _tmpTela;
        _tmpTela = _cursor.getString(_cursorIndexOfTela);
        _item.setTela(_tmpTela);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
