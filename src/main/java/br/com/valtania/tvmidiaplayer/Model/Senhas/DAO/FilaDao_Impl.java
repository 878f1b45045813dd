/*
 * Implements FilaDao with the Room library, mapping Fila objects to the fila table and back. The
 * constructor builds one insertion adapter, one deletion adapter and six shared statements over
 * the same RoomDatabase. Each write method takes its statement, runs it inside a transaction and
 * gives it back in a finally block. Both getAll variants work out each queue's count of waiting
 * tickets and its category name by joining senha and categoria. getById instead reads the stored
 * columns directly, so the same Fila can come back with different senhas and categoria values
 * depending on which read path is used.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.valtania.tvmidiaplayer.Model.Senhas.Fila;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is set once in the constructor and shared by all calls; each statement is built from
 * fixed SQL whose ? placeholders are filled on each call.
 */
@SuppressWarnings("unchecked")
public final class FilaDao_Impl implements FilaDao {
  /**
   * Database that every adapter and statement is bound to; it also supplies the transactions and
   * cursors used by each method.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Fila> __insertionAdapterOfFila;

  private final EntityDeletionOrUpdateAdapter<Fila> __deletionAdapterOfFila;

  /**
   * Reusable compiled statements, one per single-statement write method; acquire hands one out and
   * release must give it back, which every caller does in a finally block so a failed update still
   * returns it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfAtualizarObservacao;

  private final SharedSQLiteStatement __preparedStmtOfAtualizarPreferencial;

  private final SharedSQLiteStatement __preparedStmtOfRemoverIdCategoria;

  private final SharedSQLiteStatement __preparedStmtOfAtualizarTempoLimite;

  public FilaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFila = new EntityInsertionAdapter<Fila>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a Fila whose id is still 0 is inserted
        // without an explicit key instead of with key 0. OR ABORT makes a conflicting row, such as
        // a duplicate id, raise an error rather than replace the existing row.
        return "INSERT OR ABORT INTO `Fila`(`id`,`descricao`,`observacao`,`prefixo`,`senhas`,`idCategoria`,`tempoLimite`,`categoria`,`desativarPreferencial`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fila value) {
        // Bind positions must follow the column list above: 1 is id, 2 descricao, 3 observacao, 4
        // prefixo, 5 senhas, 6 idCategoria, 7 tempoLimite, 8 categoria, 9 desativarPreferencial.
        // Reordering either side silently writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable text fields are bound with bindNull when absent; the same check repeats for
        // observacao, prefixo and categoria.
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObservacao());
        }
        if (value.getPrefixo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrefixo());
        }
        // Numeric fields are bound as they are, so an idCategoria of 0 is stored as 0, unlike id,
        // which the nullif above turns into NULL.
        stmt.bindLong(5, value.getSenhas());
        stmt.bindLong(6, value.getIdCategoria());
        stmt.bindLong(7, value.getTempoLimite());
        if (value.getCategoria() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoria());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the read methods turn any non-zero value back into
        // true.
        _tmp = value.isDesativarPreferencial() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfFila = new EntityDeletionOrUpdateAdapter<Fila>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the Fila passed to delete play no
        // part.
        return "DELETE FROM `Fila` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fila value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every queue row is removed.
        final String _query = "DELETE FROM fila";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fila where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAtualizarObservacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fila SET observacao= ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAtualizarPreferencial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fila SET desativarPreferencial= ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoverIdCategoria = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every queue of the given category to idCategoria 0, whatever their ids, rather
        // than deleting them.
        final String _query = "UPDATE fila SET idCategoria= 0 where idCategoria = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAtualizarTempoLimite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fila SET tempoLimite= ? where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Fila... filas) {
    // The whole varargs batch shares one transaction. If any row aborts, for example because ids 1
    // and 2 are passed and 2 already exists, the exception skips setTransactionSuccessful and
    // endTransaction rolls back row 1 too. An empty call commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFila.insert(filas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Fila fila) {
    __db.beginTransaction();
    try {
      // Deletes by the Fila's id; if no row has that id, nothing changes and no error is raised.
      __deletionAdapterOfFila.handle(fila);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, inside finally, so it is returned on both commit and rollback.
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
  public void deleteById(String idFila) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      // idFila arrives as a String and is compared with id. A null binds SQL NULL, and because id
      // = NULL is never true, no row is deleted.
      if (idFila == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, idFila);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void atualizarObservacao(String idFila, String observacao) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizarObservacao.acquire();
    __db.beginTransaction();
    try {
      // Placeholder 1 is the new observacao and placeholder 2 is the row id. A null observacao
      // clears the field, while a null idFila matches no row, so nothing is updated.
      if (observacao == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, observacao);
      }
      if (idFila == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, idFila);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizarObservacao.release(_stmt);
    }
  }

  @Override
  public void atualizarPreferencial(String idFila, boolean desativar) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizarPreferencial.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // Stored as 1 when desativar is true and 0 otherwise, matching the encoding used by insert
      // and the reads.
      _tmp = desativar ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (idFila == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idFila);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizarPreferencial.release(_stmt);
    }
  }

  @Override
  public void removerIdCategoria(String idCategoria) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoverIdCategoria.acquire();
    __db.beginTransaction();
    try {
      // A null idCategoria matches no row, so nothing is reset.
      if (idCategoria == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, idCategoria);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoverIdCategoria.release(_stmt);
    }
  }

  @Override
  public void atualizarTempoLimite(String idFila, int tempoLimite) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizarTempoLimite.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // tempoLimite fills the first placeholder with no range check, so zero or negative values
      // are stored as given.
      _stmt.bindLong(_argIndex, tempoLimite);
      _argIndex = 2;
      if (idFila == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idFila);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizarTempoLimite.release(_stmt);
    }
  }

  @Override
  public List<Fila> getAll() {
    // The first left join keeps only senha rows whose dataChamou is null. count(senha.idFila)
    // ignores the NULLs that the join produces for queues with no such rows, so those report 0,
    // not 1. For example, 5 tickets of which 2 were called gives senhas = 3. The second left join
    // supplies the category name, or NULL when idCategoria matches no categoria. group by fila.id
    // yields one row per queue.
    final String _sql = "SELECT fila.id,fila.descricao,fila.prefixo,count(senha.idFila) as 'senhas',fila.idCategoria ,fila.observacao as 'observacao',categoria.descricao as 'categoria',fila.desativarPreferencial,fila.tempoLimite FROM fila left join senha on(fila.id = senha.idFila and senha.dataChamou is  null) left join categoria on(fila.idCategoria = categoria.id ) group by fila.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails at once if the query stops producing a column under exactly
      // this alias, such as 'senhas' or 'categoria'.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfSenhas = _cursor.getColumnIndexOrThrow("senhas");
      final int _cursorIndexOfIdCategoria = _cursor.getColumnIndexOrThrow("idCategoria");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("categoria");
      final int _cursorIndexOfDesativarPreferencial = _cursor.getColumnIndexOrThrow("desativarPreferencial");
      final int _cursorIndexOfTempoLimite = _cursor.getColumnIndexOrThrow("tempoLimite");
      // The cursor's row count is used only as the list's starting capacity; an empty result gives
      // an empty list, never null.
      final List<Fila> _result = new ArrayList<Fila>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fila _item;
        _item = new Fila();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpPrefixo;
        _tmpPrefixo = _cursor.getString(_cursorIndexOfPrefixo);
        _item.setPrefixo(_tmpPrefixo);
        final int _tmpSenhas;
        // senhas here is the computed count from the query, not the value stored in the fila
        // table.
        _tmpSenhas = _cursor.getInt(_cursorIndexOfSenhas);
        _item.setSenhas(_tmpSenhas);
        final int _tmpIdCategoria;
        _tmpIdCategoria = _cursor.getInt(_cursorIndexOfIdCategoria);
        _item.setIdCategoria(_tmpIdCategoria);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item.setObservacao(_tmpObservacao);
        final String _tmpCategoria;
        // Null when the queue's idCategoria has no matching categoria row, for instance after
        // removerIdCategoria reset it to 0.
        _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        _item.setCategoria(_tmpCategoria);
        final boolean _tmpDesativarPreferencial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDesativarPreferencial);
        _tmpDesativarPreferencial = _tmp != 0;
        _item.setDesativarPreferencial(_tmpDesativarPreferencial);
        final int _tmpTempoLimite;
        _tmpTempoLimite = _cursor.getInt(_cursorIndexOfTempoLimite);
        _item.setTempoLimite(_tmpTempoLimite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Fila> getAll(String categoria) {
    // Same query as getAll with a filter on idCategoria. A null categoria binds NULL and
    // idCategoria = NULL is never true, so the method returns an empty list.
    final String _sql = "SELECT fila.id,fila.descricao,fila.prefixo,count(senha.idFila) as 'senhas',fila.idCategoria,fila.observacao as 'observacao',categoria.descricao as 'categoria',fila.desativarPreferencial,fila.tempoLimite FROM fila left join senha on(fila.id = senha.idFila and senha.dataChamou is  null) left join categoria on(fila.idCategoria = categoria.id ) where idCategoria = ? group by fila.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoria == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoria);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfSenhas = _cursor.getColumnIndexOrThrow("senhas");
      final int _cursorIndexOfIdCategoria = _cursor.getColumnIndexOrThrow("idCategoria");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("categoria");
      final int _cursorIndexOfDesativarPreferencial = _cursor.getColumnIndexOrThrow("desativarPreferencial");
      final int _cursorIndexOfTempoLimite = _cursor.getColumnIndexOrThrow("tempoLimite");
      final List<Fila> _result = new ArrayList<Fila>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fila _item;
        _item = new Fila();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpPrefixo;
        _tmpPrefixo = _cursor.getString(_cursorIndexOfPrefixo);
        _item.setPrefixo(_tmpPrefixo);
        final int _tmpSenhas;
        _tmpSenhas = _cursor.getInt(_cursorIndexOfSenhas);
        _item.setSenhas(_tmpSenhas);
        final int _tmpIdCategoria;
        _tmpIdCategoria = _cursor.getInt(_cursorIndexOfIdCategoria);
        _item.setIdCategoria(_tmpIdCategoria);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item.setObservacao(_tmpObservacao);
        final String _tmpCategoria;
        _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        _item.setCategoria(_tmpCategoria);
        final boolean _tmpDesativarPreferencial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDesativarPreferencial);
        _tmpDesativarPreferencial = _tmp != 0;
        _item.setDesativarPreferencial(_tmpDesativarPreferencial);
        final int _tmpTempoLimite;
        _tmpTempoLimite = _cursor.getInt(_cursorIndexOfTempoLimite);
        _item.setTempoLimite(_tmpTempoLimite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Fila getById(int idFila) {
    // SELECT * reads the senhas and categoria columns as stored in fila, so these values can
    // differ from the computed ones that getAll returns for the same queue.
    final String _sql = "SELECT * FROM fila where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idFila);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfSenhas = _cursor.getColumnIndexOrThrow("senhas");
      final int _cursorIndexOfIdCategoria = _cursor.getColumnIndexOrThrow("idCategoria");
      final int _cursorIndexOfTempoLimite = _cursor.getColumnIndexOrThrow("tempoLimite");
      final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("categoria");
      final int _cursorIndexOfDesativarPreferencial = _cursor.getColumnIndexOrThrow("desativarPreferencial");
      final Fila _result;
      // Only the first row is read, and the method returns null when no queue has the given id.
      if(_cursor.moveToFirst()) {
        final Fila _item;
        _item = new Fila();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item.setObservacao(_tmpObservacao);
        final String _tmpPrefixo;
        _tmpPrefixo = _cursor.getString(_cursorIndexOfPrefixo);
        _item.setPrefixo(_tmpPrefixo);
        final int _tmpSenhas;
        _tmpSenhas = _cursor.getInt(_cursorIndexOfSenhas);
        _item.setSenhas(_tmpSenhas);
        final int _tmpIdCategoria;
        _tmpIdCategoria = _cursor.getInt(_cursorIndexOfIdCategoria);
        _item.setIdCategoria(_tmpIdCategoria);
        final int _tmpTempoLimite;
        _tmpTempoLimite = _cursor.getInt(_cursorIndexOfTempoLimite);
        _item.setTempoLimite(_tmpTempoLimite);
        final String _tmpCategoria;
        _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        _item.setCategoria(_tmpCategoria);
        final boolean _tmpDesativarPreferencial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDesativarPreferencial);
        _tmpDesativarPreferencial = _tmp != 0;
        _item.setDesativarPreferencial(_tmpDesativarPreferencial);
        _result = _item;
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
