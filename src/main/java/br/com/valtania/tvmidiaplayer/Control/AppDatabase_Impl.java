/*
 * Sets up the SQLite database for ten tables and gives out one data-access object per table.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and checks the schema;
 * Room calls it when the file is first created, moved to another version, or opened. On each open,
 * onOpen stores the handle and starts the invalidation tracker that createInvalidationTracker
 * builds over the same ten table names. Each DAO getter creates its implementation lazily, at most
 * once per database object, and passes this instance so all DAOs share one open helper and one
 * transaction state. A change to any table has to be repeated in createAllTables, dropAllTables,
 * validateMigration, the tracker list and clearAllTables, which all name the tables one by one.
 */
package br.com.valtania.tvmidiaplayer.Control;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.valtania.tvmidiaplayer.Model.DAO.AgendamentoDao;
import br.com.valtania.tvmidiaplayer.Model.DAO.AgendamentoDao_Impl;
import br.com.valtania.tvmidiaplayer.Model.DAO.CampanhaDao;
import br.com.valtania.tvmidiaplayer.Model.DAO.CampanhaDao_Impl;
import br.com.valtania.tvmidiaplayer.Model.DAO.MidiaCampanhaDao;
import br.com.valtania.tvmidiaplayer.Model.DAO.MidiaCampanhaDao_Impl;
import br.com.valtania.tvmidiaplayer.Model.DAO.MidiaDao;
import br.com.valtania.tvmidiaplayer.Model.DAO.MidiaDao_Impl;
import br.com.valtania.tvmidiaplayer.Model.DAO.PlayerDao;
import br.com.valtania.tvmidiaplayer.Model.DAO.PlayerDao_Impl;
import br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioMidiaDao;
import br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioMidiaDao_Impl;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.CategoriaDao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.CategoriaDao_Impl;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.FilaDao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.FilaDao_Impl;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.RelatorioSenhaDao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.RelatorioSenhaDao_Impl;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.SenhaDao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.SenhaDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Silences unchecked and deprecation warnings for the whole class. Each DAO field below is written
 * only inside a synchronized block and may be read without a lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached MidiaDao, null until midiaDao first runs. It is volatile so a thread on the unlocked
  // fast path in midiaDao sees a fully built object once another thread has stored it.
  private volatile MidiaDao _midiaDao;

  // Cached CampanhaDao, filled on the first call to campanhaDao and never replaced afterwards.
  private volatile CampanhaDao _campanhaDao;

  // Cached MidiaCampanhaDao, filled on the first call to midiaCampanhaDao.
  private volatile MidiaCampanhaDao _midiaCampanhaDao;

  // Cached AgendamentoDao, filled on the first call to agendamentoDao.
  private volatile AgendamentoDao _agendamentoDao;

  // Cached PlayerDao, filled on the first call to playerDao.
  private volatile PlayerDao _playerDao;

  // The remaining five fields follow the same rule: volatile, null until their getter first runs,
  // then fixed for the life of this object.
  private volatile SenhaDao _senhaDao;

  private volatile FilaDao _filaDao;

  private volatile RelatorioMidiaDao _relatorioMidiaDao;

  private volatile RelatorioSenhaDao _relatorioSenhaDao;

  private volatile CategoriaDao _categoriaDao;

  // Returns the helper through which Room opens the database. The schema logic lives in the
  // anonymous delegate, and the outer method only packages it into a helper configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 58 is the schema version passed to the delegate. If the file stores another version, Room
    // runs the registered migrations and then validateMigration. If destructive migration is
    // allowed instead, it runs dropAllTables and then createAllTables. The first string after the
    // delegate must equal the one stored in room_master_table, and the second is accepted as a
    // legacy value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(58) {
      // Runs on a new or destructively reset file, before onCreate. It builds every entity table
      // and then records the schema identity.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // idMidia is a plain INTEGER primary key without AUTOINCREMENT, as are the keys of
        // Campanha, MidiaCampanha, Agendamento and Player, so their ids are whatever the inserted
        // rows carry. IF NOT EXISTS lets this run over existing tables without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Midia` (`idMidia` INTEGER NOT NULL, `idUsuario` INTEGER NOT NULL, `descricao` TEXT, `endereco` TEXT, `tipo` TEXT, `tipoRss` TEXT, `data` INTEGER, `arquivoLocal` TEXT, `arquivo` TEXT, `dataExcluir` INTEGER, PRIMARY KEY(`idMidia`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Campanha` (`id` INTEGER NOT NULL, `idUsuario` INTEGER NOT NULL, `descricao` TEXT, PRIMARY KEY(`id`))");
        // The idCampanha and idMidia columns declare no foreign keys. Deleting a Midia or Campanha
        // row therefore leaves its MidiaCampanha rows in place, and validateMigration expects an
        // empty foreign-key set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MidiaCampanha` (`id` INTEGER NOT NULL, `idCampanha` INTEGER NOT NULL, `idMidia` INTEGER NOT NULL, `posicao` INTEGER NOT NULL, `duracao` INTEGER NOT NULL, `linkVerMais` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Agendamento` (`id` INTEGER NOT NULL, `idPlayer` INTEGER NOT NULL, `idCampanha` INTEGER NOT NULL, `dataInicio` INTEGER, `dataFim` INTEGER, `tela` TEXT, PRIMARY KEY(`id`))");
        // idUsuario is nullable TEXT here, while Midia and Campanha store it as INTEGER NOT NULL.
        // validateMigration expects exactly these types, so changing only one side makes the check
        // throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Player` (`id` INTEGER NOT NULL, `idUsuario` TEXT, `descricao` TEXT, `orientacao` TEXT, `logo` TEXT, `tipoAgendamento1` TEXT, `duasTelas` TEXT, `caixaLivre` INTEGER NOT NULL, `senhas` INTEGER NOT NULL, `desativarSom` INTEGER NOT NULL, `relogio` INTEGER NOT NULL, `playlistSpotify` TEXT, PRIMARY KEY(`id`))");
        // Senha and the four tables after it use AUTOINCREMENT. SQLite gives each new row an id
        // above every id that table has ever used, and never reuses one after a delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Senha` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `numero` INTEGER NOT NULL, `data` INTEGER, `preferencial` INTEGER NOT NULL, `prefixo` TEXT, `guiche` TEXT, `observacao` TEXT, `dataChamou` INTEGER, `idFila` INTEGER NOT NULL, `atendido` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Fila` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descricao` TEXT, `observacao` TEXT, `prefixo` TEXT, `senhas` INTEGER NOT NULL, `idCategoria` INTEGER NOT NULL, `tempoLimite` INTEGER NOT NULL, `categoria` TEXT, `desativarPreferencial` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelatorioMidia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idPlayer` INTEGER NOT NULL, `idMidia` INTEGER NOT NULL, `idCampanha` INTEGER NOT NULL, `duracao` INTEGER NOT NULL, `hora` INTEGER, `sincronizado` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelatorioSenha` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `numero` INTEGER NOT NULL, `fila` TEXT, `prefixo` TEXT, `guiche` TEXT, `data` INTEGER, `dataChamou` INTEGER, `usuario` TEXT, `sincronizado` INTEGER NOT NULL, `idPlayer` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Categoria` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descricao` TEXT)");
        // Holds the single row that Room reads to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key overwrites that one row, so running createAllTables
        // again never adds a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"047addc72fb62a9e6db2ba52bc547878\")");
      }

      // Drops only the ten entity tables. room_master_table survives, and the following
      // createAllTables rewrites its row and recreates the tables empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Midia`");
        _db.execSQL("DROP TABLE IF EXISTS `Campanha`");
        _db.execSQL("DROP TABLE IF EXISTS `MidiaCampanha`");
        _db.execSQL("DROP TABLE IF EXISTS `Agendamento`");
        _db.execSQL("DROP TABLE IF EXISTS `Player`");
        _db.execSQL("DROP TABLE IF EXISTS `Senha`");
        _db.execSQL("DROP TABLE IF EXISTS `Fila`");
        _db.execSQL("DROP TABLE IF EXISTS `RelatorioMidia`");
        _db.execSQL("DROP TABLE IF EXISTS `RelatorioSenha`");
        _db.execSQL("DROP TABLE IF EXISTS `Categoria`");
      }

      // Called after createAllTables when the file is new. It only forwards the event to callbacks
      // registered on the database builder.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          // Indexed loop with the size read once; callbacks run in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time the database is opened, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle first so that anything the tracker or callbacks do through this
        // database object finds it set.
        mDatabase = _db;
        // Starts invalidation tracking on this handle before user callbacks run, so the tracker is
        // ready by the time any callback's onOpen touches the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. It compares each live table with the shape this code expects, in
      // the order below. The first mismatch throws IllegalStateException with the expected and
      // found descriptions, and the tables after it are not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the SQL type, whether it is NOT NULL, and its position in
        // the primary key (1 for the single key column, 0 otherwise). The map's initial capacity
        // equals the column count, 10 for Midia.
        final HashMap<String, TableInfo.Column> _columnsMidia = new HashMap<String, TableInfo.Column>(10);
        _columnsMidia.put("idMidia", new TableInfo.Column("idMidia", "INTEGER", true, 1));
        _columnsMidia.put("idUsuario", new TableInfo.Column("idUsuario", "INTEGER", true, 0));
        _columnsMidia.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsMidia.put("endereco", new TableInfo.Column("endereco", "TEXT", false, 0));
        _columnsMidia.put("tipo", new TableInfo.Column("tipo", "TEXT", false, 0));
        _columnsMidia.put("tipoRss", new TableInfo.Column("tipoRss", "TEXT", false, 0));
        _columnsMidia.put("data", new TableInfo.Column("data", "INTEGER", false, 0));
        _columnsMidia.put("arquivoLocal", new TableInfo.Column("arquivoLocal", "TEXT", false, 0));
        _columnsMidia.put("arquivo", new TableInfo.Column("arquivo", "TEXT", false, 0));
        _columnsMidia.put("dataExcluir", new TableInfo.Column("dataExcluir", "INTEGER", false, 0));
        // Both sets are empty because the schema declares no foreign keys or indices. An index or
        // foreign key added by a migration therefore makes the table unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMidia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMidia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMidia = new TableInfo("Midia", _columnsMidia, _foreignKeysMidia, _indicesMidia);
        // Reads the table as it exists on disk, with its columns, foreign keys and indices. A
        // table a migration forgot to create cannot match the expected columns.
        final TableInfo _existingMidia = TableInfo.read(_db, "Midia");
        // TableInfo equality compares name, columns (type, nullability, key position) and the two
        // sets. Column order does not matter, since the columns are held in a map.
        if (! _infoMidia.equals(_existingMidia)) {
          throw new IllegalStateException("Migration didn't properly handle Midia(br.com.valtania.tvmidiaplayer.Model.Midia).\n"
                  + " Expected:\n" + _infoMidia + "\n"
                  + " Found:\n" + _existingMidia);
        }
        // Campanha expects three columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsCampanha = new HashMap<String, TableInfo.Column>(3);
        _columnsCampanha.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCampanha.put("idUsuario", new TableInfo.Column("idUsuario", "INTEGER", true, 0));
        _columnsCampanha.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampanha = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCampanha = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCampanha = new TableInfo("Campanha", _columnsCampanha, _foreignKeysCampanha, _indicesCampanha);
        final TableInfo _existingCampanha = TableInfo.read(_db, "Campanha");
        if (! _infoCampanha.equals(_existingCampanha)) {
          throw new IllegalStateException("Migration didn't properly handle Campanha(br.com.valtania.tvmidiaplayer.Model.Campanha).\n"
                  + " Expected:\n" + _infoCampanha + "\n"
                  + " Found:\n" + _existingCampanha);
        }
        // MidiaCampanha expects six columns. Five are NOT NULL integers, and linkVerMais is the
        // only nullable one.
        final HashMap<String, TableInfo.Column> _columnsMidiaCampanha = new HashMap<String, TableInfo.Column>(6);
        _columnsMidiaCampanha.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMidiaCampanha.put("idCampanha", new TableInfo.Column("idCampanha", "INTEGER", true, 0));
        _columnsMidiaCampanha.put("idMidia", new TableInfo.Column("idMidia", "INTEGER", true, 0));
        _columnsMidiaCampanha.put("posicao", new TableInfo.Column("posicao", "INTEGER", true, 0));
        _columnsMidiaCampanha.put("duracao", new TableInfo.Column("duracao", "INTEGER", true, 0));
        _columnsMidiaCampanha.put("linkVerMais", new TableInfo.Column("linkVerMais", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMidiaCampanha = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMidiaCampanha = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMidiaCampanha = new TableInfo("MidiaCampanha", _columnsMidiaCampanha, _foreignKeysMidiaCampanha, _indicesMidiaCampanha);
        final TableInfo _existingMidiaCampanha = TableInfo.read(_db, "MidiaCampanha");
        if (! _infoMidiaCampanha.equals(_existingMidiaCampanha)) {
          throw new IllegalStateException("Migration didn't properly handle MidiaCampanha(br.com.valtania.tvmidiaplayer.Model.MidiaCampanha).\n"
                  + " Expected:\n" + _infoMidiaCampanha + "\n"
                  + " Found:\n" + _existingMidiaCampanha);
        }
        // Agendamento allows null dataInicio, dataFim and tela, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAgendamento = new HashMap<String, TableInfo.Column>(6);
        _columnsAgendamento.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAgendamento.put("idPlayer", new TableInfo.Column("idPlayer", "INTEGER", true, 0));
        _columnsAgendamento.put("idCampanha", new TableInfo.Column("idCampanha", "INTEGER", true, 0));
        _columnsAgendamento.put("dataInicio", new TableInfo.Column("dataInicio", "INTEGER", false, 0));
        _columnsAgendamento.put("dataFim", new TableInfo.Column("dataFim", "INTEGER", false, 0));
        _columnsAgendamento.put("tela", new TableInfo.Column("tela", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendamento = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgendamento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgendamento = new TableInfo("Agendamento", _columnsAgendamento, _foreignKeysAgendamento, _indicesAgendamento);
        final TableInfo _existingAgendamento = TableInfo.read(_db, "Agendamento");
        if (! _infoAgendamento.equals(_existingAgendamento)) {
          throw new IllegalStateException("Migration didn't properly handle Agendamento(br.com.valtania.tvmidiaplayer.Model.Agendamento).\n"
                  + " Expected:\n" + _infoAgendamento + "\n"
                  + " Found:\n" + _existingAgendamento);
        }
        // Player expects twelve columns. idUsuario is nullable TEXT, and caixaLivre, senhas,
        // desativarSom and relogio are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsPlayer = new HashMap<String, TableInfo.Column>(12);
        _columnsPlayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlayer.put("idUsuario", new TableInfo.Column("idUsuario", "TEXT", false, 0));
        _columnsPlayer.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsPlayer.put("orientacao", new TableInfo.Column("orientacao", "TEXT", false, 0));
        _columnsPlayer.put("logo", new TableInfo.Column("logo", "TEXT", false, 0));
        _columnsPlayer.put("tipoAgendamento1", new TableInfo.Column("tipoAgendamento1", "TEXT", false, 0));
        _columnsPlayer.put("duasTelas", new TableInfo.Column("duasTelas", "TEXT", false, 0));
        _columnsPlayer.put("caixaLivre", new TableInfo.Column("caixaLivre", "INTEGER", true, 0));
        _columnsPlayer.put("senhas", new TableInfo.Column("senhas", "INTEGER", true, 0));
        _columnsPlayer.put("desativarSom", new TableInfo.Column("desativarSom", "INTEGER", true, 0));
        _columnsPlayer.put("relogio", new TableInfo.Column("relogio", "INTEGER", true, 0));
        _columnsPlayer.put("playlistSpotify", new TableInfo.Column("playlistSpotify", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayer = new TableInfo("Player", _columnsPlayer, _foreignKeysPlayer, _indicesPlayer);
        final TableInfo _existingPlayer = TableInfo.read(_db, "Player");
        if (! _infoPlayer.equals(_existingPlayer)) {
          throw new IllegalStateException("Migration didn't properly handle Player(br.com.valtania.tvmidiaplayer.Model.Player).\n"
                  + " Expected:\n" + _infoPlayer + "\n"
                  + " Found:\n" + _existingPlayer);
        }
        // Senha requires numero, preferencial, idFila and atendido to be NOT NULL. Every other
        // column except id may be null.
        final HashMap<String, TableInfo.Column> _columnsSenha = new HashMap<String, TableInfo.Column>(10);
        _columnsSenha.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSenha.put("numero", new TableInfo.Column("numero", "INTEGER", true, 0));
        _columnsSenha.put("data", new TableInfo.Column("data", "INTEGER", false, 0));
        _columnsSenha.put("preferencial", new TableInfo.Column("preferencial", "INTEGER", true, 0));
        _columnsSenha.put("prefixo", new TableInfo.Column("prefixo", "TEXT", false, 0));
        _columnsSenha.put("guiche", new TableInfo.Column("guiche", "TEXT", false, 0));
        _columnsSenha.put("observacao", new TableInfo.Column("observacao", "TEXT", false, 0));
        _columnsSenha.put("dataChamou", new TableInfo.Column("dataChamou", "INTEGER", false, 0));
        _columnsSenha.put("idFila", new TableInfo.Column("idFila", "INTEGER", true, 0));
        _columnsSenha.put("atendido", new TableInfo.Column("atendido", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSenha = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSenha = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSenha = new TableInfo("Senha", _columnsSenha, _foreignKeysSenha, _indicesSenha);
        final TableInfo _existingSenha = TableInfo.read(_db, "Senha");
        if (! _infoSenha.equals(_existingSenha)) {
          throw new IllegalStateException("Migration didn't properly handle Senha(br.com.valtania.tvmidiaplayer.Model.Senhas.Senha).\n"
                  + " Expected:\n" + _infoSenha + "\n"
                  + " Found:\n" + _existingSenha);
        }
        // Fila expects nine columns. Five are NOT NULL: id, senhas, idCategoria, tempoLimite and
        // desativarPreferencial.
        final HashMap<String, TableInfo.Column> _columnsFila = new HashMap<String, TableInfo.Column>(9);
        _columnsFila.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFila.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsFila.put("observacao", new TableInfo.Column("observacao", "TEXT", false, 0));
        _columnsFila.put("prefixo", new TableInfo.Column("prefixo", "TEXT", false, 0));
        _columnsFila.put("senhas", new TableInfo.Column("senhas", "INTEGER", true, 0));
        _columnsFila.put("idCategoria", new TableInfo.Column("idCategoria", "INTEGER", true, 0));
        _columnsFila.put("tempoLimite", new TableInfo.Column("tempoLimite", "INTEGER", true, 0));
        _columnsFila.put("categoria", new TableInfo.Column("categoria", "TEXT", false, 0));
        _columnsFila.put("desativarPreferencial", new TableInfo.Column("desativarPreferencial", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFila = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFila = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFila = new TableInfo("Fila", _columnsFila, _foreignKeysFila, _indicesFila);
        final TableInfo _existingFila = TableInfo.read(_db, "Fila");
        if (! _infoFila.equals(_existingFila)) {
          throw new IllegalStateException("Migration didn't properly handle Fila(br.com.valtania.tvmidiaplayer.Model.Senhas.Fila).\n"
                  + " Expected:\n" + _infoFila + "\n"
                  + " Found:\n" + _existingFila);
        }
        // RelatorioMidia allows only hora to be null.
        final HashMap<String, TableInfo.Column> _columnsRelatorioMidia = new HashMap<String, TableInfo.Column>(7);
        _columnsRelatorioMidia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRelatorioMidia.put("idPlayer", new TableInfo.Column("idPlayer", "INTEGER", true, 0));
        _columnsRelatorioMidia.put("idMidia", new TableInfo.Column("idMidia", "INTEGER", true, 0));
        _columnsRelatorioMidia.put("idCampanha", new TableInfo.Column("idCampanha", "INTEGER", true, 0));
        _columnsRelatorioMidia.put("duracao", new TableInfo.Column("duracao", "INTEGER", true, 0));
        _columnsRelatorioMidia.put("hora", new TableInfo.Column("hora", "INTEGER", false, 0));
        _columnsRelatorioMidia.put("sincronizado", new TableInfo.Column("sincronizado", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatorioMidia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelatorioMidia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelatorioMidia = new TableInfo("RelatorioMidia", _columnsRelatorioMidia, _foreignKeysRelatorioMidia, _indicesRelatorioMidia);
        final TableInfo _existingRelatorioMidia = TableInfo.read(_db, "RelatorioMidia");
        if (! _infoRelatorioMidia.equals(_existingRelatorioMidia)) {
          throw new IllegalStateException("Migration didn't properly handle RelatorioMidia(br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioMidia).\n"
                  + " Expected:\n" + _infoRelatorioMidia + "\n"
                  + " Found:\n" + _existingRelatorioMidia);
        }
        // RelatorioSenha expects ten columns, with numero, sincronizado, idPlayer and id as NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsRelatorioSenha = new HashMap<String, TableInfo.Column>(10);
        _columnsRelatorioSenha.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRelatorioSenha.put("numero", new TableInfo.Column("numero", "INTEGER", true, 0));
        _columnsRelatorioSenha.put("fila", new TableInfo.Column("fila", "TEXT", false, 0));
        _columnsRelatorioSenha.put("prefixo", new TableInfo.Column("prefixo", "TEXT", false, 0));
        _columnsRelatorioSenha.put("guiche", new TableInfo.Column("guiche", "TEXT", false, 0));
        _columnsRelatorioSenha.put("data", new TableInfo.Column("data", "INTEGER", false, 0));
        _columnsRelatorioSenha.put("dataChamou", new TableInfo.Column("dataChamou", "INTEGER", false, 0));
        _columnsRelatorioSenha.put("usuario", new TableInfo.Column("usuario", "TEXT", false, 0));
        _columnsRelatorioSenha.put("sincronizado", new TableInfo.Column("sincronizado", "INTEGER", true, 0));
        _columnsRelatorioSenha.put("idPlayer", new TableInfo.Column("idPlayer", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatorioSenha = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelatorioSenha = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelatorioSenha = new TableInfo("RelatorioSenha", _columnsRelatorioSenha, _foreignKeysRelatorioSenha, _indicesRelatorioSenha);
        final TableInfo _existingRelatorioSenha = TableInfo.read(_db, "RelatorioSenha");
        if (! _infoRelatorioSenha.equals(_existingRelatorioSenha)) {
          throw new IllegalStateException("Migration didn't properly handle RelatorioSenha(br.com.valtania.tvmidiaplayer.Model.Senhas.RelatorioSenha).\n"
                  + " Expected:\n" + _infoRelatorioSenha + "\n"
                  + " Found:\n" + _existingRelatorioSenha);
        }
        // Categoria is the smallest table and the last checked, so a failure here means every
        // earlier table already matched.
        final HashMap<String, TableInfo.Column> _columnsCategoria = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoria.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategoria.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoria = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoria = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoria = new TableInfo("Categoria", _columnsCategoria, _foreignKeysCategoria, _indicesCategoria);
        final TableInfo _existingCategoria = TableInfo.read(_db, "Categoria");
        if (! _infoCategoria.equals(_existingCategoria)) {
          throw new IllegalStateException("Migration didn't properly handle Categoria(br.com.valtania.tvmidiaplayer.Model.Senhas.Categoria).\n"
                  + " Expected:\n" + _infoCategoria + "\n"
                  + " Found:\n" + _existingCategoria);
        }
      }
    }, "047addc72fb62a9e6db2ba52bc547878", "3d9e6318eeed292f95d9497fe4fa61ee");
    // Builds the helper configuration from the database builder's context and file name. The
    // RoomOpenHelper above is set as the callback that receives create, upgrade, downgrade and
    // open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the Room configuration chooses the concrete helper, and Room opens
    // the database through the helper returned here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker Room uses to tell observers which tables changed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names every table, so a write through any DAO can notify observers of that table. A table
    // left out of this list would never refresh its observers.
    return new InvalidationTracker(this, "Midia","Campanha","MidiaCampanha","Agendamento","Player","Senha","Fila","RelatorioMidia","RelatorioSenha","Categoria");
  }

  // Empties all ten tables in one transaction, then pushes the changes into the main file and
  // shrinks it.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, the checkpoint and VACUUM are
    // blocking disk work.
    super.assertNotMainThread();
    // Gets the writable handle before the transaction so the finally block can reuse it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Because of the single transaction, either every table is emptied or none is. If any DELETE
      // throws, setTransactionSuccessful is skipped and endTransaction rolls everything back.
      super.beginTransaction();
      // Order does not matter here because no foreign keys tie the tables together.
      _db.execSQL("DELETE FROM `Midia`");
      _db.execSQL("DELETE FROM `Campanha`");
      _db.execSQL("DELETE FROM `MidiaCampanha`");
      _db.execSQL("DELETE FROM `Agendamento`");
      _db.execSQL("DELETE FROM `Player`");
      // DELETE does not reset the AUTOINCREMENT counters kept in sqlite_sequence. If Senha once
      // reached id 120, the first row inserted after clearing still gets 121, and the same holds
      // for Fila, RelatorioMidia, RelatorioSenha and Categoria.
      _db.execSQL("DELETE FROM `Senha`");
      _db.execSQL("DELETE FROM `Fila`");
      _db.execSQL("DELETE FROM `RelatorioMidia`");
      _db.execSQL("DELETE FROM `RelatorioSenha`");
      _db.execSQL("DELETE FROM `Categoria`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // cleanup steps.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, for example by calling this from within another transaction, the file is left
      // unshrunk rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. After the first call, the unlocked volatile read returns the
  // cached DAO without locking. Only a null cache enters the lock, where the second check keeps
  // two racing threads from each building an instance. The DAO receives this database, so its
  // queries and transactions go through the same helper.
  @Override
  public MidiaDao midiaDao() {
    if (_midiaDao != null) {
      return _midiaDao;
    } else {
      synchronized(this) {
        if(_midiaDao == null) {
          _midiaDao = new MidiaDao_Impl(this);
        }
        return _midiaDao;
      }
    }
  }

  // Same lazy pattern as midiaDao. Only the first call builds a CampanhaDao_Impl, and later calls
  // return the cached instance.
  @Override
  public CampanhaDao campanhaDao() {
    if (_campanhaDao != null) {
      return _campanhaDao;
    } else {
      synchronized(this) {
        if(_campanhaDao == null) {
          _campanhaDao = new CampanhaDao_Impl(this);
        }
        return _campanhaDao;
      }
    }
  }

  // Same lazy pattern, building MidiaCampanhaDao_Impl once under the lock on this object.
  @Override
  public MidiaCampanhaDao midiaCampanhaDao() {
    if (_midiaCampanhaDao != null) {
      return _midiaCampanhaDao;
    } else {
      synchronized(this) {
        if(_midiaCampanhaDao == null) {
          _midiaCampanhaDao = new MidiaCampanhaDao_Impl(this);
        }
        return _midiaCampanhaDao;
      }
    }
  }

  // Same lazy pattern for AgendamentoDao. Threads racing on the first call all get the one
  // instance stored inside the lock.
  @Override
  public AgendamentoDao agendamentoDao() {
    if (_agendamentoDao != null) {
      return _agendamentoDao;
    } else {
      synchronized(this) {
        if(_agendamentoDao == null) {
          _agendamentoDao = new AgendamentoDao_Impl(this);
        }
        return _agendamentoDao;
      }
    }
  }

  // Same lazy pattern for PlayerDao. The lock is this database object, shared with every other
  // getter, so first calls to different getters wait on each other briefly.
  @Override
  public PlayerDao playerDao() {
    if (_playerDao != null) {
      return _playerDao;
    } else {
      synchronized(this) {
        if(_playerDao == null) {
          _playerDao = new PlayerDao_Impl(this);
        }
        return _playerDao;
      }
    }
  }

  // Same lazy pattern for SenhaDao, built from this database on first use.
  @Override
  public SenhaDao senhaDao() {
    if (_senhaDao != null) {
      return _senhaDao;
    } else {
      synchronized(this) {
        if(_senhaDao == null) {
          _senhaDao = new SenhaDao_Impl(this);
        }
        return _senhaDao;
      }
    }
  }

  // Same lazy pattern for FilaDao, built from this database on first use.
  @Override
  public FilaDao filaDao() {
    if (_filaDao != null) {
      return _filaDao;
    } else {
      synchronized(this) {
        if(_filaDao == null) {
          _filaDao = new FilaDao_Impl(this);
        }
        return _filaDao;
      }
    }
  }

  // Same lazy pattern for RelatorioMidiaDao, built from this database on first use.
  @Override
  public RelatorioMidiaDao relatorioMidiaDao() {
    if (_relatorioMidiaDao != null) {
      return _relatorioMidiaDao;
    } else {
      synchronized(this) {
        if(_relatorioMidiaDao == null) {
          _relatorioMidiaDao = new RelatorioMidiaDao_Impl(this);
        }
        return _relatorioMidiaDao;
      }
    }
  }

  // Same lazy pattern for RelatorioSenhaDao, built from this database on first use.
  @Override
  public RelatorioSenhaDao relatorioSenhaDao() {
    if (_relatorioSenhaDao != null) {
      return _relatorioSenhaDao;
    } else {
      synchronized(this) {
        if(_relatorioSenhaDao == null) {
          _relatorioSenhaDao = new RelatorioSenhaDao_Impl(this);
        }
        return _relatorioSenhaDao;
      }
    }
  }

  // Same lazy pattern for CategoriaDao. Like the others, the instance lives as long as this
  // database object.
  @Override
  public CategoriaDao categoriaDao() {
    if (_categoriaDao != null) {
      return _categoriaDao;
    } else {
      synchronized(this) {
        if(_categoriaDao == null) {
          _categoriaDao = new CategoriaDao_Impl(this);
        }
        return _categoriaDao;
      }
    }
  }
}
