/*
 * Implements CategoriaDao over a RoomDatabase. The constructor builds the insert and delete
 * adapters and the shared statements once, and every call reuses them. Each write runs in a
 * transaction that is marked successful only after the statement finishes, so an exception rolls
 * it back. Each read maps cursor rows into Categoria objects by column index, then closes the
 * cursor and releases the query in a finally block.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.valtania.tvmidiaplayer.Model.Senhas.Categoria;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriaDao_Impl implements CategoriaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoria;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoria;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public CategoriaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoria = new EntityInsertionAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of 0; any other id is inserted as given.
        return "INSERT OR ABORT INTO `Categoria`(`id`,`descricao`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        stmt.bindLong(1, value.getId());
        // A null description is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
      }
    };
    this.__deletionAdapterOfCategoria = new EntityDeletionOrUpdateAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Categoria` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        // Only the id is bound, so deletion matches by key and ignores the description.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Categoria";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Categoria where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Categoria... categorias) {
    // All entities go in one transaction. If the second of three collides on id, ABORT throws and
    // setTransactionSuccessful is skipped, so endTransaction also rolls back the first.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoria.insert(categorias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Categoria categoria) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoria.handle(categoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The shared statement is acquired before the transaction and released in finally, so the next
    // call can reuse it.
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
  public void deleteById(String idCategoria) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL, and "id = NULL" is never true in SQL, so no row is deleted.
      if (idCategoria == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, idCategoria);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<Categoria> getAll() {
    final String _sql = "SELECT * from categoria";
    // The query takes no arguments. The lowercase table name still matches Categoria because
    // SQLite table names are case-insensitive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      // Column indexes are looked up once before the loop. An empty table yields an empty list,
      // not null.
      final List<Categoria> _result = new ArrayList<Categoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Categoria _item;
        _item = new Categoria();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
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
  public Categoria getById(int idCategoria) {
    final String _sql = "SELECT * FROM Categoria where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCategoria);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final Categoria _result;
      // Only the first row is read; with no matching row the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Categoria();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
}
