// Stand-in for the media server (Api.servidor), which cannot be had here: a small HTTP server
// on a loopback port that answers the app's calls from a JSON data file (players with their
// logins, media, campaigns, campaign media, schedules, RSS payloads) and the media files beside
// it, and keeps the reports it is sent. "{servidor}" in the data stands for its own address.
package mediaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class MediaServer extends NanoHTTPD {

    private final File pasta;
    private final JsonObject dados;
    private final JsonArray relatoriosMidia = new JsonArray();
    private final JsonArray relatoriosSenha = new JsonArray();

    private MediaServer(File arquivoDados, String servidor, int porta) throws IOException {
        super("127.0.0.1", porta);
        pasta = arquivoDados.getAbsoluteFile().getParentFile();
        String texto = new String(Files.readAllBytes(arquivoDados.toPath()), StandardCharsets.UTF_8);
        dados = JsonParser.parseString(texto.replace("{servidor}", servidor)).getAsJsonObject();
    }

    /**
     * Starts the stand-in for the data file on a free loopback port and points the app at it
     * through the "api.servidor" system property.
     */
    public static MediaServer iniciar(File arquivoDados) throws IOException {
        int porta;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            porta = socket.getLocalPort();
        }
        String servidor = "http://127.0.0.1:" + porta + "/api/";
        MediaServer server = new MediaServer(arquivoDados, servidor, porta);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.setProperty("api.servidor", servidor);
        return server;
    }

    public JsonObject getDados() {
        return dados;
    }

    public JsonArray getRelatoriosMidia() {
        return relatoriosMidia;
    }

    public JsonArray getRelatoriosSenha() {
        return relatoriosSenha;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> corpo = new HashMap<>();
        try {
            session.parseBody(corpo);
        } catch (IOException | ResponseException e) {
            return json(Response.Status.BAD_REQUEST, "{\"erro\":\"" + e.getMessage() + "\"}");
        }
        String uri = session.getUri();
        if (!uri.startsWith("/api/"))
            return json(Response.Status.NOT_FOUND, "{\"erro\":\"não encontrado\"}");
        String caminho = uri.substring("/api/".length());
        String[] partes = caminho.split("/");
        Map<String, String> parametros = session.getParms();

        switch (partes[0]) {
            case "login": {
                JsonObject entrada = buscarLogin(parametros.get("Username"), parametros.get("Password"));
                if (entrada == null)
                    return json(Response.Status.BAD_REQUEST, "{\"error\":\"invalid_grant\"}");
                JsonObject token = new JsonObject();
                token.addProperty("access_token", UUID.randomUUID().toString());
                return json(Response.Status.OK, token.toString());
            }
            case "loginplayer": {
                JsonObject usuario = JsonParser.parseString(corpo.get("postData")).getAsJsonArray().get(0).getAsJsonObject();
                JsonObject entrada = buscarLogin(texto(usuario, "username"), texto(usuario, "password"));
                if (entrada == null)
                    return json(Response.Status.OK, "{\"mensagem\":\"Usuário ou senha inválidos\"}");
                return json(Response.Status.OK, entrada.get("player").toString());
            }
            case "player": {
                for (JsonElement entrada : dados.getAsJsonArray("players")) {
                    JsonObject player = entrada.getAsJsonObject().getAsJsonObject("player");
                    if (texto(player, "id").equals(parametros.get("idplayer")))
                        return json(Response.Status.OK, player.toString());
                }
                return json(Response.Status.OK, "{\"erro\":\"Player não encontrado\"}");
            }
            case "midia":
                return json(Response.Status.OK, filtrar("midias", "idUsuario", partes[1]).toString());
            case "campanha":
                return json(Response.Status.OK, filtrar("campanhas", "idUsuario", partes[1]).toString());
            case "midiaCampanha": {
                Set<String> campanhas = new HashSet<>();
                for (JsonElement campanha : filtrar("campanhas", "idUsuario", partes[1]))
                    campanhas.add(texto(campanha.getAsJsonObject(), "id"));
                JsonArray lista = new JsonArray();
                for (JsonElement mc : dados.getAsJsonArray("midiasCampanha"))
                    if (campanhas.contains(texto(mc.getAsJsonObject(), "idCampanha")))
                        lista.add(mc);
                return json(Response.Status.OK, lista.toString());
            }
            case "agendamento":
                return json(Response.Status.OK, filtrar("agendamentos", "idPlayer", partes[1]).toString());
            case "relatorioMidia":
            case "relatoriosenha": {
                JsonArray linhas = JsonParser.parseString(corpo.get("postData")).getAsJsonArray();
                (partes[0].equals("relatorioMidia") ? relatoriosMidia : relatoriosSenha).addAll(linhas);
                return json(Response.Status.OK, "true");
            }
            case "arquivos": {
                File arquivo = new File(pasta, caminho);
                if (!arquivo.isFile() || !arquivo.getAbsolutePath().startsWith(pasta.getAbsolutePath()))
                    return json(Response.Status.NOT_FOUND, "{\"erro\":\"arquivo não encontrado\"}");
                try {
                    return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(arquivo.getName()),
                            new FileInputStream(arquivo), arquivo.length());
                } catch (IOException e) {
                    return json(Response.Status.INTERNAL_ERROR, "{\"erro\":\"" + e.getMessage() + "\"}");
                }
            }
            default: {
                JsonElement rss = dados.getAsJsonObject("rss").get(caminho);
                if (rss == null)
                    return json(Response.Status.NOT_FOUND, "{\"erro\":\"não encontrado\"}");
                return json(Response.Status.OK, rss.toString());
            }
        }
    }

    private JsonObject buscarLogin(String login, String senha) {
        for (JsonElement entrada : dados.getAsJsonArray("players")) {
            JsonObject objeto = entrada.getAsJsonObject();
            if (texto(objeto, "login").equals(login) && texto(objeto, "senha").equals(senha))
                return objeto;
        }
        return null;
    }

    private JsonArray filtrar(String tabela, String campo, String valor) {
        JsonArray lista = new JsonArray();
        for (JsonElement linha : dados.getAsJsonArray(tabela))
            if (texto(linha.getAsJsonObject(), campo).equals(valor))
                lista.add(linha);
        return lista;
    }

    private static String texto(JsonObject objeto, String campo) {
        JsonElement valor = objeto.get(campo);
        return valor == null || valor.isJsonNull() ? "" : valor.getAsString();
    }

    private static Response json(Response.Status status, String corpo) {
        return newFixedLengthResponse(status, "application/json; charset=utf-8", corpo);
    }
}
