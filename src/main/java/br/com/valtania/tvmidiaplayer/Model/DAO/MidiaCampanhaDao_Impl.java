/*
 * Stores and reads MidiaCampanha rows in a Room-backed SQLite table. The constructor builds three
 * statement holders once: insert-or-replace, delete-by-id and delete-all. Each write method wraps
 * its statement in a database transaction, which commits only if setTransactionSuccessful runs
 * before endTransaction. The read methods build a RoomSQLiteQuery, bind its arguments, walk the
 * returned Cursor and copy each row's six columns into a new MidiaCampanha through its setters.
 * Every cursor and query is closed or released in a finally block, so results are fully built
 * before they are returned.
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

import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MidiaCampanhaDao_Impl implements MidiaCampanhaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMidiaCampanha;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMidiaCampanha;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MidiaCampanhaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The six placeholders are bound in column order: id, idCampanha, idMidia, posicao, duracao,
    // linkVerMais. INSERT OR REPLACE means an existing row with the same id is removed and the new
    // values take its place.
    this.__insertionAdapterOfMidiaCampanha = new EntityInsertionAdapter<MidiaCampanha>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MidiaCampanha`(`id`,`idCampanha`,`idMidia`,`posicao`,`duracao`,`linkVerMais`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MidiaCampanha value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdCampanha());
        stmt.bindLong(3, value.getIdMidia());
        stmt.bindLong(4, value.getPosicao());
        stmt.bindLong(5, value.getDuracao());
        // linkVerMais is the only field that can be absent here; a null value is written as SQL
        // NULL instead of going through bindString.
        if (value.getLinkVerMais() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLinkVerMais());
        }
      }
    };
    // Only the id is bound, so deletion matches on the primary key alone and the object's other
    // fields are ignored; an id with no row deletes nothing.
    this.__deletionAdapterOfMidiaCampanha = new EntityDeletionOrUpdateAdapter<MidiaCampanha>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MidiaCampanha` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MidiaCampanha value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Holder for the unconditional delete used by clear(); acquire and release let repeated calls
    // reuse one compiled statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MidiaCampanha";
        return _query;
      }
    };
  }

  @Override
  public void insert(MidiaCampanha... MidiaCampanhas) {
    // The whole varargs batch runs in one transaction: if any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMidiaCampanha.insert(MidiaCampanhas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<MidiaCampanha> MidiaCampanhas) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing behaviour as insert, for a List; an empty list commits with no rows
      // written.
      __insertionAdapterOfMidiaCampanha.insert(MidiaCampanhas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MidiaCampanha MidiaCampanha) {
    __db.beginTransaction();
    try {
      // handle binds this object's id and runs the DELETE once.
      __deletionAdapterOfMidiaCampanha.handle(MidiaCampanha);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the count of affected rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<MidiaCampanha> getAll() {
    // Sorted by posicao ascending; SQLite does not fix the relative order of rows that share a
    // posicao.
    final String _sql = "SELECT * FROM MidiaCampanha order by posicao";
    // No bind arguments. The pooled query object is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read, so a missing column
      // fails here with IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfPosicao = _cursor.getColumnIndexOrThrow("posicao");
      final int _cursorIndexOfDuracao = _cursor.getColumnIndexOrThrow("duracao");
      final int _cursorIndexOfLinkVerMais = _cursor.getColumnIndexOrThrow("linkVerMais");
      // The list is sized from the cursor's row count; an empty table gives an empty list, not
      // null.
      final List<MidiaCampanha> _result = new ArrayList<MidiaCampanha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MidiaCampanha _item;
        _item = new MidiaCampanha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _item.setIdCampanha(_tmpIdCampanha);
        final int _tmpIdMidia;
        _tmpIdMidia = _cursor.getInt(_cursorIndexOfIdMidia);
        _item.setIdMidia(_tmpIdMidia);
        final int _tmpPosicao;
        _tmpPosicao = _cursor.getInt(_cursorIndexOfPosicao);
        _item.setPosicao(_tmpPosicao);
        final int _tmpDuracao;
        _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
        _item.setDuracao(_tmpDuracao);
        final String _tmpLinkVerMais;
        _tmpLinkVerMais = _cursor.getString(_cursorIndexOfLinkVerMais);
        _item.setLinkVerMais(_tmpLinkVerMais);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MidiaCampanha> loadAllByIds(int[] idMidiaCampanha) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id. For example, an array of 3 ids yields "WHERE id IN
    // (?,?,?)" with the ids bound to positions 1 to 3 in array order.
    _stringBuilder.append("SELECT * FROM MidiaCampanha WHERE id IN (");
    // The array must not be null, because its length is read before anything else.
    final int _inputSize = idMidiaCampanha.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A duplicated id is bound twice, but its row is still returned once, since IN only tests
    // membership. The result has no ORDER BY, so it does not follow the input array's order.
    for (int _item : idMidiaCampanha) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfPosicao = _cursor.getColumnIndexOrThrow("posicao");
      final int _cursorIndexOfDuracao = _cursor.getColumnIndexOrThrow("duracao");
      final int _cursorIndexOfLinkVerMais = _cursor.getColumnIndexOrThrow("linkVerMais");
      final List<MidiaCampanha> _result = new ArrayList<MidiaCampanha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MidiaCampanha _item_1;
        _item_1 = new MidiaCampanha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _item_1.setIdCampanha(_tmpIdCampanha);
        final int _tmpIdMidia;
        _tmpIdMidia = _cursor.getInt(_cursorIndexOfIdMidia);
        _item_1.setIdMidia(_tmpIdMidia);
        final int _tmpPosicao;
        _tmpPosicao = _cursor.getInt(_cursorIndexOfPosicao);
        _item_1.setPosicao(_tmpPosicao);
        final int _tmpDuracao;
        _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
        _item_1.setDuracao(_tmpDuracao);
        final String _tmpLinkVerMais;
        _tmpLinkVerMais = _cursor.getString(_cursorIndexOfLinkVerMais);
        _item_1.setLinkVerMais(_tmpLinkVerMais);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MidiaCampanha loadById(int idMidiaCampanha) {
    // Exact match on the primary key, so at most one row can come back.
    final String _sql = "SELECT * FROM MidiaCampanha WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idMidiaCampanha);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfPosicao = _cursor.getColumnIndexOrThrow("posicao");
      final int _cursorIndexOfDuracao = _cursor.getColumnIndexOrThrow("duracao");
      final int _cursorIndexOfLinkVerMais = _cursor.getColumnIndexOrThrow("linkVerMais");
      final MidiaCampanha _result;
      // Only the first row is read. When no row has this id, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new MidiaCampanha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _result.setIdCampanha(_tmpIdCampanha);
        final int _tmpIdMidia;
        _tmpIdMidia = _cursor.getInt(_cursorIndexOfIdMidia);
        _result.setIdMidia(_tmpIdMidia);
        final int _tmpPosicao;
        _tmpPosicao = _cursor.getInt(_cursorIndexOfPosicao);
        _result.setPosicao(_tmpPosicao);
        final int _tmpDuracao;
        _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
        _result.setDuracao(_tmpDuracao);
        final String _tmpLinkVerMais;
        _tmpLinkVerMais = _cursor.getString(_cursorIndexOfLinkVerMais);
        _result.setLinkVerMais(_tmpLinkVerMais);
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
  public List<MidiaCampanha> loadByIdCampanha(int idCampanha) {
    // Returns one campaign's items ordered by posicao. For example, for idCampanha 5 with rows at
    // posicao 2, 0 and 1, the list comes back as 0, 1, 2.
    final String _sql = "SELECT * FROM MidiaCampanha WHERE idCampanha = ? order by posicao";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCampanha);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdCampanha = _cursor.getColumnIndexOrThrow("idCampanha");
      final int _cursorIndexOfIdMidia = _cursor.getColumnIndexOrThrow("idMidia");
      final int _cursorIndexOfPosicao = _cursor.getColumnIndexOrThrow("posicao");
      final int _cursorIndexOfDuracao = _cursor.getColumnIndexOrThrow("duracao");
      final int _cursorIndexOfLinkVerMais = _cursor.getColumnIndexOrThrow("linkVerMais");
      // An unknown idCampanha gives an empty list, not null.
      final List<MidiaCampanha> _result = new ArrayList<MidiaCampanha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MidiaCampanha _item;
        _item = new MidiaCampanha();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIdCampanha;
        _tmpIdCampanha = _cursor.getInt(_cursorIndexOfIdCampanha);
        _item.setIdCampanha(_tmpIdCampanha);
        final int _tmpIdMidia;
        _tmpIdMidia = _cursor.getInt(_cursorIndexOfIdMidia);
        _item.setIdMidia(_tmpIdMidia);
        final int _tmpPosicao;
        _tmpPosicao = _cursor.getInt(_cursorIndexOfPosicao);
        _item.setPosicao(_tmpPosicao);
        final int _tmpDuracao;
        _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
        _item.setDuracao(_tmpDuracao);
        final String _tmpLinkVerMais;
        _tmpLinkVerMais = _cursor.getString(_cursorIndexOfLinkVerMais);
        _item.setLinkVerMais(_tmpLinkVerMais);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
