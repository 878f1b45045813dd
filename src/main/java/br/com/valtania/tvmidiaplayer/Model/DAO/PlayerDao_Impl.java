/*
 * Stores and reads `Player` rows in a Room-backed SQLite table named `Player` through the
 * `PlayerDao` contract. The constructor builds three reusable statements on the shared
 * `RoomDatabase`: an insert-or-replace that binds twelve columns, a delete by `id`, and a delete
 * of every row. Each write method runs its statement inside a transaction that is begun and ended
 * on that database. Each read method acquires a pooled `RoomSQLiteQuery`, runs it, copies each
 * cursor row into a new `Player` by column name, and releases the cursor and the query in
 * `finally`. Booleans are written as 1 or 0 and read back as true for any nonzero value.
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

import br.com.valtania.tvmidiaplayer.Model.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calling `insert` and `handle` on them raises
 * unchecked warnings; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class PlayerDao_Impl implements PlayerDao {
  /**
   * Every adapter, statement and query below is built on this database, and each write method
   * opens and closes its transaction here.
   */
  private final RoomDatabase __db;

  /**
   * The SQL is INSERT OR REPLACE, so a `Player` whose `id` already exists overwrites the stored
   * row instead of failing with a constraint error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPlayer;

  /**
   * It binds only `id`, so every other field of the `Player` passed to `delete` is ignored when
   * the row is matched.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlayer;

  /**
   * Backs `clear`. The statement is acquired and released around each call so that one compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Nothing is executed against the database here. Each adapter only holds its SQL text and the
   * logic that binds a `Player` to that SQL.
   */
  public PlayerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayer = new EntityInsertionAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders are numbered 1 to 12 in the column order listed, and `bind`
        // below must use exactly these indexes. Adding or reordering a column means changing both
        // places together.
        return "INSERT OR REPLACE INTO `Player`(`id`,`idUsuario`,`descricao`,`orientacao`,`logo`,`tipoAgendamento1`,`duasTelas`,`caixaLivre`,`senhas`,`desativarSom`,`relogio`,`playlistSpotify`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        // `id` is a primitive read, so it is always bound as a number and never as NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound with `bindNull` when it is null, so the column stores
        // SQL NULL rather than an empty string.
        if (value.getIdUsuario() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdUsuario());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        if (value.getOrientacao() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrientacao());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        if (value.getTipoAgendamento1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTipoAgendamento1());
        }
        if (value.getDuasTelas() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDuasTelas());
        }
        // Booleans become integers because SQLite has no boolean type. For example,
        // `isCaixaLivre()` true binds 1 at index 8, and false binds 0.
        final int _tmp;
        _tmp = value.isCaixaLivre() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSenhas() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDesativarSom() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRelogio() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        // The last placeholder is index 12, which matches the twelfth column in `createQuery`.
        if (value.getPlaylistSpotify() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlaylistSpotify());
        }
      }
    };
    this.__deletionAdapterOfPlayer = new EntityDeletionOrUpdateAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on `id`, the key Room uses for entity deletes.
        return "DELETE FROM `Player` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM Player";
        return _query;
      }
    };
  }

  /**
   * All the given players are written in one transaction. If any insert throws,
   * `setTransactionSuccessful` is never reached and `endTransaction` rolls back the whole batch.
   * An empty array commits an empty transaction.
   */
  @Override
  public void insert(Player... Players) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayer.insert(Players);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Player> Players) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayer.insert(Players);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting a player whose `id` is not stored changes nothing and raises no error.
   */
  @Override
  public void delete(Player Player) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlayer.handle(Player);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction and released in `finally` after
    // `endTransaction`, so it goes back to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this call returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Runs without an explicit transaction and returns a new list, which is empty when the table has
   * no rows.
   */
  @Override
  public List<Player> getAll() {
    final String _sql = "SELECT * FROM Player";
    // The query has no placeholders, so the argument count passed here is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are resolved by name, not by position. If a column is renamed or dropped,
      // `getColumnIndexOrThrow` throws `IllegalArgumentException` before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfOrientacao = _cursor.getColumnIndexOrThrow("orientacao");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfTipoAgendamento1 = _cursor.getColumnIndexOrThrow("tipoAgendamento1");
      final int _cursorIndexOfDuasTelas = _cursor.getColumnIndexOrThrow("duasTelas");
      final int _cursorIndexOfCaixaLivre = _cursor.getColumnIndexOrThrow("caixaLivre");
      final int _cursorIndexOfSenhas = _cursor.getColumnIndexOrThrow("senhas");
      final int _cursorIndexOfDesativarSom = _cursor.getColumnIndexOrThrow("desativarSom");
      final int _cursorIndexOfRelogio = _cursor.getColumnIndexOrThrow("relogio");
      final int _cursorIndexOfPlaylistSpotify = _cursor.getColumnIndexOrThrow("playlistSpotify");
      // The list is presized to the row count so that it does not grow while rows are added.
      final List<Player> _result = new ArrayList<Player>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Player _item;
        _item = new Player();
        final int _tmpId;
        // `id` is read back with `getInt` even though it was written with `bindLong`, so stored
        // values beyond the int range would not survive the round trip.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpIdUsuario;
        // `getString` returns null for a SQL NULL column, so fields that were bound with
        // `bindNull` come back as null.
        _tmpIdUsuario = _cursor.getString(_cursorIndexOfIdUsuario);
        _item.setIdUsuario(_tmpIdUsuario);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpOrientacao;
        _tmpOrientacao = _cursor.getString(_cursorIndexOfOrientacao);
        _item.setOrientacao(_tmpOrientacao);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        _item.setLogo(_tmpLogo);
        final String _tmpTipoAgendamento1;
        _tmpTipoAgendamento1 = _cursor.getString(_cursorIndexOfTipoAgendamento1);
        _item.setTipoAgendamento1(_tmpTipoAgendamento1);
        final String _tmpDuasTelas;
        _tmpDuasTelas = _cursor.getString(_cursorIndexOfDuasTelas);
        _item.setDuasTelas(_tmpDuasTelas);
        final boolean _tmpCaixaLivre;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCaixaLivre);
        // Any nonzero value counts as true. For example, a stored 1 gives `setCaixaLivre(true)`
        // and a stored 0 gives false.
        _tmpCaixaLivre = _tmp != 0;
        _item.setCaixaLivre(_tmpCaixaLivre);
        final boolean _tmpSenhas;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSenhas);
        _tmpSenhas = _tmp_1 != 0;
        _item.setSenhas(_tmpSenhas);
        final boolean _tmpDesativarSom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDesativarSom);
        _tmpDesativarSom = _tmp_2 != 0;
        _item.setDesativarSom(_tmpDesativarSom);
        final boolean _tmpRelogio;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRelogio);
        _tmpRelogio = _tmp_3 != 0;
        _item.setRelogio(_tmpRelogio);
        final String _tmpPlaylistSpotify;
        _tmpPlaylistSpotify = _cursor.getString(_cursorIndexOfPlaylistSpotify);
        _item.setPlaylistSpotify(_tmpPlaylistSpotify);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the query is returned to Room's pool. Both steps sit
      // in `finally` so they also run when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The SQL text is built per call because the IN list needs one placeholder for each id. For
   * example, `{3, 7}` yields `IN (?,?)` with 3 bound at index 1 and 7 at index 2. `idPlayer` must
   * not be null, because its length is read before any query runs.
   */
  @Override
  public List<Player> loadAllByIds(int[] idPlayer) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Player WHERE id IN (");
    final int _inputSize = idPlayer.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the array order, but the SQL has no ORDER BY, so the rows are not guaranteed
    // to come back in that order. A repeated id still matches its row only once.
    for (int _item : idPlayer) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // From here on, the cursor is mapped to `Player` objects exactly as in `getAll`.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfOrientacao = _cursor.getColumnIndexOrThrow("orientacao");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfTipoAgendamento1 = _cursor.getColumnIndexOrThrow("tipoAgendamento1");
      final int _cursorIndexOfDuasTelas = _cursor.getColumnIndexOrThrow("duasTelas");
      final int _cursorIndexOfCaixaLivre = _cursor.getColumnIndexOrThrow("caixaLivre");
      final int _cursorIndexOfSenhas = _cursor.getColumnIndexOrThrow("senhas");
      final int _cursorIndexOfDesativarSom = _cursor.getColumnIndexOrThrow("desativarSom");
      final int _cursorIndexOfRelogio = _cursor.getColumnIndexOrThrow("relogio");
      final int _cursorIndexOfPlaylistSpotify = _cursor.getColumnIndexOrThrow("playlistSpotify");
      final List<Player> _result = new ArrayList<Player>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The name `_item_1` avoids clashing with the loop variable `_item` used in the binding
        // loop above.
        final Player _item_1;
        _item_1 = new Player();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpIdUsuario;
        _tmpIdUsuario = _cursor.getString(_cursorIndexOfIdUsuario);
        _item_1.setIdUsuario(_tmpIdUsuario);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item_1.setDescricao(_tmpDescricao);
        final String _tmpOrientacao;
        _tmpOrientacao = _cursor.getString(_cursorIndexOfOrientacao);
        _item_1.setOrientacao(_tmpOrientacao);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        _item_1.setLogo(_tmpLogo);
        final String _tmpTipoAgendamento1;
        _tmpTipoAgendamento1 = _cursor.getString(_cursorIndexOfTipoAgendamento1);
        _item_1.setTipoAgendamento1(_tmpTipoAgendamento1);
        final String _tmpDuasTelas;
        _tmpDuasTelas = _cursor.getString(_cursorIndexOfDuasTelas);
        _item_1.setDuasTelas(_tmpDuasTelas);
        final boolean _tmpCaixaLivre;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCaixaLivre);
        _tmpCaixaLivre = _tmp != 0;
        _item_1.setCaixaLivre(_tmpCaixaLivre);
        final boolean _tmpSenhas;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSenhas);
        _tmpSenhas = _tmp_1 != 0;
        _item_1.setSenhas(_tmpSenhas);
        final boolean _tmpDesativarSom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDesativarSom);
        _tmpDesativarSom = _tmp_2 != 0;
        _item_1.setDesativarSom(_tmpDesativarSom);
        final boolean _tmpRelogio;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRelogio);
        _tmpRelogio = _tmp_3 != 0;
        _item_1.setRelogio(_tmpRelogio);
        final String _tmpPlaylistSpotify;
        _tmpPlaylistSpotify = _cursor.getString(_cursorIndexOfPlaylistSpotify);
        _item_1.setPlaylistSpotify(_tmpPlaylistSpotify);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single matching `Player`, or null when no row has this `id`.
   */
  @Override
  public Player loadById(int idPlayer) {
    final String _sql = "SELECT * FROM Player WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPlayer);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfOrientacao = _cursor.getColumnIndexOrThrow("orientacao");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfTipoAgendamento1 = _cursor.getColumnIndexOrThrow("tipoAgendamento1");
      final int _cursorIndexOfDuasTelas = _cursor.getColumnIndexOrThrow("duasTelas");
      final int _cursorIndexOfCaixaLivre = _cursor.getColumnIndexOrThrow("caixaLivre");
      final int _cursorIndexOfSenhas = _cursor.getColumnIndexOrThrow("senhas");
      final int _cursorIndexOfDesativarSom = _cursor.getColumnIndexOrThrow("desativarSom");
      final int _cursorIndexOfRelogio = _cursor.getColumnIndexOrThrow("relogio");
      final int _cursorIndexOfPlaylistSpotify = _cursor.getColumnIndexOrThrow("playlistSpotify");
      final Player _result;
      // Only the first row is mapped, so any further rows that matched would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new Player();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpIdUsuario;
        _tmpIdUsuario = _cursor.getString(_cursorIndexOfIdUsuario);
        _result.setIdUsuario(_tmpIdUsuario);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
        final String _tmpOrientacao;
        _tmpOrientacao = _cursor.getString(_cursorIndexOfOrientacao);
        _result.setOrientacao(_tmpOrientacao);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        _result.setLogo(_tmpLogo);
        final String _tmpTipoAgendamento1;
        _tmpTipoAgendamento1 = _cursor.getString(_cursorIndexOfTipoAgendamento1);
        _result.setTipoAgendamento1(_tmpTipoAgendamento1);
        final String _tmpDuasTelas;
        _tmpDuasTelas = _cursor.getString(_cursorIndexOfDuasTelas);
        _result.setDuasTelas(_tmpDuasTelas);
        final boolean _tmpCaixaLivre;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCaixaLivre);
        _tmpCaixaLivre = _tmp != 0;
        _result.setCaixaLivre(_tmpCaixaLivre);
        final boolean _tmpSenhas;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSenhas);
        _tmpSenhas = _tmp_1 != 0;
        _result.setSenhas(_tmpSenhas);
        final boolean _tmpDesativarSom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDesativarSom);
        _tmpDesativarSom = _tmp_2 != 0;
        _result.setDesativarSom(_tmpDesativarSom);
        final boolean _tmpRelogio;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRelogio);
        _tmpRelogio = _tmp_3 != 0;
        _result.setRelogio(_tmpRelogio);
        final String _tmpPlaylistSpotify;
        _tmpPlaylistSpotify = _cursor.getString(_cursorIndexOfPlaylistSpotify);
        _result.setPlaylistSpotify(_tmpPlaylistSpotify);
      } else {
        // The null return means "no such id", so callers have to check for null before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as `loadById` but collects the rows into a list. When no row matches, the
   * result is an empty list instead of null.
   */
  @Override
  public List<Player> loadByIdPlayer(int idPlayer) {
    final String _sql = "SELECT * FROM Player WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPlayer);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdUsuario = _cursor.getColumnIndexOrThrow("idUsuario");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfOrientacao = _cursor.getColumnIndexOrThrow("orientacao");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfTipoAgendamento1 = _cursor.getColumnIndexOrThrow("tipoAgendamento1");
      final int _cursorIndexOfDuasTelas = _cursor.getColumnIndexOrThrow("duasTelas");
      final int _cursorIndexOfCaixaLivre = _cursor.getColumnIndexOrThrow("caixaLivre");
      final int _cursorIndexOfSenhas = _cursor.getColumnIndexOrThrow("senhas");
      final int _cursorIndexOfDesativarSom = _cursor.getColumnIndexOrThrow("desativarSom");
      final int _cursorIndexOfRelogio = _cursor.getColumnIndexOrThrow("relogio");
      final int _cursorIndexOfPlaylistSpotify = _cursor.getColumnIndexOrThrow("playlistSpotify");
      // Because the rows are matched on the key `id`, this list holds at most one element.
      final List<Player> _result = new ArrayList<Player>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Player _item;
        _item = new Player();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpIdUsuario;
        _tmpIdUsuario = _cursor.getString(_cursorIndexOfIdUsuario);
        _item.setIdUsuario(_tmpIdUsuario);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpOrientacao;
        _tmpOrientacao = _cursor.getString(_cursorIndexOfOrientacao);
        _item.setOrientacao(_tmpOrientacao);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        _item.setLogo(_tmpLogo);
        final String _tmpTipoAgendamento1;
        _tmpTipoAgendamento1 = _cursor.getString(_cursorIndexOfTipoAgendamento1);
        _item.setTipoAgendamento1(_tmpTipoAgendamento1);
        final String _tmpDuasTelas;
        _tmpDuasTelas = _cursor.getString(_cursorIndexOfDuasTelas);
        _item.setDuasTelas(_tmpDuasTelas);
        final boolean _tmpCaixaLivre;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCaixaLivre);
        _tmpCaixaLivre = _tmp != 0;
        _item.setCaixaLivre(_tmpCaixaLivre);
        final boolean _tmpSenhas;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSenhas);
        _tmpSenhas = _tmp_1 != 0;
        _item.setSenhas(_tmpSenhas);
        final boolean _tmpDesativarSom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDesativarSom);
        _tmpDesativarSom = _tmp_2 != 0;
        _item.setDesativarSom(_tmpDesativarSom);
        final boolean _tmpRelogio;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRelogio);
        _tmpRelogio = _tmp_3 != 0;
        _item.setRelogio(_tmpRelogio);
        final String _tmpPlaylistSpotify;
        _tmpPlaylistSpotify = _cursor.getString(_cursorIndexOfPlaylistSpotify);
        _item.setPlaylistSpotify(_tmpPlaylistSpotify);
        _result.add(_item);
      }
      // The list returned here is newly created on every call, so the caller can change it without
      // affecting anything else.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
