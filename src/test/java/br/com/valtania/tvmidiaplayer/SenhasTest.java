package br.com.valtania.tvmidiaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.view.View;

import androidx.core.content.ContextCompat;

import br.com.valtania.tvmidiaplayer.Control.Sincronizador;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Configuracao;
import br.com.valtania.tvmidiaplayer.Model.Senhas.RelatorioSenha;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Senha;
import br.com.valtania.tvmidiaplayer.View.ConfigActivity;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * The ticket queue of the "senhas" player: its web server on port 1025, driven as the pages do,
 * and the TV panel.
 */
public class SenhasTest extends TesteApp {
    /**
     * Set by iniciarSemLogin(); every test calls it first, directly or through iniciar().
     */
    private MainActivity main;

    private void iniciar() throws Exception {
        // The player must be running and synced before the admin login can reach its server.
        iniciarSemLogin();
        pedir("POST", "usuario=admin&senha=123asd");
    }

    private void iniciarSemLogin() {
        main = Host.entrar("senhas", "senhas123");
        // Waits, for up to 20000 ms, until the first sync has been recorded; on timeout the test
        // fails.
        assertTrue(Host.esperar(() -> !"Nunca sincronizado".equals(Sincronizador.getLastSync(main)), 20000));
    }

    private static String pedir(String metodo, String parametros) throws Exception {
        HttpURLConnection conexao = (HttpURLConnection) new URL("http://127.0.0.1:1025/"
                + (metodo.equals("GET") ? "?" + parametros : "")).openConnection();
        conexao.setRequestMethod(metodo);
        if (metodo.equals("POST")) {
            // Output must be enabled before getOutputStream, or the body cannot be written.
            conexao.setDoOutput(true);
            conexao.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream saida = conexao.getOutputStream()) {
                saida.write(parametros.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream entrada = conexao.getInputStream()) {
            ByteArrayOutputStream corpo = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the whole body, 8192 bytes at a time, until read returns -1.
            for (int lido; (lido = entrada.read(buffer)) != -1; )
                corpo.write(buffer, 0, lido);
            return corpo.toString("UTF-8");
        }
    }

    private static String get(String parametros) throws Exception {
        return pedir("GET", parametros);
    }

    private static JsonArray lista(String parametros) throws Exception {
        return JsonParser.parseString(get(parametros)).getAsJsonArray();
    }

    private static JsonObject objeto(String parametros) throws Exception {
        return JsonParser.parseString(get(parametros)).getAsJsonObject();
    }

    /**
     * nome and prefixo go into the query unencoded, so they must be plain words with no spaces or
     * "&". The new queue's id is taken from the last entry of the list, so this relies on new
     * queues being listed last.
     */
    private static int novaFila(String nome, String prefixo) throws Exception {
        get("novafila&nomefila=" + nome + "&prefixo=" + prefixo + "&categoria=0");
        JsonArray filas = lista("filas");
        return filas.get(filas.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    @Test
    public void loginServesTheAdminAndOperatorPagesAndTheirScripts() throws Exception {
        iniciarSemLogin();
        // Before any login, the root page is the login form.
        assertTrue(get("").contains("name=\"usuario\""));
        assertTrue(pedir("POST", "usuario=admin&senha=123asd").contains("<title>Senhas - Administração</title>"));
        // A wrong password gives the login form again.
        assertTrue(pedir("POST", "usuario=admin&senha=errada").contains("name=\"usuario\""));
        get("novousuario&nomeusuario=maria&senha=m1&filasusuario=");
        // An operator created with no queues gets the service page, not the admin one.
        assertTrue(pedir("POST", "usuario=maria&senha=m1").contains("<title>Senhas - Atendimento</title>"));
        assertTrue(get("javascript").contains("function chamar(preferencial)"));
        assertTrue(get("jquery").startsWith("/*! jQuery"));
    }

    @Test
    public void changesNeedALoginAndQueuesUsersAndResetsTheAdmin() throws Exception {
        iniciarSemLogin();
        // Without a login, a change gets the login form and creates nothing, though the queue list
        // can still be read.
        assertTrue(get("novafila&nomefila=Caixa&prefixo=C&categoria=0").contains("name=\"usuario\""));
        assertEquals(0, lista("filas").size());
        assertTrue(get("usuarios").contains("name=\"usuario\""));

        pedir("POST", "usuario=admin&senha=123asd");
        int fila = novaFila("Caixa", "C");
        get("novousuario&nomeusuario=maria&senha=m1&filasusuario=");
        pedir("POST", "usuario=maria&senha=m1");
        // The operator may take and call tickets; numbering starts at 0.
        assertEquals(0, objeto("nova&fila=" + fila).get("numero").getAsInt());
        assertEquals(0, objeto("proxima&guiche=1&fila=" + fila).get("numero").getAsInt());
        get("reiniciar=true&idFila=all");
        get("excluir&idFila=" + fila);
        get("novousuario&nomeusuario=jose&senha=j1&filasusuario=");
        // After the operator's login, the reset, the delete and the new user all have no effect:
        // the ticket and the queue remain, and the user list needs the admin.
        assertEquals(1, lista("senhas").size());
        assertEquals(1, lista("filas").size());
        assertTrue(get("usuarios").contains("name=\"usuario\""));
        pedir("POST", "usuario=admin&senha=123asd");
        // Only admin and maria exist; jose was never created.
        assertEquals(2, lista("usuarios").size());
    }

    @Test
    public void callsShowOnTheTvWithDeskSoundFlashAndTheLastThreeAndReachTheServer() throws Exception {
        iniciar();
        int fila = novaFila("Caixa", "A");
        // Four tickets get the numbers 0 to 3 in order.
        for (int i = 0; i < 4; i++)
            assertEquals(i, objeto("nova&fila=" + fila).get("numero").getAsInt());
        for (int i = 0; i < 4; i++)
            assertEquals("A" + i, objeto("proxima&guiche=" + (i + 1) + "&fila=" + fila).get("prefixo").getAsString() + i);
        // A condition that is never true makes this only a 100 ms pause, so the panel can catch
        // up.
        Host.esperar(() -> false, 100);

        // The last call, A3 at desk 4, is the main one, and the side list holds the three before
        // it, newest first.
        assertEquals("A3", Host.texto(main, R.id._txtSenhaChamada));
        assertEquals("4", Host.texto(main, R.id._txtGuiche));
        assertEquals(View.VISIBLE, main.findViewById(R.id._lblGuiche).getVisibility());
        assertEquals("A2 A1 A0", Host.texto(main, R.id._txtSenhas1Vertical) + " " + Host.texto(main, R.id._txtSenhas2Vertical) + " " + Host.texto(main, R.id._txtSenhas3Vertical));
        assertEquals("3", Host.texto(main, R.id._txtGuiche1Vertical));
        // The SoundPool is read by reflection, so Robolectric's shadow can tell whether the call
        // sound was played.
        SoundPool som = ReflectionHelpers.getField(ReflectionHelpers.getField(main, "senhasController"), "soundPool");
        assertTrue(shadowOf(som).wasResourcePlayed(R.raw.appointed));
        // Right after a call, the side panel has the alert color; after 2500 ms more it is back to
        // the normal color.
        assertEquals(ContextCompat.getColor(main, R.color.bgSenhasAlert),
                ((ColorDrawable) main.findViewById(R.id._viewSenhasLateral).getBackground()).getColor());
        Host.esperar(() -> false, 2500);
        assertEquals(ContextCompat.getColor(main, R.color.bgSenhas),
                ((ColorDrawable) main.findViewById(R.id._viewSenhasLateral).getBackground()).getColor());

        // A tap on the main view opens the settings for a result and passes rodando=true.
        main.findViewById(R.id._viewMain).performClick();
        Intent config = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(config.getBooleanExtra("rodando", false));
        // A new sync sends the four call reports to the server; the first report names the queue
        // "Caixa".
        new Sincronizador(new java.lang.ref.WeakReference<>(main)).sincronizar(main);
        assertTrue(Host.esperar(() -> servidor.getRelatoriosSenha().size() == 4, 20000));
        assertEquals("Caixa", servidor.getRelatoriosSenha().get(0).getAsJsonObject().get("fila").getAsString());
    }

    @Test
    public void repeatListsAndReset() throws Exception {
        iniciar();
        int fila = novaFila("Geral", "G");
        get("nova&fila=" + fila);
        get("nova&fila=" + fila);
        get("proxima&guiche=5&fila=" + fila);
        // Desk 5 last called ticket 0, while desk 9 called none and gets the plain text "sem
        // senhas".
        assertEquals(0, objeto("ultimo&guiche=5").get("numero").getAsInt());
        assertEquals("sem senhas", get("ultimo&guiche=9"));

        // The queue's ticket list also holds the called ticket (2 entries), while its "senhas"
        // count holds only the waiting one (1).
        JsonArray senhas = lista("senhas&fila=" + fila);
        assertEquals(2, senhas.size());
        assertEquals(1, lista("filas").get(0).getAsJsonObject().get("senhas").getAsInt());
        assertEquals(2, lista("senhas").size());

        get("reiniciar=true&idFila=" + fila);
        // Resetting one queue empties its list; "all" then empties every queue.
        assertEquals(0, lista("senhas&fila=" + fila).size());
        get("nova&fila=" + fila);
        get("reiniciar=true&idFila=all");
        assertEquals(0, lista("senhas").size());
    }

    @Test
    public void aQueuesWaitingListHoldsOnlyItsOwnTickets() throws Exception {
        iniciar();
        int outra = novaFila("Outra", "O");
        int fila = novaFila("Geral", "G");
        get("nova&fila=" + outra);
        get("proxima&guiche=&fila=" + outra);
        get("nova&fila=" + fila);
        assertEquals(1, lista("senhas&fila=" + fila).size());
    }

    @Test
    public void adminAddsAndDeletesCategoriesQueuesAndUsers() throws Exception {
        iniciar();
        // The category list starts with an entry of id 0.
        assertEquals(0, lista("categorias").get(0).getAsJsonObject().get("id").getAsInt());
        get("novacategoria&descricao=Banco");
        // The new category comes first in the list, so its id is read from entry 0.
        int categoria = lista("categorias").get(0).getAsJsonObject().get("id").getAsInt();
        get("novafila&nomefila=Pagamentos&prefixo=P&categoria=" + categoria);
        // Filtering the queues by category gives the new queue, with the category's name.
        JsonObject fila = lista("filas&categoria=" + categoria).get(0).getAsJsonObject();
        assertEquals("Banco", fila.get("categoria").getAsString());

        get("novousuario&nomeusuario=joao&senha=j1&filasusuario=" + fila.get("id").getAsInt());
        JsonArray usuarios = lista("usuarios");
        // The admin is listed first, as "ADMIN", and then joao.
        assertEquals("ADMIN joao", usuarios.get(0).getAsJsonObject().get("nomeUsuario").getAsString() + " "
                + usuarios.get(1).getAsJsonObject().get("nomeUsuario").getAsString());
        get("excluirusuario&id=" + usuarios.get(1).getAsJsonObject().get("codigo").getAsInt());
        assertEquals(1, lista("usuarios").size());

        // Deleting a category replies with an empty body. Its queues move to category 0, and only
        // the queue itself is then deleted.
        assertEquals("", get("excluircategoria&id=" + categoria));
        assertEquals(0, lista("categorias").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(0, lista("filas").get(0).getAsJsonObject().get("idCategoria").getAsInt());
        get("excluir&idFila=" + fila.get("id").getAsInt());
        assertEquals(0, lista("filas").size());
    }

    @Test
    public void queueSettingsAndServedFlagAndTheCallsReport() throws Exception {
        iniciar();
        int fila = novaFila("Exames", "E");
        get("fila=" + fila + "&obs=Trazer+documento");
        get("fila=" + fila + "&desativarPreferencial=true");
        // The note and the preferential setting are read back from the queue list.
        JsonObject lida = lista("filas").get(0).getAsJsonObject();
        assertEquals("Trazer documento", lida.get("observacao").getAsString());
        assertTrue(lida.get("desativarPreferencial").getAsBoolean());

        get("nova&fila=" + fila);
        int id = lista("senhas&fila=" + fila).get(0).getAsJsonObject().get("id").getAsInt();
        get("idSenha=" + id + "&atendido=true");
        pedir("POST", "usuario=admin&senha=123asd");
        get("proxima&guiche=2&fila=" + fila);
        // Calling the ticket keeps the served flag set by the earlier request.
        assertTrue(lista("senhas&fila=" + fila).get(0).getAsJsonObject().get("atendido").getAsBoolean());
        // The report line holds prefix, number, desk and the logged-in user: "E 0 2 ADMIN".
        JsonObject linha = lista("imprimir").get(0).getAsJsonObject();
        assertEquals("E 0 2 ADMIN", linha.get("prefixo").getAsString() + " " + linha.get("numero").getAsInt() + " "
                + linha.get("guiche").getAsString() + " " + linha.get("usuario").getAsString());

        RelatorioSenha antigo = new RelatorioSenha();
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, so this report is eight days old.
        antigo.setData(new Date(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000));
        Host.banco(() -> {
            LoginActivity.db.relatorioSenhaDao().insert(antigo);
            LoginActivity.db.relatorioSenhaDao().clear();
            return null;
        });
        // clear() removed the old report but kept the recent one, so the report list still has one
        // line.
        assertEquals(1, lista("imprimir").size());
    }

    @Test
    public void preferentialFallsBackToNormalAndAGivenNumberIsCalled() throws Exception {
        iniciar();
        int fila = novaFila("Farmacia", "F");
        get("nova&fila=" + fila);
        get("nova&preferencial&fila=" + fila);
        // A preferential call takes the preferential ticket first, then falls back to the normal
        // one (preferencial false), and then gets "sem senhas".
        assertTrue(objeto("proxima&preferencial&guiche=1&fila=" + fila).get("preferencial").getAsBoolean());
        assertFalse(objeto("proxima&preferencial&guiche=1&fila=" + fila).get("preferencial").getAsBoolean());
        assertEquals("sem senhas", get("proxima&preferencial&guiche=1&fila=" + fila));
        Host.esperar(() -> false, 100);
        // After the last call, which was a normal ticket, the preferential label is hidden.
        assertEquals(View.GONE, main.findViewById(R.id._txtPreferencial).getVisibility());

        // Calling a given number returns that number even though it was never issued.
        assertEquals(42, objeto("proxima&senha=42&guiche=3&fila=" + fila).get("numero").getAsInt());
        // Asking for number 42 gives 42, and the queue then has exactly one ticket 42, not two.
        assertEquals(42, objeto("nova&numero=42&fila=" + fila).get("numero").getAsInt());
        assertEquals(1, lista("senhas&fila=" + fila).asList().stream().filter(s -> s.getAsJsonObject().get("numero").getAsInt() == 42).count());
    }

    @Test
    public void numberingWrapsAtTheEndNumber() throws Exception {
        iniciar();
        Configuracao configuracao = Configuracao.getInstance(main);
        // Numbers run from 1 to 3, saved before the queue is made.
        configuracao.setInicioSenha(1);
        configuracao.setFimSenha(3);
        Configuracao.setConfiguracao(configuracao, main);
        int fila = novaFila("Triagem", "T");
        String numeros = "";
        for (int i = 0; i < 3; i++)
            numeros += objeto("nova&fila=" + fila).get("numero").getAsInt();
        // New tickets are 1, 2 and then 1 again: the count goes back to the start when it reaches
        // the end number, 3.
        assertEquals("121", numeros);
        // Asking for number 5, beyond the end number 3, gives 1.
        assertEquals(1, objeto("nova&numero=5&fila=" + fila).get("numero").getAsInt());
    }

    @Test
    public void userSeesOnlyTheirQueuesAndOverdueTicketsAreCounted() throws Exception {
        iniciar();
        int primeira = novaFila("Um", "U");
        int segunda = novaFila("Dois", "D");
        get("fila=" + segunda + "&tempoLimite=1");
        // A ticket made 5 minutes ago is written straight to the database for the second queue,
        // whose time limit has been set to 1.
        Senha antiga = Senha.novaSenha(main, 7);
        antiga.setIdFila(segunda);
        antiga.setData(new Date(System.currentTimeMillis() - 5 * 60 * 1000));
        Host.banco(() -> {
            LoginActivity.db.senhaDao().insertAll(antiga);
            return null;
        });
        get("nova&fila=" + segunda);

        get("novousuario&nomeusuario=ana&senha=a1&filasusuario=" + segunda);
        // ana is tied only to the second queue, so she sees only that one. Only the old ticket
        // counts as overdue, not the one just made.
        pedir("POST", "usuario=ana&senha=a1");
        JsonArray filas = lista("filas");
        assertEquals(1, filas.size());
        assertEquals(segunda, filas.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, filas.get(0).getAsJsonObject().get("excedidas").getAsInt());
        pedir("POST", "usuario=admin&senha=123asd");
        // The admin sees both queues again.
        assertEquals(2, lista("filas").size());
        assertTrue(primeira > 0);
    }

    @Test
    public void configRestartsTheWebServer() throws Exception {
        iniciar();
        main.findViewById(R.id._viewMain).performClick();
        Intent pedido = shadowOf(main).getNextStartedActivityForResult().intent;
        // Opens the settings screen from the intent the tap started, and its status shows
        // "Rodando".
        ConfigActivity config = Host.abrir(ConfigActivity.class, pedido).get();
        assertEquals("Rodando", Host.texto(config, R.id._txtEstadoServidorWeb));
        Object antes = ReflectionHelpers.getField(main, "senhasController");
        config.findViewById(R.id._btnReiniciarServidorWeb).performClick();
        // Hands the settings result back to the main activity the way the system would.
        shadowOf(main).receiveResult(pedido, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
        // The restart replaces the controller object, and the new server answers at the root with
        // the login form.
        assertFalse(antes == ReflectionHelpers.getField(main, "senhasController"));
        assertTrue(get("").contains("name=\"usuario\""));
    }
}
