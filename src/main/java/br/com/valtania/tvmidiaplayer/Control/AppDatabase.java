/*
 * Defines the Room database stored as "valtania" at schema version 58, with a table for each
 * listed entity and abstract DAO accessors that Room implements. startDb builds a new instance on
 * each call, and callers get their DAOs from that instance. Upgrades from version 45 onward run
 * the hand-written migrations below in sequence, each raising the schema by exactly one version by
 * adding a column or creating a table. A device at version 50, for example, runs the steps 50→51
 * through 57→58 in order.
 */
package br.com.valtania.tvmidiaplayer.Control;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import br.com.valtania.tvmidiaplayer.Model.Agendamento;
import br.com.valtania.tvmidiaplayer.Model.Campanha;
import br.com.valtania.tvmidiaplayer.Model.DAO.AgendamentoDao;
import br.com.valtania.tvmidiaplayer.Model.DAO.CampanhaDao;
import br.com.valtania.tvmidiaplayer.Model.DAO.MidiaCampanhaDao;
import br.com.valtania.tvmidiaplayer.Model.DAO.MidiaDao;
import br.com.valtania.tvmidiaplayer.Model.DAO.PlayerDao;
import br.com.valtania.tvmidiaplayer.Model.Midia;
import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioMidia;
import br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioMidiaDao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Categoria;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.CategoriaDao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.FilaDao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.RelatorioSenhaDao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.DAO.SenhaDao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Fila;
import br.com.valtania.tvmidiaplayer.Model.Senhas.RelatorioSenha;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Senha;

/**
 * Raising version needs a Migration from the previous number registered in startDb, or the
 * destructive fallback wipes the data on upgrade. With exportSchema false, no schema file is
 * written at build time.
 */
@Database(
        entities = {Player.class, Agendamento.class, Campanha.class, MidiaCampanha.class, Midia.class, RelatorioMidia.class, Fila.class, Senha.class,
                RelatorioSenha.class, Categoria.class},
        version = 58,
        exportSchema = false)

public abstract class AppDatabase extends RoomDatabase {

    // Each accessor is implemented by Room's generated subclass and returns a DAO bound to this
    // database instance.
    public abstract PlayerDao playerDao();

    public abstract AgendamentoDao agendamentoDao();

    public abstract CampanhaDao campanhaDao();

    public abstract MidiaCampanhaDao midiaCampanhaDao();

    public abstract MidiaDao midiaDao();

    public abstract RelatorioMidiaDao relatorioMidiaDao();

    public abstract FilaDao filaDao();

    public abstract SenhaDao senhaDao();

    public abstract RelatorioSenhaDao relatorioSenhaDao();

    public abstract CategoriaDao categoriaDao();

    // Room uses the listed migrations for any path they cover up to 58. For a start version they
    // cannot reach, such as 44, fallbackToDestructiveMigration drops and recreates the tables and
    // loses their data.
    public static AppDatabase startDb(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "valtania")
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION, MIGRATION1, MIGRATION2, MIGRATION3, MIGRATION4, MIGRATION5, MIGRATION6, MIGRATION7,
                        MIGRATION8, MIGRATION9, MIGRATION10, MIGRATION11, MIGRATION12)
                .build();
    }

    // Room links migrations by their start and end versions, not by their order in addMigrations.
    // This step adds a nullable TEXT column, so existing rows get NULL.
    static final Migration MIGRATION = new Migration(45, 46) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MidiaCampanha  ADD COLUMN linkVerMais TEXT ");
        }
    };

    static final Migration MIGRATION1 = new Migration(46, 47) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite allows ADD COLUMN with NOT NULL only when a non-null default is given, so
            // existing rows take 0 here and in the later NOT NULL additions.
            database.execSQL("ALTER TABLE Player  ADD COLUMN desativarSom INTEGER NOT NULL default 0");
        }
    };

    static final Migration MIGRATION2 = new Migration(47, 48) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The columns, types and nullability created here must match what Room derives from
            // the RelatorioSenha entity, since Room checks the schema after migrating and throws
            // if they differ.
            database.execSQL("CREATE TABLE RelatorioSenha( " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL, " +
                    " numero INTEGER  NOT NULL, " +
                    " fila TEXT, " +
                    " prefixo TEXT, " +
                    " guiche TEXT, " +
                    " data INTEGER, " +
                    " dataChamou INTEGER, " +
                    " usuario TEXT); ");
        }
    };

    static final Migration MIGRATION3 = new Migration(48, 49) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Player  ADD COLUMN playlistSpotify TEXT");
        }
    };

    static final Migration MIGRATION4 = new Migration(49, 50) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Extends the RelatorioSenha table created in 47→48, and 50→51 adds idPlayer the same
            // way.
            database.execSQL("ALTER TABLE RelatorioSenha  ADD COLUMN sincronizado INTEGER NOT NULL default 0");
        }
    };

    static final Migration MIGRATION5 = new Migration(50, 51) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RelatorioSenha  ADD COLUMN idPlayer INTEGER NOT NULL default 0");
        }
    };

    static final Migration MIGRATION6 = new Migration(51, 52) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The same schema check applies, so this definition must match the Categoria entity.
            database.execSQL("CREATE TABLE Categoria( " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL, " +
                    " descricao TEXT); ");
        }
    };

    static final Migration MIGRATION7 = new Migration(52, 53) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Fila  ADD COLUMN idCategoria INTEGER NOT NULL default 0;");
        }
    };

    static final Migration MIGRATION8 = new Migration(53, 54) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Unlike idCategoria in 52→53, categoria is nullable TEXT, so existing Fila rows get
            // NULL in it.
            database.execSQL("ALTER TABLE Fila   ADD COLUMN  categoria TEXT ;");
        }
    };

    static final Migration MIGRATION9 = new Migration(54, 55) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Fila   ADD COLUMN  desativarPreferencial INTEGER NOT NULL default 0;");
        }
    };

    static final Migration MIGRATION10 = new Migration(55, 56) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Fila   ADD COLUMN  tempoLimite INTEGER  NOT NULL default 0;");
        }
    };

    static final Migration MIGRATION11 = new Migration(56, 57) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Senha   ADD COLUMN  atendido INTEGER  NOT NULL default 0;");
        }
    };

    static final Migration MIGRATION12 = new Migration(57, 58) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // A nullable INTEGER with no default, so every existing Midia row gets NULL in
            // dataExcluir.
            database.execSQL("ALTER TABLE Midia ADD COLUMN dataExcluir INTEGER");
        }
    };

}
