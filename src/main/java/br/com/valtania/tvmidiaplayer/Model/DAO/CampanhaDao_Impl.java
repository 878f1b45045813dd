/*
 * Carries out every CampanhaDao operation against the RoomDatabase given to the constructor. It
 * follows the same pattern as the Agendamento implementation: statement helpers built once, and
 * writes wrapped in a transaction that commits only if no exception escapes. Reads map each Cursor
 * row onto a new Campanha from its three columns. loadAllNames instead copies the single descricao
 * column straight into a String array.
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

import br.com.valtania.tvmidiaplayer.Model.Campanha;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CampanhaDao_Impl implements CampanhaDao {
  /**
   * Every helper and query here shares this one database and its transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCampanha;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCampanha;

  /**
   * Pooled statement for clear(); it is acquired per call and released after the transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CampanhaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCampanha = new EntityInsertionAdapter<Campanha>(__db) {
      @Override
      public String createQuery() {
        // Column order sets the bind indexes below: id 1, idUsuario 2, descricao 3.
        return "INSERT OR REPLACE INTO `Campanha`(`id`,`idUsuario`,`descricao`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Campanha value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdUsuario());
        // A null descricao is bound as SQL NULL, since bindString cannot take null.
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
      }
    };
    this.__deletionAdapterOfCampanha = new EntityDeletionOrUpdateAdapter<Campanha>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only; the other fields of the passed Campanha are ignored.
        return "DELETE FROM `Campanha` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Campanha value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Campanha";
        return _query;
      }
    };
  }

  @Override
  public void insert(Campanha... Campanhas) {
    __db.beginTransaction();
    try {
      // An exception from the adapter skips setTransactionSuccessful, so endTransaction rolls back
      // every row of this call.
      __insertionAdapterOfCampanha.insert(Campanhas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Campanha> Campanhas) {
    __db.beginTransaction();
    try {
      // Same path as insert, for a List instead of varargs.
      __insertionAdapterOfCampanha.insert(Campanhas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Campanha Campanha) {
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches; an unknown id changes nothing.
      __deletionAdapterOfCampanha.handle(Campanha);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement returns to the pool even on failure.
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
  public List<Campanha> getAll() {
    final String _sql = "SELECT * FROM Campanha";
    // No arguments; the query object is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      // Presized to the row count; an empty table gives an empty list.
      final List<Campanha> _result = new ArrayList<Campanha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Campanha _item;
        _item = new Campanha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIdUsuario;
        _tmpIdUsuario = _cursor.getInt(_cursorIndexOfIdUsuario);
        _item.setIdUsuario(_tmpIdUsuario);
        final String _tmpDescricao;
        // A NULL descricao comes back as null on the Campanha.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed whether the mapping completes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Campanha> loadAllByIds(int[] idCampanha) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Campanha WHERE id IN (");
    // A null array throws NullPointerException here.
    final int _inputSize = idCampanha.length;
    // For ids {4, 9, 4} the SQL becomes SELECT * FROM Campanha WHERE id IN (?,?,?) with _argCount
    // 3. The duplicate 4 still matches its row only once.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order starting at index 1, matching the placeholder order.
    for (int _item : idCampanha) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final List<Campanha> _result = new ArrayList<Campanha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Campanha _item_1;
        _item_1 = new Campanha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpIdUsuario;
        _tmpIdUsuario = _cursor.getInt(_cursorIndexOfIdUsuario);
        _item_1.setIdUsuario(_tmpIdUsuario);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item_1.setDescricao(_tmpDescricao);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Campanha loadById(int idCampanha) {
    final String _sql = "SELECT * FROM Campanha WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCampanha);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final Campanha _result;
      // Reads only the first matching row; no match returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new Campanha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpIdUsuario;
        _tmpIdUsuario = _cursor.getInt(_cursorIndexOfIdUsuario);
        _result.setIdUsuario(_tmpIdUsuario);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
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
  public List<Campanha> loadByIdUsuario(int idUsuario) {
    // Same mapping as getAll, limited to rows with the given idUsuario; no match gives an empty
    // list.
    final String _sql = "SELECT * FROM Campanha WHERE idUsuario = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idUsuario);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final List<Campanha> _result = new ArrayList<Campanha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Campanha _item;
        _item = new Campanha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIdUsuario;
        _tmpIdUsuario = _cursor.getInt(_cursorIndexOfIdUsuario);
        _item.setIdUsuario(_tmpIdUsuario);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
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
    final String _sql = "SELECT descricao FROM Campanha";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The array is sized to the row count before reading, so it is empty for an empty table.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is descricao, the only column selected; a NULL value leaves a null entry in the
        // array.
        _item = _cursor.getString(0);
        _result[_index] = _item;
        // _index advances once per row, so after the loop it equals the array length.
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
