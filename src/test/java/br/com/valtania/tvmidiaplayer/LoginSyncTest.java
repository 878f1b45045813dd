/*
 * Drives the login screen, the sync and the API login end to end, through Robolectric, against the
 * local media server that Host starts. Each test logs in with Host.entrar or Host.digitarLogin,
 * then turns the main looper with Host.esperar until the app's background work shows a result, and
 * reads Room through Host.banco because queries must run off the main thread. Tests that edit the
 * server's JSON data put it back in a finally block, so a failed assertion does not leave it
 * changed. Tests that expect the app to end its process catch the exit status with
 * Host.esperarSaida.
 */
package br.com.valtania.tvmidiaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import br.com.valtania.tvmidiaplayer.Control.Api;
import br.com.valtania.tvmidiaplayer.Control.ApiCallBack;
import br.com.valtania.tvmidiaplayer.Control.Sincronizador;
import br.com.valtania.tvmidiaplayer.Model.Agendamento;
import br.com.valtania.tvmidiaplayer.Model.Campanha;
import br.com.valtania.tvmidiaplayer.Model.Midia;
import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioMidia;
import br.com.valtania.tvmidiaplayer.Model.Usuario;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;
import br.com.valtania.tvmidiaplayer.View.SplashScreenActivity;

import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginSyncTest extends TesteApp {

    /**
     * Sincronizador.getLastSync gives this text until a sync has saved its time, so waiting for
     * any other value waits for the first sync to complete.
     */
    private static final String NUNCA = "Nunca sincronizado";

    /**
     * Gives the error text only while the view is visible, and null otherwise, so a hidden old
     * message counts as no error and a test can wait for the value to become non-null.
     */
    private static String erro(LoginActivity tela) {
        TextView erro = tela.findViewById(R.id._txtError);
        return erro.getVisibility() == View.VISIBLE ? erro.getText().toString() : null;
    }

    @Test
    public void emptyFieldShowsRequiredErrorAndSendsNothing() {
        // The empty password is caught on the form; the 300 ms of looper turns give any late reply
        // time to land, and the error, the visible button and the unfinished screen show that no
        // login went ahead.
        LoginActivity tela = Host.digitarLogin("demo", "");
        Host.esperar(() -> false, 300);
        assertEquals("Todos os campos são obrigatórios", erro(tela));
        assertEquals(View.VISIBLE, tela.findViewById(R.id._btnEntrar).getVisibility());
        assertFalse(tela.isFinishing());
    }

    @Test
    public void cadastrarOpensTheAccountPageInABrowser() {
        // With both fields empty the login stops on the form, which leaves the register button on
        // screen to be clicked.
        LoginActivity tela = Host.digitarLogin("", "");
        tela.findViewById(R.id._btnCadastrar).performClick();
        Intent navegador = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navegador.getAction());
        assertEquals(tela.getString(R.string.create_account_url), navegador.getDataString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity tela = Host.digitarLogin("demo", "errada");
        // The server's rejection arrives asynchronously, so the test waits up to 10 s for the
        // error view to appear before checking its text.
        assertTrue(Host.esperar(() -> erro(tela) != null, 10000));
        assertEquals("Usuário ou senha inválidos", erro(tela));
        assertFalse(tela.isFinishing());
    }

    @Test
    public void goodLoginStoresPlayerAndUserThenOpensMainScreen() throws Exception {
        // A good login stores the server's player with id 1 as the default, remembers the user
        // name, and leaves exactly one player row in Room.
        MainActivity main = Host.entrar("demo", "demo123");
        assertEquals(1, Player.getPlayerPadrao(main).getId());
        assertEquals("demo", LoginActivity.getDefaultUser(main));
        assertEquals(1, Host.banco(() -> LoginActivity.db.playerDao().getAll()).size());
        assertFalse(main.isFinishing());
    }

    @Test
    public void syncFillsRoomWithTheUsersDataSavesTheTimeAndUploadsReports() throws Exception {
        // The database is opened before the login so that a pending media report can already be
        // stored; the sync that follows the login is expected to upload it and then delete the
        // local row.
        LoginActivity.db = br.com.valtania.tvmidiaplayer.Control.AppDatabase.startDb(RuntimeEnvironment.getApplication());
        RelatorioMidia pendente = new RelatorioMidia();
        pendente.setIdMidia(1);
        pendente.setIdCampanha(100);
        pendente.setIdPlayer(1);
        pendente.setDuracao(3);
        pendente.setHora(new Date());
        Host.banco(() -> {
            LoginActivity.db.relatorioMidiaDao().insert(pendente);
            return null;
        });

        MainActivity main = Host.entrar("demo", "demo123");
        // Waits up to 20 s for the first sync to save its time, after which every table has been
        // filled.
        assertTrue(Host.esperar(() -> !NUNCA.equals(Sincronizador.getLastSync(main)), 20000));

        List<Midia> midias = Host.banco(() -> LoginActivity.db.midiaDao().getAll());
        List<Integer> ids = new ArrayList<>();
        for (Midia m : midias)
            ids.add(m.getIdMidia());
        assertEquals("[1, 2, 3, 4]", ids.toString());
        assertEquals(1, (int) Host.banco(() -> LoginActivity.db.campanhaDao().getAll().size()));
        assertEquals(4, (int) Host.banco(() -> LoginActivity.db.midiaCampanhaDao().getAll().size()));
        List<Agendamento> agendamentos = Host.banco(() -> LoginActivity.db.agendamentoDao().getAll());
        assertEquals(1, agendamentos.size());
        assertEquals(100, agendamentos.get(0).getIdCampanha());
        assertNotEquals(null, agendamentos.get(0).getDataInicio());

        // The server received exactly one report, the pending one for media 1, and the local
        // report table is empty afterwards.
        assertEquals(1, servidor.getRelatoriosMidia().size());
        assertEquals(1, servidor.getRelatoriosMidia().get(0).getAsJsonObject().get("idMidia").getAsInt());
        assertTrue(Host.banco(() -> LoginActivity.db.relatorioMidiaDao().getAll()).isEmpty());
    }

    @Test
    public void secondSyncWhileOneRunsOnlyShowsAToast() {
        MainActivity main = Host.entrar("demo", "demo123");
        // The sync that the login started is still running, so this second call is refused and
        // only shows a toast.
        new Sincronizador(new WeakReference<>(main)).sincronizar(main);
        assertEquals("Sincronização já está em andamento", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void syncThatFailsToStartDoesNotRefuseTheNextOne() {
        MainActivity main = Host.entrar("demo", "demo123");
        assertTrue(Host.esperar(() -> !NUNCA.equals(Sincronizador.getLastSync(main)), 20000));
        Sincronizador sincronizador = new Sincronizador(new WeakReference<>(main));
        // With no default player the first call cannot start; once the player is back, the second
        // call must not be refused as already running, so the failed start has to clear the
        // running flag, and the test then waits for that sync to end.
        Player player = Player.playerPadrao;
        Player.playerPadrao = null;
        sincronizador.sincronizar(main);
        Player.playerPadrao = player;
        sincronizador.sincronizar(main);
        assertFalse(ShadowToast.showedToast("Sincronização já está em andamento"));
        assertTrue(Host.esperar(() -> !Host.sincronizando(), 20000));
    }

    @Test
    public void emptyListBodiesKeepTheStoredRowsAndTheSyncGoesOn() throws Exception {
        MainActivity main = Host.entrar("demo", "demo123");
        assertTrue(Host.esperar(() -> !NUNCA.equals(Sincronizador.getLastSync(main)), 20000));
        Sincronizador sincronizador = new Sincronizador(new WeakReference<>(main));
        for (ApiCallBack callBack : new ApiCallBack[]{Midia.getCallBack(sincronizador), Campanha.getCallBack(sincronizador),
                MidiaCampanha.getCallBack(sincronizador), Agendamento.getCallBack(sincronizador)}) {
            // Each callback expects a sync to be in progress, so the flag is set first; an empty
            // body must end the sync, setting the flag back to false, and must not delete any
            // rows. After the loop the counts match the first sync: 4 media, 1 campaign, 4 links
            // and 1 schedule.
            ReflectionHelpers.setStaticField(Sincronizador.class, "sincronizando", true);
            callBack.callBack("");
            assertTrue(Host.esperar(() -> !Host.sincronizando(), 5000));
        }
        assertEquals(4, (int) Host.banco(() -> LoginActivity.db.midiaDao().getAll().size()));
        assertEquals(1, (int) Host.banco(() -> LoginActivity.db.campanhaDao().getAll().size()));
        assertEquals(4, (int) Host.banco(() -> LoginActivity.db.midiaCampanhaDao().getAll().size()));
        assertEquals(1, (int) Host.banco(() -> LoginActivity.db.agendamentoDao().getAll().size()));
    }

    @Test
    public void storedPlayerMissingTheTwoScreensFieldIsReplacedAtTheNextSync() throws Exception {
        MainActivity main = Host.entrar("demo", "demo123");
        assertTrue(Host.esperar(() -> !NUNCA.equals(Sincronizador.getLastSync(main)), 20000));
        // Clearing the table and inserting the altered copy leaves this as the only player row,
        // now with no value for duasTelas.
        Host.banco(() -> {
            Player antigo = LoginActivity.db.playerDao().getAll().get(0);
            antigo.setDuasTelas(null);
            LoginActivity.db.playerDao().clear();
            LoginActivity.db.playerDao().insert(antigo);
            return null;
        });
        // The next sync replaces the stored player and the app ends its process with status 0;
        // esperarSaida catches that exit, and the stored row then reads "0".
        Integer saida = Host.esperarSaida(() -> {
            new Sincronizador(new WeakReference<>(main)).sincronizar(main);
            Host.esperar(() -> false, 20000);
        });
        assertEquals(Integer.valueOf(0), saida);
        assertEquals("0", Host.banco(() -> LoginActivity.db.playerDao().getAll().get(0).getDuasTelas()));
    }

    @Test
    public void playerErrorLogsOff() throws Exception {
        MainActivity main = Host.entrar("demo", "demo123");
        // Giving the server's first player the id 999 makes the data the app receives disagree
        // with the stored player 1, and the app is expected to log off by finishing the main
        // screen; the id is set back in the finally block.
        JsonObject player = servidor.getDados().getAsJsonArray("players").get(0).getAsJsonObject().getAsJsonObject("player");
        player.addProperty("id", 999);
        try {
            assertTrue(Host.esperar(main::isFinishing, 20000));
        } finally {
            player.addProperty("id", 1);
        }
        Host.seguir(main, LoginActivity.class);
        assertNull(Player.getPlayerPadrao(main));
        assertTrue(Host.banco(() -> LoginActivity.db.playerDao().getAll()).isEmpty());
    }

    @Test
    public void changedOrientationRestartsTheApp() {
        MainActivity main = Host.entrar("demo", "demo123");
        JsonObject player = servidor.getDados().getAsJsonArray("players").get(0).getAsJsonObject().getAsJsonObject("player");
        // Once the orientation changes to "1", the sync ends the process with status 0 after
        // scheduling an alarm that brings the splash screen back; esperarSaida turns the looper
        // for up to 20 s waiting for that exit.
        player.addProperty("orientacao", "1");
        Integer saida;
        try {
            saida = Host.esperarSaida(20000);
        } finally {
            player.addProperty("orientacao", "0");
        }
        assertEquals(Integer.valueOf(0), saida);
        AlarmManager alarmes = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(shadowOf(alarmes).getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void apiLoginHandsBackTheUserWithItsBearerTokenOrNull() {
        List<String> respostas = new ArrayList<>();
        Usuario usuario = new Usuario();
        usuario.setUsername("demo");
        usuario.setPassword("demo123");
        // Both logins run at the same time, so their answers can arrive in either order; the
        // callback gets null on failure, so the good answer is whichever one is non-null.
        Api.login("login", usuario, respostas::add);
        Usuario errado = new Usuario();
        errado.setUsername("demo");
        errado.setPassword("errada");
        Api.login("login", errado, respostas::add);
        assertTrue(Host.esperar(() -> respostas.size() == 2, 20000));

        String ok = respostas.get(0) != null ? respostas.get(0) : respostas.get(1);
        Usuario logado = br.com.valtania.tvmidiaplayer.Util.Util.getGson().fromJson(ok, Usuario.class);
        // The token is "bearer " followed by 36 hex digits and dashes, and the password returned
        // in the JSON is blanked.
        assertTrue(logado.getAccessToken().matches("bearer [0-9a-f-]{36}"));
        assertEquals("", logado.getPassword());
        assertTrue(respostas.contains(null));
    }
}
