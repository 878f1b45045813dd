/*
 * Stores and reads Midia rows through a Room database. Writes use three statements built once in
 * the constructor: an insert-or-replace, a delete keyed on idMidia, and a delete of the whole
 * table. Each write runs inside a transaction that is marked successful only after the statement
 * completes, so a thrown exception rolls the whole call back. Reads build a RoomSQLiteQuery, bind
 * arguments by 1-based position, run it on the shared database and copy each cursor row into a new
 * Midia, turning the two date columns back into dates through DateTypeConverters. Every read
 * closes its cursor and releases its query in a finally block, even when mapping a row throws.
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

import br.com.valtania.tvmidiaplayer.Model.Midia;
import br.com.valtania.tvmidiaplayer.Util.DateTypeConverters;

import java.util.ArrayList;
import java.util.List;

public final class MidiaDao_Impl implements MidiaDao {
  /**
   * Shared database behind every adapter and query. Each write opens and ends its transaction on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert. The bind order in bind() must match the column list in
   * createQuery().
   */
  private final EntityInsertionAdapter __insertionAdapterOfMidia;

  /**
   * Deletes by idMidia only. The other fields of the passed Midia are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMidia;

  /**
   * Acquired and released around each clear() call, which lets the compiled statement be reused
   * across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MidiaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMidia = new EntityInsertionAdapter<Midia>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key overwrites the existing
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `Midia`(`idMidia`,`idUsuario`,`descricao`,`endereco`,`tipo`,`tipoRss`,`data`,`arquivoLocal`,`arquivo`,`dataExcluir`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Midia value) {
        // Positions 1 to 10 follow the column order of the INSERT. The two ids are bound as plain
        // numbers with no null branch. Every other field binds SQL NULL when its getter returns
        // null.
        stmt.bindLong(1, value.getIdMidia());
        stmt.bindLong(2, value.getIdUsuario());
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        if (value.getEndereco() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndereco());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTipo());
        }
        if (value.getTipoRss() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTipoRss());
        }
        final Long _tmp;
        // The date is stored as the Long that DateTypeConverters produces. A null from the
        // converter is written as SQL NULL rather than a number.
        _tmp = DateTypeConverters.fromDate(value.getData());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getArquivoLocal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArquivoLocal());
        }
        if (value.getArquivo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArquivo());
        }
        final Long _tmp_1;
        _tmp_1 = DateTypeConverters.fromDate(value.getDataExcluir());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfMidia = new EntityDeletionOrUpdateAdapter<Midia>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Midia` WHERE `idMidia` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Midia value) {
        // The only parameter of the DELETE, so two Midia objects with the same idMidia delete the
        // same row.
        stmt.bindLong(1, value.getIdMidia());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in Midia is removed.
        final String _query = "DELETE FROM Midia";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Midia... Midias) {
    // The whole varargs array is written in one transaction. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted
    // in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMidia.insert(Midias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Midia> Midias) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing behavior as insert, applied to a List.
      __insertionAdapterOfMidia.insert(Midias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Midia Midia) {
    __db.beginTransaction();
    try {
      // Deletes the row matching this object's idMidia. If no row matches, nothing is removed and
      // no error is raised.
      __deletionAdapterOfMidia.handle(Midia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction opens. It is released in finally after
    // endTransaction, so it goes back to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<Midia> getAll() {
    // Reads the whole table with no ordering, so the row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM Midia";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws before any row is read.
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfEndereco = _cursor.getColumnIndexOrThrow("endereco");
      final int _cursorIndexOfTipo = _cursor.getColumnIndexOrThrow("tipo");
      final int _cursorIndexOfTipoRss = _cursor.getColumnIndexOrThrow("tipoRss");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfArquivoLocal = _cursor.getColumnIndexOrThrow("arquivoLocal");
      final int _cursorIndexOfArquivo = _cursor.getColumnIndexOrThrow("arquivo");
      final int _cursorIndexOfDataExcluir = _cursor.getColumnIndexOrThrow("dataExcluir");
      // The list is presized to the cursor's row count, so adding every row never grows it.
      final List<Midia> _result = new ArrayList<Midia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Midia _item;
        _item = new Midia();
        _item.setIdMidia(_cursor.getInt(_cursorIndexOfIdMidia));
        _item.setIdUsuario(_cursor.getInt(_cursorIndexOfIdUsuario));
        _item.setDescricao(_cursor.getString(_cursorIndexOfDescricao));
        _item.setEndereco(_cursor.getString(_cursorIndexOfEndereco));
        _item.setTipo(_cursor.getString(_cursorIndexOfTipo));
        _item.setTipoRss(_cursor.getString(_cursorIndexOfTipoRss));
        final Long _tmp;
        // getLong cannot report NULL. This check keeps an absent date as null instead of turning
        // it into a number and then a date.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _item.setData(DateTypeConverters.toDate(_tmp));
        _item.setArquivoLocal(_cursor.getString(_cursorIndexOfArquivoLocal));
        _item.setArquivo(_cursor.getString(_cursorIndexOfArquivo));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataExcluir)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataExcluir);
        }
        _item.setDataExcluir(DateTypeConverters.toDate(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Midia> loadAllByIds(final int[] idMidia) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN list with one placeholder per id. For example, ids {4, 7, 9} give "IN (?,?,?)",
    // an argCount of 3, and the ids bound at positions 1, 2 and 3. A null array throws at
    // idMidia.length. Duplicate ids do not duplicate result rows, because IN matches each row at
    // most once.
    _stringBuilder.append("SELECT * FROM Midia WHERE idMidia IN (");
    final int _inputSize = idMidia.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of arguments, so the count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are numbered from 1, so binding starts at 1 rather than 0.
    int _argIndex = 1;
    for (int _item : idMidia) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // From here on, rows are mapped exactly as in getAll. The result order follows the table, not
    // the order of the input array.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfEndereco = _cursor.getColumnIndexOrThrow("endereco");
      final int _cursorIndexOfTipo = _cursor.getColumnIndexOrThrow("tipo");
      final int _cursorIndexOfTipoRss = _cursor.getColumnIndexOrThrow("tipoRss");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfArquivoLocal = _cursor.getColumnIndexOrThrow("arquivoLocal");
      final int _cursorIndexOfArquivo = _cursor.getColumnIndexOrThrow("arquivo");
      final int _cursorIndexOfDataExcluir = _cursor.getColumnIndexOrThrow("dataExcluir");
      final List<Midia> _result = new ArrayList<Midia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Midia _item_1;
        _item_1 = new Midia();
        _item_1.setIdMidia(_cursor.getInt(_cursorIndexOfIdMidia));
        _item_1.setIdUsuario(_cursor.getInt(_cursorIndexOfIdUsuario));
        _item_1.setDescricao(_cursor.getString(_cursorIndexOfDescricao));
        _item_1.setEndereco(_cursor.getString(_cursorIndexOfEndereco));
        _item_1.setTipo(_cursor.getString(_cursorIndexOfTipo));
        _item_1.setTipoRss(_cursor.getString(_cursorIndexOfTipoRss));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _item_1.setData(DateTypeConverters.toDate(_tmp));
        _item_1.setArquivoLocal(_cursor.getString(_cursorIndexOfArquivoLocal));
        _item_1.setArquivo(_cursor.getString(_cursorIndexOfArquivo));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataExcluir)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataExcluir);
        }
        _item_1.setDataExcluir(DateTypeConverters.toDate(_tmp_1));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Midia loadById(final int idMidia) {
    // Looks up one Midia by idMidia.
    final String _sql = "SELECT * FROM Midia WHERE idMidia = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idMidia);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfEndereco = _cursor.getColumnIndexOrThrow("endereco");
      final int _cursorIndexOfTipo = _cursor.getColumnIndexOrThrow("tipo");
      final int _cursorIndexOfTipoRss = _cursor.getColumnIndexOrThrow("tipoRss");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfArquivoLocal = _cursor.getColumnIndexOrThrow("arquivoLocal");
      final int _cursorIndexOfArquivo = _cursor.getColumnIndexOrThrow("arquivo");
      final int _cursorIndexOfDataExcluir = _cursor.getColumnIndexOrThrow("dataExcluir");
      final Midia _result;
      // Only the first row is used. If no row matches, the method returns null, so callers must
      // check for null before using the result.
      if(_cursor.moveToFirst()) {
        _result = new Midia();
        _result.setIdMidia(_cursor.getInt(_cursorIndexOfIdMidia));
        _result.setIdUsuario(_cursor.getInt(_cursorIndexOfIdUsuario));
        _result.setDescricao(_cursor.getString(_cursorIndexOfDescricao));
        _result.setEndereco(_cursor.getString(_cursorIndexOfEndereco));
        _result.setTipo(_cursor.getString(_cursorIndexOfTipo));
        _result.setTipoRss(_cursor.getString(_cursorIndexOfTipoRss));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _result.setData(DateTypeConverters.toDate(_tmp));
        _result.setArquivoLocal(_cursor.getString(_cursorIndexOfArquivoLocal));
        _result.setArquivo(_cursor.getString(_cursorIndexOfArquivo));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataExcluir)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataExcluir);
        }
        _result.setDataExcluir(DateTypeConverters.toDate(_tmp_1));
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
  public List<Midia> loadByIdUsuario(final int idUsuario) {
    // Returns every Midia whose idUsuario matches, or an empty list when none do, never null.
    final String _sql = "SELECT * FROM Midia WHERE idUsuario = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idUsuario);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfEndereco = _cursor.getColumnIndexOrThrow("endereco");
      final int _cursorIndexOfTipo = _cursor.getColumnIndexOrThrow("tipo");
      final int _cursorIndexOfTipoRss = _cursor.getColumnIndexOrThrow("tipoRss");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfArquivoLocal = _cursor.getColumnIndexOrThrow("arquivoLocal");
      final int _cursorIndexOfArquivo = _cursor.getColumnIndexOrThrow("arquivo");
      final int _cursorIndexOfDataExcluir = _cursor.getColumnIndexOrThrow("dataExcluir");
      final List<Midia> _result = new ArrayList<Midia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Midia _item;
        _item = new Midia();
        _item.setIdMidia(_cursor.getInt(_cursorIndexOfIdMidia));
        _item.setIdUsuario(_cursor.getInt(_cursorIndexOfIdUsuario));
        _item.setDescricao(_cursor.getString(_cursorIndexOfDescricao));
        _item.setEndereco(_cursor.getString(_cursorIndexOfEndereco));
        _item.setTipo(_cursor.getString(_cursorIndexOfTipo));
        _item.setTipoRss(_cursor.getString(_cursorIndexOfTipoRss));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _item.setData(DateTypeConverters.toDate(_tmp));
        _item.setArquivoLocal(_cursor.getString(_cursorIndexOfArquivoLocal));
        _item.setArquivo(_cursor.getString(_cursorIndexOfArquivo));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataExcluir)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDataExcluir);
        }
        _item.setDataExcluir(DateTypeConverters.toDate(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] loadAllNames() {
    // Selects one column, which is why the loop reads position 0 instead of looking the column up
    // by name.
    final String _sql = "SELECT descricao FROM Midia";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The array is sized from the row count, so each row fills exactly one slot. A row with a
      // NULL descricao leaves a null entry at its position.
      String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        _result[_index] = _cursor.getString(0);
        ++_index;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
