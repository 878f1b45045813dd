/*
 * Maps RelatorioSenha objects to and from the RelatorioSenha table through one shared RoomDatabase
 * handle. The constructor builds three reusable statements once: an insert-or-replace binder, a
 * delete-by-id binder, and a cleanup statement that removes rows older than seven days. Every
 * write method wraps its statement in a transaction on the same handle, so a batch either commits
 * whole or rolls back. The four read methods run a SELECT and look up each column index by name
 * once. They then copy every cursor row, field by field, into a new RelatorioSenha, converting the
 * two date columns through DateTypeConverters.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.valtania.tvmidiaplayer.Model.Senhas.RelatorioSenha;
import br.com.valtania.tvmidiaplayer.Util.DateTypeConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RelatorioSenhaDao_Impl implements RelatorioSenhaDao {
  /**
   * Single handle that every method runs its queries and transactions on; the three statement
   * helpers below are built against it as well.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by insert and insertAll, so both write through the
   * same INSERT OR REPLACE text and binding order.
   */
  private final EntityInsertionAdapter<RelatorioSenha> __insertionAdapterOfRelatorioSenha;

  /**
   * Used here only for deletes, keyed on id alone, so every other field of the entity passed in is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RelatorioSenha> __deletionAdapterOfRelatorioSenha;

  /**
   * Holds the age-based cleanup statement; clear() must acquire it before each use and release it
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RelatorioSenhaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelatorioSenha = new EntityInsertionAdapter<RelatorioSenha>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity still holding the default id gets a
        // database-assigned key when id is the table's integer primary key. A nonzero id that
        // clashes with an existing row replaces that row, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `RelatorioSenha`(`id`,`numero`,`fila`,`prefixo`,`guiche`,`data`,`dataChamou`,`usuario`,`sincronizado`,`idPlayer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelatorioSenha value) {
        // Parameter positions follow the column list in the query, from 1 for id to 10 for
        // idPlayer; reordering one side without the other shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumero());
        // Nullable strings need an explicit bindNull, because bindString rejects null.
        if (value.getFila() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFila());
        }
        if (value.getPrefixo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrefixo());
        }
        if (value.getGuiche() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGuiche());
        }
        // The date is turned into a Long first; a null result is bound as SQL NULL, since unboxing
        // it for bindLong would throw NullPointerException.
        final Long _tmp;
        _tmp = DateTypeConverters.fromDate(value.getData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTypeConverters.fromDate(value.getDataChamou());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getUsuario() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUsuario());
        }
        // getAllAsync selects rows where this bound value equals 0.
        stmt.bindLong(9, value.getSincronizado());
        stmt.bindLong(10, value.getIdPlayer());
      }
    };
    this.__deletionAdapterOfRelatorioSenha = new EntityDeletionOrUpdateAdapter<RelatorioSenha>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched; an entity whose id matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `RelatorioSenha` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelatorioSenha value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The cleanup statement takes no parameters because the cutoff is computed inside the SQL
    // itself.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cutoff is evaluated by SQLite each time the statement runs, in epoch milliseconds
        // like the stored data. A row whose data is NULL never satisfies the comparison and is kept.
        final String _query = "DELETE FROM RelatorioSenha where data < (SELECT strftime('%s', 'now', '-7 day') * 1000) ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RelatorioSenha... relatorioSenha) {
    // The transaction makes a varargs batch atomic: if one insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelatorioSenha.insert(relatorioSenha);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RelatorioSenha> relatorioSenha) {
    // Same as insert but takes a List; an empty list opens a transaction and commits it with no
    // rows written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelatorioSenha.insert(relatorioSenha);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RelatorioSenha relatorioSenha) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelatorioSenha.handle(relatorioSenha);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<RelatorioSenha> relatorioSenha) {
    // Deletes each entity by its id inside one transaction, so a failure partway through leaves
    // all of the listed rows in place.
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelatorioSenha.handleMultiple(relatorioSenha);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so a failing delete still hands it back for the next clear() call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Worked cutoff: if SQLite's now is 1,000,000 s after the epoch, the cutoff is (1,000,000 −
      // 604,800) × 1000 = 395,200,000. A row with data 395,199,999 is deleted, while one with
      // 395,200,000 is kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<RelatorioSenha> getAll() {
    // There is no ordering clause, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM RelatorioSenha";
    // Pooled query object with zero bound arguments; it is released in finally, after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfFila = _cursor.getColumnIndexOrThrow("fila");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfUsuario = _cursor.getColumnIndexOrThrow("usuario");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("sincronizado");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      // Sized to the row count up front, so the list does not grow while it is filled.
      final List<RelatorioSenha> _result = new ArrayList<RelatorioSenha>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RelatorioSenha _item;
        _item = new RelatorioSenha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNumero;
        _tmpNumero = _cursor.getInt(_cursorIndexOfNumero);
        _item.setNumero(_tmpNumero);
        final String _tmpFila;
        // getString yields null for a NULL column, so nullable text passes straight through to the
        // entity.
        _tmpFila = _cursor.getString(_cursorIndexOfFila);
        _item.setFila(_tmpFila);
        final String _tmpPrefixo;
        _tmpPrefixo = _cursor.getString(_cursorIndexOfPrefixo);
        _item.setPrefixo(_tmpPrefixo);
        final String _tmpGuiche;
        _tmpGuiche = _cursor.getString(_cursorIndexOfGuiche);
        _item.setGuiche(_tmpGuiche);
        final Date _tmpData;
        final Long _tmp;
        // Date columns are tested with isNull first because getLong returns a primitive and cannot
        // report NULL, which would erase the difference between no date and a stored number.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _tmpData = DateTypeConverters.toDate(_tmp);
        _item.setData(_tmpData);
        final Date _tmpDataChamou;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _tmpDataChamou = DateTypeConverters.toDate(_tmp_1);
        _item.setDataChamou(_tmpDataChamou);
        final String _tmpUsuario;
        _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        _item.setUsuario(_tmpUsuario);
        final int _tmpSincronizado;
        _tmpSincronizado = _cursor.getInt(_cursorIndexOfSincronizado);
        _item.setSincronizado(_tmpSincronizado);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _item.setIdPlayer(_tmpIdPlayer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement frees both even when the mapping above
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RelatorioSenha> loadAllByIds(final int[] idRelatorioSenha) {
    // One ? is appended per id: for ids {3, 7} the SQL becomes SELECT * FROM RelatorioSenha WHERE
    // id IN (?,?), with 3 bound at position 1 and 7 at position 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RelatorioSenha WHERE id IN (");
    // A null array throws NullPointerException here. An empty one yields IN (), which SQLite
    // treats as matching nothing, so the method returns an empty list.
    final int _inputSize = idRelatorioSenha.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions are 1-based, so the counter starts at 1 and advances once per id.
    int _argIndex = 1;
    // Duplicate ids are bound twice but still match each row once, since IN only tests membership.
    for (int _item : idRelatorioSenha) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfFila = _cursor.getColumnIndexOrThrow("fila");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfUsuario = _cursor.getColumnIndexOrThrow("usuario");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("sincronizado");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final List<RelatorioSenha> _result = new ArrayList<RelatorioSenha>(_cursor.getCount());
      // Row mapping is the same as in getAll; rows arrive in no set order, not in the order of the
      // id array.
      while (_cursor.moveToNext()) {
        final RelatorioSenha _item_1;
        _item_1 = new RelatorioSenha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpNumero;
        _tmpNumero = _cursor.getInt(_cursorIndexOfNumero);
        _item_1.setNumero(_tmpNumero);
        final String _tmpFila;
        _tmpFila = _cursor.getString(_cursorIndexOfFila);
        _item_1.setFila(_tmpFila);
        final String _tmpPrefixo;
        _tmpPrefixo = _cursor.getString(_cursorIndexOfPrefixo);
        _item_1.setPrefixo(_tmpPrefixo);
        final String _tmpGuiche;
        _tmpGuiche = _cursor.getString(_cursorIndexOfGuiche);
        _item_1.setGuiche(_tmpGuiche);
        final Date _tmpData;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _tmpData = DateTypeConverters.toDate(_tmp);
        _item_1.setData(_tmpData);
        final Date _tmpDataChamou;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _tmpDataChamou = DateTypeConverters.toDate(_tmp_1);
        _item_1.setDataChamou(_tmpDataChamou);
        final String _tmpUsuario;
        _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        _item_1.setUsuario(_tmpUsuario);
        final int _tmpSincronizado;
        _tmpSincronizado = _cursor.getInt(_cursorIndexOfSincronizado);
        _item_1.setSincronizado(_tmpSincronizado);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _item_1.setIdPlayer(_tmpIdPlayer);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RelatorioSenha loadById(final int idRelatorioSenha) {
    final String _sql = "SELECT * FROM RelatorioSenha WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, so any int value is accepted.
    _statement.bindLong(_argIndex, idRelatorioSenha);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfFila = _cursor.getColumnIndexOrThrow("fila");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfUsuario = _cursor.getColumnIndexOrThrow("usuario");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("sincronizado");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final RelatorioSenha _result;
      // Only the first row is read. When no row has the id, the method returns null instead of
      // throwing, so callers must check the result.
      if(_cursor.moveToFirst()) {
        _result = new RelatorioSenha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpNumero;
        _tmpNumero = _cursor.getInt(_cursorIndexOfNumero);
        _result.setNumero(_tmpNumero);
        final String _tmpFila;
        _tmpFila = _cursor.getString(_cursorIndexOfFila);
        _result.setFila(_tmpFila);
        final String _tmpPrefixo;
        _tmpPrefixo = _cursor.getString(_cursorIndexOfPrefixo);
        _result.setPrefixo(_tmpPrefixo);
        final String _tmpGuiche;
        _tmpGuiche = _cursor.getString(_cursorIndexOfGuiche);
        _result.setGuiche(_tmpGuiche);
        final Date _tmpData;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _tmpData = DateTypeConverters.toDate(_tmp);
        _result.setData(_tmpData);
        final Date _tmpDataChamou;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _tmpDataChamou = DateTypeConverters.toDate(_tmp_1);
        _result.setDataChamou(_tmpDataChamou);
        final String _tmpUsuario;
        _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        _result.setUsuario(_tmpUsuario);
        final int _tmpSincronizado;
        _tmpSincronizado = _cursor.getInt(_cursorIndexOfSincronizado);
        _result.setSincronizado(_tmpSincronizado);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _result.setIdPlayer(_tmpIdPlayer);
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
  public List<RelatorioSenha> getAllAsync() {
    // Only rows whose sincronizado column is exactly 0 are returned; the query runs on the
    // caller's thread and blocks until every row has been read.
    final String _sql = "SELECT * FROM RelatorioSenha where sincronizado= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfFila = _cursor.getColumnIndexOrThrow("fila");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfUsuario = _cursor.getColumnIndexOrThrow("usuario");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("sincronizado");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final List<RelatorioSenha> _result = new ArrayList<RelatorioSenha>(_cursor.getCount());
      // Same field-by-field mapping as getAll, including the isNull checks that keep missing dates
      // as null.
      while (_cursor.moveToNext()) {
        final RelatorioSenha _item;
        _item = new RelatorioSenha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNumero;
        _tmpNumero = _cursor.getInt(_cursorIndexOfNumero);
        _item.setNumero(_tmpNumero);
        final String _tmpFila;
        _tmpFila = _cursor.getString(_cursorIndexOfFila);
        _item.setFila(_tmpFila);
        final String _tmpPrefixo;
        _tmpPrefixo = _cursor.getString(_cursorIndexOfPrefixo);
        _item.setPrefixo(_tmpPrefixo);
        final String _tmpGuiche;
        _tmpGuiche = _cursor.getString(_cursorIndexOfGuiche);
        _item.setGuiche(_tmpGuiche);
        final Date _tmpData;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _tmpData = DateTypeConverters.toDate(_tmp);
        _item.setData(_tmpData);
        final Date _tmpDataChamou;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _tmpDataChamou = DateTypeConverters.toDate(_tmp_1);
        _item.setDataChamou(_tmpDataChamou);
        final String _tmpUsuario;
        _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        _item.setUsuario(_tmpUsuario);
        final int _tmpSincronizado;
        _tmpSincronizado = _cursor.getInt(_cursorIndexOfSincronizado);
        _item.setSincronizado(_tmpSincronizado);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _item.setIdPlayer(_tmpIdPlayer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
