/*
 * Implements RelatorioMidiaDao on a Room database, mapping each RelatorioMidia to a row of the
 * seven-column RelatorioMidia table. Writes use statement adapters built once in the constructor,
 * and each write runs in its own transaction that rolls back if it throws. Reads acquire a
 * RoomSQLiteQuery and turn every cursor row into a new RelatorioMidia with the same
 * column-to-setter steps. Each read closes its cursor and releases its query in finally. The hora
 * column holds the Long produced by DateTypeConverters, and sincronizado holds 1 or 0.
 */
package br.com.valtania.tvmidiaplayer.Model.Relatorio;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.valtania.tvmidiaplayer.Util.DateTypeConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RelatorioMidiaDao_Impl implements RelatorioMidiaDao {
  /**
   * The database that every adapter, shared statement and query here is bound to. It also runs the
   * transactions and opens the cursors.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert. It binds a RelatorioMidia to the seven placeholders of
   * its INSERT.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRelatorioMidia;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRelatorioMidia;

  /**
   * Shared prepared DELETE of every row. It is acquired and released around each clear call so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RelatorioMidiaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelatorioMidia = new EntityInsertionAdapter<RelatorioMidia>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a zero id as NULL, so SQLite can assign a key for a new row. OR
        // REPLACE overwrites a row that already has the same id, so inserting a stored report
        // again updates it instead of failing.
        return "INSERT OR REPLACE INTO `RelatorioMidia`(`id`,`idPlayer`,`idMidia`,`idCampanha`,`duracao`,`hora`,`sincronizado`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelatorioMidia value) {
        // Indexes are 1-based and follow the column order of the INSERT above. Reordering either
        // side would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdPlayer());
        stmt.bindLong(3, value.getIdMidia());
        stmt.bindLong(4, value.getIdCampanha());
        stmt.bindLong(5, value.getDuracao());
        final Long _tmp;
        _tmp = DateTypeConverters.fromDate(value.getHora());
        // A null converted time is bound as SQL NULL, which the readers pass back to
        // DateTypeConverters.toDate as a null Long.
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp_1 = value.isSincronizado() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    // Built once and reused for every deletion. Only the id is bound.
    this.__deletionAdapterOfRelatorioMidia = new EntityDeletionOrUpdateAdapter<RelatorioMidia>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed object need not match
        // the stored row. An id with no row deletes nothing.
        return "DELETE FROM `RelatorioMidia` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelatorioMidia value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RelatorioMidia";
        return _query;
      }
    };
  }

  @Override
  public void insert(RelatorioMidia... relatorioMidias) {
    // The whole varargs array is written in one transaction, so if one row fails, none of them are
    // kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelatorioMidia.insert(relatorioMidias);
      // Marking success before endTransaction makes it commit. If the insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<RelatorioMidia> relatorioMidias) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelatorioMidia.insert(relatorioMidias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RelatorioMidia relatorioMidias) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelatorioMidia.handle(relatorioMidias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<RelatorioMidia> relatorioMidias) {
    __db.beginTransaction();
    try {
      // Deletes every element of the list in one transaction. RelatorioController calls this after
      // the server accepts an upload.
      __deletionAdapterOfRelatorioMidia.handleMultiple(relatorioMidias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is handed back even if the delete throws.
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
  public List<RelatorioMidia> getAll() {
    final String _sql = "SELECT * FROM RelatorioMidia";
    // Zero bind arguments. The query object goes back to Room's pool through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query, so SELECT * keeps working if the
      // table's column order changes. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfDuracao = _cursor.getColumnIndexOrThrow("duracao");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("hora");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("sincronizado");
      // Presized to the cursor's row count, so the list does not grow while it is filled.
      final List<RelatorioMidia> _result = new ArrayList<RelatorioMidia>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty table gives an empty list, not null.
      while(_cursor.moveToNext()) {
        final RelatorioMidia _item;
        _item = new RelatorioMidia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _item.setIdPlayer(_tmpIdPlayer);
        final int _tmpIdMidia;
        _tmpIdMidia = _cursor.getInt(_cursorIndexOfIdMidia);
        _item.setIdMidia(_tmpIdMidia);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _item.setIdCampanha(_tmpIdCampanha);
        final int _tmpDuracao;
        _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
        _item.setDuracao(_tmpDuracao);
        final Date _tmpHora;
        final Long _tmp;
        // A NULL hora is read as a null Long rather than through getLong alone, which cannot
        // signal NULL.
        if (_cursor.isNull(_cursorIndexOfHora)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfHora);
        }
        _tmpHora = DateTypeConverters.toDate(_tmp);
        _item.setHora(_tmpHora);
        final boolean _tmpSincronizado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
        // Any non-zero value becomes true: 1 gives true and 0 gives false.
        _tmpSincronizado = _tmp_1 != 0;
        _item.setSincronizado(_tmpSincronizado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RelatorioMidia> loadAllByIds(int[] idRelatorioMidia) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is written per id. For ids {4, 7} the SQL becomes SELECT * FROM
    // RelatorioMidia WHERE id IN (?,?), and positions 1 and 2 receive 4 and 7.
    _stringBuilder.append("SELECT * FROM RelatorioMidia WHERE id IN (");
    final int _inputSize = idRelatorioMidia.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids and must match the placeholders written above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and follows array order. Ids with no matching row are simply
    // absent from the result.
    for (int _item : idRelatorioMidia) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Results follow the database's row order, not the order of the id array.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfDuracao = _cursor.getColumnIndexOrThrow("duracao");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("hora");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("sincronizado");
      final List<RelatorioMidia> _result = new ArrayList<RelatorioMidia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RelatorioMidia _item_1;
        _item_1 = new RelatorioMidia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _item_1.setIdPlayer(_tmpIdPlayer);
        final int _tmpIdMidia;
        _tmpIdMidia = _cursor.getInt(_cursorIndexOfIdMidia);
        _item_1.setIdMidia(_tmpIdMidia);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _item_1.setIdCampanha(_tmpIdCampanha);
        final int _tmpDuracao;
        _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
        _item_1.setDuracao(_tmpDuracao);
        final Date _tmpHora;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfHora)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfHora);
        }
        _tmpHora = DateTypeConverters.toDate(_tmp);
        _item_1.setHora(_tmpHora);
        final boolean _tmpSincronizado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
        _tmpSincronizado = _tmp_1 != 0;
        _item_1.setSincronizado(_tmpSincronizado);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RelatorioMidia loadById(int idRelatorioMidia) {
    final String _sql = "SELECT * FROM RelatorioMidia WHERE id = ?";
    // One bind argument, the id, placed at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idRelatorioMidia);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfDuracao = _cursor.getColumnIndexOrThrow("duracao");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("hora");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("sincronizado");
      final RelatorioMidia _result;
      // Only the first row is read. A missing id yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new RelatorioMidia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _result.setIdPlayer(_tmpIdPlayer);
        final int _tmpIdMidia;
        _tmpIdMidia = _cursor.getInt(_cursorIndexOfIdMidia);
        _result.setIdMidia(_tmpIdMidia);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _result.setIdCampanha(_tmpIdCampanha);
        final int _tmpDuracao;
        _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
        _result.setDuracao(_tmpDuracao);
        final Date _tmpHora;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfHora)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfHora);
        }
        _tmpHora = DateTypeConverters.toDate(_tmp);
        _result.setHora(_tmpHora);
        final boolean _tmpSincronizado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
        _tmpSincronizado = _tmp_1 != 0;
        _result.setSincronizado(_tmpSincronizado);
      } else {
        // Callers must handle this null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RelatorioMidia> getAllAsync() {
    // Returns only rows whose sincronizado is 0. The query runs on the calling thread, and
    // RelatorioController calls it from doInBackground.
    final String _sql = "SELECT * FROM RelatorioMidia where sincronizado= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdPlayer = _cursor.getColumnIndexOrThrow("idPlayer");
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfDuracao = _cursor.getColumnIndexOrThrow("duracao");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("hora");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("sincronizado");
      // No ORDER BY is given, so rows come back in whatever order SQLite scans them.
      final List<RelatorioMidia> _result = new ArrayList<RelatorioMidia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RelatorioMidia _item;
        _item = new RelatorioMidia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIdPlayer;
        _tmpIdPlayer = _cursor.getInt(_cursorIndexOfIdPlayer);
        _item.setIdPlayer(_tmpIdPlayer);
        final int _tmpIdMidia;
        _tmpIdMidia = _cursor.getInt(_cursorIndexOfIdMidia);
        _item.setIdMidia(_tmpIdMidia);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _item.setIdCampanha(_tmpIdCampanha);
        final int _tmpDuracao;
        _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
        _item.setDuracao(_tmpDuracao);
        final Date _tmpHora;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfHora)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfHora);
        }
        _tmpHora = DateTypeConverters.toDate(_tmp);
        _item.setHora(_tmpHora);
        final boolean _tmpSincronizado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
        _tmpSincronizado = _tmp_1 != 0;
        _item.setSincronizado(_tmpSincronizado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
