/*
 * Reads and writes Senha rows of a SQLite table through Room, turning each row into a Senha object
 * and back. The constructor builds, on the one RoomDatabase it receives, an insertion adapter, a
 * deletion adapter and four reusable UPDATE or DELETE statements. Each write method runs inside a
 * database transaction, and each reusable statement is acquired before binding and released in a
 * finally block. Dates pass through DateTypeConverters as Long values and booleans as 1 or 0 in
 * both directions, so the bind code and the cursor-mapping code must stay in step. Queries filter
 * by whether guiche is set, by idFila, by numero or by call time, and single-row lookups return
 * null when nothing matches.
 */
package br.com.valtania.tvmidiaplayer.Model.Senhas.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.valtania.tvmidiaplayer.Model.Senhas.Senha;
import br.com.valtania.tvmidiaplayer.Util.DateTypeConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements SenhaDao against the Senha table. An instance keeps no row data of its own, only the
 * database handle and the statement holders built once in the constructor.
 */
public final class SenhaDao_Impl implements SenhaDao {
  /**
   * Database that every adapter, shared statement and query in this class runs on; the
   * transactions that bracket each write are begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole Senha objects using the ten-column INSERT OR ABORT built in the constructor;
   * only insertAll uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSenha;

  /**
   * Deletes by primary key alone, so only the id of the Senha passed to delete matters.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSenha;

  /**
   * Reusable DELETE that is limited to one idFila and backs clear(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Reusable DELETE with no filter, backing clear(); it empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Reusable UPDATE that writes guiche and dataChamou, keyed by numero together with idFila.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetGuicheDataChamou;

  /**
   * Reusable UPDATE of the atendido flag, keyed by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfAtualizarAtendido;

  /**
   * Only builds the adapters and statement holders. Each holder hands its SQL text out through
   * createQuery and compiles it when the holder is first acquired, not here.
   */
  public SenhaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSenha = new EntityInsertionAdapter<Senha>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so a Senha whose id was never set does
        // not go in with a literal 0 key, and the database can assign one if id is an integer
        // primary key. A non-zero id is inserted as given. Any constraint clash aborts the
        // statement with an exception rather than replacing or skipping the row.
        return "INSERT OR ABORT INTO `Senha`(`id`,`numero`,`data`,`preferencial`,`prefixo`,`guiche`,`observacao`,`dataChamou`,`idFila`,`atendido`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Senha value) {
        // Bind indices 1 to 10 follow the column order in createQuery exactly. Reordering one side
        // without the other would write values into the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumero());
        // The Date is turned into a Long by DateTypeConverters. A null result is bound as SQL
        // NULL, and every query reads the column back through the matching toDate call.
        final Long _tmp;
        _tmp = DateTypeConverters.fromDate(value.getData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0. The queries read any non-zero value as true, and
        // getFirstPreferencial filters on preferencial = 1, which is the value written here for
        // true.
        _tmp_1 = value.isPreferencial() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // A null string is bound as SQL NULL, not as empty text. This matters because the guiche
        // queries test for NULL and empty guiche separately.
        if (value.getPrefixo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrefixo());
        }
        if (value.getGuiche() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGuiche());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObservacao());
        }
        final Long _tmp_2;
        // Same conversion as data. A NULL dataChamou is what getAllNaoChamadas looks for, and such
        // a row sorts after called rows in the dataChamou DESC queries.
        _tmp_2 = DateTypeConverters.fromDate(value.getDataChamou());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // idFila is bound as an integer here, while several queries below bind it as text.
        stmt.bindLong(9, value.getIdFila());
        final int _tmp_3;
        _tmp_3 = value.isAtendido() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
      }
    };
    this.__deletionAdapterOfSenha = new EntityDeletionOrUpdateAdapter<Senha>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the object passed in may differ from the
        // stored row. If no row has that id, nothing is removed and no error is raised.
        return "DELETE FROM `Senha` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Senha value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If idFila is bound as NULL, the test idFila = NULL is never true in SQL, so nothing is
        // deleted.
        final String _query = "DELETE FROM Senha where idFila  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes the rows of every fila.
        final String _query = "DELETE FROM Senha";
        return _query;
      }
    };
    this.__preparedStmtOfSetGuicheDataChamou = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row that matches both numero and idFila gets the same guiche and dataChamou. If no
        // row matches, the update changes nothing and raises no error.
        final String _query = "update senha set guiche = ?, dataChamou = ? where numero = ? and idFila = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAtualizarAtendido = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets a single row by id. An unknown id changes nothing.
        final String _query = "update senha set atendido = ? where id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all the given objects in one transaction. If any insert aborts, the exception skips
   * setTransactionSuccessful, so endTransaction rolls back the rows already inserted in this call.
   * For example, if the third of five inserts fails, none of the five remain. An empty array
   * commits an empty transaction.
   */
  @Override
  public void insertAll(final Senha... senhas) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSenha.insert(senhas);
      // Success must be marked after the last write and before endTransaction. Without this call,
      // endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed both on success and when an
      // exception propagates.
      __db.endTransaction();
    }
  }

  /**
   * Removes one Senha matched by id, inside its own transaction. The number of rows deleted is not
   * returned.
   */
  @Override
  public void delete(final Senha senha) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSenha.handle(senha);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows of one fila inside a transaction. The statement is acquired before the
   * transaction begins and released only after the transaction ends.
   */
  @Override
  public void clear(final String idFila) {
    // acquire hands out the shared compiled statement, or a new one if that statement is already
    // in use. It has to be given back with release in finally so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null idFila is bound as NULL, which matches no row, so the call deletes nothing.
      if (idFila == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idFila);
      }
      // The count of affected rows is discarded, so callers cannot tell whether anything was
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed to another caller while
      // this transaction still uses it.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction using the shared unfiltered DELETE.
   */
  @Override
  public void clear() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  /**
   * Sets guiche and dataChamou on the row or rows with this numero in fila. The arguments are
   * bound in the order of the SQL placeholders, not the order of the parameters: guiche 1,
   * dataChamou 2, numero 3, fila 4.
   */
  @Override
  public void setGuicheDataChamou(final int numero, final String guiche, final Date dataChamou,
      final String fila) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetGuicheDataChamou.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (guiche == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, guiche);
      }
      _argIndex = 2;
      final Long _tmp;
      // A null dataChamou stores NULL. Such a row still counts as not called for getAllNaoChamadas
      // if its atendido is 0.
      _tmp = DateTypeConverters.fromDate(dataChamou);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 3;
      // numero is bound as an integer here, while getSenha binds it as text.
      _stmt.bindLong(_argIndex, numero);
      _argIndex = 4;
      // A null fila matches no row, so the update changes nothing.
      if (fila == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, fila);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetGuicheDataChamou.release(_stmt);
    }
  }

  /**
   * Sets atendido on the row with this id inside a transaction; the affected count is discarded.
   */
  @Override
  public void atualizarAtendido(final int id, final boolean atendido) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizarAtendido.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // true becomes 1 and false becomes 0, the same encoding the insert uses and the queries read
      // back.
      _tmp = atendido ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizarAtendido.release(_stmt);
    }
  }

  /**
   * Returns rows from every fila whose guiche is empty text or NULL, lowest numero first. When
   * nothing matches it returns an empty list, not null.
   */
  @Override
  public List<Senha> getAllSemGuiche() {
    final String _sql = "SELECT * FROM Senha where guiche == \"\" or guiche is null Order by numero";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs without an explicit transaction. The cursor holds the result rows until it is
    // closed in finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws if the
      // result lacks a column, so a table missing any of these ten columns fails here instead of
      // mapping silently.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      // The list is sized from getCount, the number of rows in the result.
      final List<Senha> _result = new ArrayList<Senha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Senha _item;
        _item = new Senha();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        // getLong cannot report NULL, so isNull is checked first. This keeps a missing date as a
        // null Date instead of passing a number to toDate.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _item.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        // Any non-zero value reads as true. For example, a stored 1 or 2 both give true, and 0
        // gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _item.setPreferencial(_tmp_1);
        _item.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _item.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _item.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _item.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _item.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _item.setAtendido(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, even if the mapping throws. A
      // released RoomSQLiteQuery goes back to a shared pool and must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows from every fila that have a non-empty guiche, most recently called first. SQLite
   * treats NULL as smaller than any value, so under DESC a row with a guiche but no dataChamou
   * comes last. For example, dataChamou values 200, NULL and 100 are returned as 200, 100, NULL.
   */
  @Override
  public List<Senha> getAllComGuiche() {
    final String _sql = "SELECT * FROM Senha where guiche != \"\" and guiche is not null Order by dataChamou desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      // An empty result gives an empty list; a caller can rely on a non-null return.
      final List<Senha> _result = new ArrayList<Senha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Senha _item;
        _item = new Senha();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _item.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _item.setPreferencial(_tmp_1);
        _item.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _item.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _item.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _item.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _item.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _item.setAtendido(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter as the no-argument version, narrowed to one fila. The parentheses are
   * needed because AND binds tighter than OR. Without them, the condition would read as guiche ==
   * "" or (guiche is null and idFila = ?), and rows with empty guiche from any fila would match.
   */
  @Override
  public List<Senha> getAllSemGuiche(final String idFila) {
    final String _sql = "SELECT * FROM Senha where (guiche == \"\" or guiche is null) and idFila = ? Order by numero";
    // The second argument to acquire is the number of ? placeholders in the SQL, here 1. It must
    // match the highest index bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idFila is bound as NULL, which matches no row, so the result is an empty list.
    if (idFila == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idFila);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      // Each row becomes a new Senha, so changes the caller makes to the returned objects reach
      // the table only through the write methods.
      final List<Senha> _result = new ArrayList<Senha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Senha _item;
        _item = new Senha();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _item.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _item.setPreferencial(_tmp_1);
        _item.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _item.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _item.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _item.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _item.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _item.setAtendido(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one fila that have a non-empty guiche, newest dataChamou first. A null
   * idFila gives an empty list.
   */
  @Override
  public List<Senha> getAllComGuiche(final String idFila) {
    final String _sql = "SELECT * FROM Senha where guiche != \"\" and guiche is not null and idFila = ? Order by dataChamou desc ";
    // One placeholder, idFila, bound as text at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idFila == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idFila);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      final List<Senha> _result = new ArrayList<Senha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Senha _item;
        _item = new Senha();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _item.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _item.setPreferencial(_tmp_1);
        _item.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _item.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _item.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _item.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _item.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _item.setAtendido(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one fila, called rows newest first. Rows with a NULL dataChamou come
   * after all called rows, and SQL gives them no defined order among themselves.
   */
  @Override
  public List<Senha> getAll(final String idFila) {
    final String _sql = "SELECT * FROM Senha where idFila = ? Order by dataChamou desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idFila == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idFila);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      // Same column mapping as the other list queries, so a change to the Senha columns has to be
      // made in each of these blocks.
      final List<Senha> _result = new ArrayList<Senha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Senha _item;
        _item = new Senha();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _item.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _item.setPreferencial(_tmp_1);
        _item.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _item.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _item.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _item.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _item.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _item.setAtendido(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the highest numero in the fila, or null when the fila has no rows. For
   * example, numeros 3, 7 and 5 return the row with 7. Writing senha.idFila qualifies the column
   * with the table name and refers to the same idFila column.
   */
  @Override
  public Senha getLast(final int idFila) {
    final String _sql = "SELECT * FROM Senha where senha.idFila = ? Order by numero desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The fila is taken as an int here and bound as an integer, unlike the text-typed idFila
    // parameters elsewhere.
    _statement.bindLong(_argIndex, idFila);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      final Senha _result;
      // moveToFirst is false for an empty result, and the method then returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Senha();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _result.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _result.setPreferencial(_tmp_1);
        _result.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _result.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _result.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _result.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _result.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _result.setAtendido(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row at this guiche with the latest dataChamou across all filas. It returns null
   * when the guiche never appears or is passed as null, because guiche = NULL matches nothing.
   */
  @Override
  public Senha getLastChamado(final String guiche) {
    final String _sql = "SELECT * FROM Senha where guiche =? Order by dataChamou desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guiche == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guiche);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      final Senha _result;
      // Only the first row is read, and LIMIT 1 means at most one comes back. When several rows
      // share the top dataChamou, which one is returned is not defined by SQL.
      if(_cursor.moveToFirst()) {
        _result = new Senha();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _result.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _result.setPreferencial(_tmp_1);
        _result.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _result.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _result.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _result.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _result.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _result.setAtendido(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the lowest numero in the fila whose guiche is NULL, or null if there is none. Only IS
   * NULL is tested here, so a row whose guiche is empty text is skipped by this method but listed
   * by getAllSemGuiche(idFila).
   */
  @Override
  public Senha getFirst(final String idFila) {
    final String _sql = "SELECT * FROM Senha where guiche is null and idFila = ? Order by numero asc limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idFila == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idFila);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      final Senha _result;
      // A missing row yields null rather than an empty Senha.
      if(_cursor.moveToFirst()) {
        _result = new Senha();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _result.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _result.setPreferencial(_tmp_1);
        _result.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _result.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _result.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _result.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _result.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _result.setAtendido(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds preferencial = 1 to the getFirst filter. For example, if waiting rows have numero 4 (not
   * preferencial) and 6 (preferencial), this returns 6 while getFirst returns 4. It returns null
   * when no waiting preferencial row exists.
   */
  @Override
  public Senha getFirstPreferencial(final String idFila) {
    // The literal 1 matches the value the insert binding writes for true.
    final String _sql = "SELECT * FROM Senha where guiche is null and preferencial = 1 and idFila = ? Order by numero asc limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idFila == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idFila);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      final Senha _result;
      if(_cursor.moveToFirst()) {
        _result = new Senha();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _result.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _result.setPreferencial(_tmp_1);
        _result.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _result.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _result.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _result.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _result.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _result.setAtendido(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches across all filas for the given numero. With LIMIT 1 and no ORDER BY, SQL does not
   * define which row comes back when several filas share that numero. A null numero matches
   * nothing and gives null.
   */
  @Override
  public Senha getSenha(final String numero) {
    final String _sql = "SELECT * FROM Senha where numero = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (numero == null) {
      _statement.bindNull(_argIndex);
    } else {
      // numero arrives as a String and is bound as text at index 1.
      _statement.bindString(_argIndex, numero);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      final Senha _result;
      // Fields are copied into a new Senha one column at a time, in the same way as every other
      // lookup.
      if(_cursor.moveToFirst()) {
        _result = new Senha();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _result.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _result.setPreferencial(_tmp_1);
        _result.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _result.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _result.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _result.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _result.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _result.setAtendido(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getSenha(numero), but narrowed to one fila. Both values are bound as text, and a null for
   * either matches no row, giving null.
   */
  @Override
  public Senha getSenha(final String numero, final String idFila) {
    final String _sql = "SELECT * FROM Senha where numero = ? and idFila = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (numero == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numero);
    }
    // Index 2 holds idFila, matching the second ? in the SQL.
    _argIndex = 2;
    if (idFila == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idFila);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      final Senha _result;
      if(_cursor.moveToFirst()) {
        _result = new Senha();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _result.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _result.setPreferencial(_tmp_1);
        _result.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _result.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _result.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _result.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _result.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _result.setAtendido(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one fila that have no dataChamou and whose atendido is 0, meaning no call
   * date was stored and atualizarAtendido has not set the flag to true. There is no ORDER BY, so
   * the order is whatever SQLite produces; a caller that needs an order must sort the list itself.
   */
  @Override
  public List<Senha> getAllNaoChamadas(final int idFila) {
    final String _sql = "SELECT * FROM Senha where idFila = ?  and  dataChamou is null and atendido = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The fila is bound as an integer, as in getLast.
    _statement.bindLong(_argIndex, idFila);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfPreferencial = _cursor.getColumnIndexOrThrow("preferencial");
      final int _cursorIndexOfPrefixo = _cursor.getColumnIndexOrThrow("prefixo");
      final int _cursorIndexOfGuiche = _cursor.getColumnIndexOrThrow("guiche");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfDataChamou = _cursor.getColumnIndexOrThrow("dataChamou");
      final int _cursorIndexOfIdFila = _cursor.getColumnIndexOrThrow("idFila");
      final int _cursorIndexOfAtendido = _cursor.getColumnIndexOrThrow("atendido");
      // An empty result gives an empty list, so a fila with nothing pending yields a list of size
      // 0 rather than null.
      final List<Senha> _result = new ArrayList<Senha>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Senha _item;
        _item = new Senha();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNumero(_cursor.getInt(_cursorIndexOfNumero));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfData);
        }
        _item.setData(DateTypeConverters.toDate(_tmp));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreferencial) != 0;
        _item.setPreferencial(_tmp_1);
        _item.setPrefixo(_cursor.getString(_cursorIndexOfPrefixo));
        _item.setGuiche(_cursor.getString(_cursorIndexOfGuiche));
        _item.setObservacao(_cursor.getString(_cursorIndexOfObservacao));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDataChamou)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDataChamou);
        }
        _item.setDataChamou(DateTypeConverters.toDate(_tmp_2));
        _item.setIdFila(_cursor.getInt(_cursorIndexOfIdFila));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAtendido) != 0;
        _item.setAtendido(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
