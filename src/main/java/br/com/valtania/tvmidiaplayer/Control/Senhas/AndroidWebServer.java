/*
 * Runs an embedded NanoHTTPD server that turns request parameters into actions on a ticket-queue
 * system: login, issuing tickets, calling tickets to a counter, listings returned as JSON, and
 * admin edits to queues, users and categories. Every request goes through the synchronized serve,
 * which parses the body, identifies the caller by the client-address header and its entry in
 * logados, then runs the first matching action in a fixed chain of parameter checks. Helpers write
 * their result into msgResposta, which serve returns as the response body. Data goes through the
 * LoginActivity.db DAOs and UsuarioSenhas, while calling and issuing tickets is delegated to
 * SenhasController.
 */
package br.com.valtania.tvmidiaplayer.Control.Senhas;

import android.content.Context;
import android.text.TextUtils;

import br.com.valtania.tvmidiaplayer.MainActivity;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Categoria;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Fila;
import br.com.valtania.tvmidiaplayer.Model.Senhas.RelatorioSenha;
import br.com.valtania.tvmidiaplayer.Model.Senhas.Senha;
import br.com.valtania.tvmidiaplayer.Model.Senhas.UsuarioSenhas;
import br.com.valtania.tvmidiaplayer.Util.Util;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidWebServer extends NanoHTTPD {

    /**
     * Request parameter names that select actions. FILA_NOVA_SENHA and FILA share the value
     * "fila", so one parameter names the queue for issuing, calling and admin edits alike.
     */
    private static final String GERAR_NOVA_SENHA = "nova";
    private static final String CHAMAR_PROXIMA = "proxima";
    private static final String FILA_NOVA_SENHA = "fila";
    private static final String FILA_NOVA_SENHA_NUMERO = "numero";
    private static final String SENHA_PREFERENCIAL = "preferencial";
    private static final String GUICHE_SELECIONADO = "guiche";
    private static final String IMPRIMIR_SENHAS = "imprimir";
    private static final String EXIBIR_TODAS_SENHAS = "senhas";
    private static final String EXIBIR_TODAS_FILAS = "filas";
    private static final String REPETIR_ULTIMA = "ultimo";
    private static final String OBSERVACAO = "obs";
    private static final String REINICIAR = "reiniciar";
    private static final String FILA = "fila";
    private static final String ID_SENHA = "idSenha";
    private static final String CHAMAR_SENHA = "senha";
    private static final String ATUALIZAR_ATENDIDO = "atendido";
    private static final String ATUALIZAR_TEMPO_LIMITE = "tempoLimite";
    private static final String DESATIVAR_PREFERENCIAL = "desativarPreferencial";
    private static final String CATEGORIAS = "categorias";
    private static final String USUARIOS = "usuarios";
    private static final String NOVA_FILA = "novafila";
    private static final String NOVO_USUARIO = "novousuario";
    private static final String NOVA_CATEGORIA = "novacategoria";
    private static final String EXCLUIR_USUARIO = "excluirusuario";

    private static final String EXCLUIR_CATEGORIA = "excluircategoria";
    private static final String CATEGORIA = "categoria";


    // Shared by the helpers below; serve is synchronized, so each request writes and reads it alone.
    String msgResposta = "";

    /**
     * Maps the client address taken from the request header to the uppercased name that last
     * logged in from it. An entry is only replaced by a later login from the same address; nothing
     * here removes it.
     */
    Map<String, String> logados = new HashMap<>();
    Map<String, String> admins = new HashMap<>();


    private SenhasController controller;
    Context context;

    /**
     * Port is the listening port; the controller performs ticket calls and generation, and the
     * context is used for assets and stored users.
     */
    AndroidWebServer(int port, SenhasController controller, Context context) {
        super(port);
        this.controller = controller;
        this.context = context;
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        msgResposta = "";
        try {
            // Parsing the body merges POST form fields into the parameters read by getParms, so
            // clients may send values in either the query or the form. Parse errors are caught and
            // the request continues with whatever was parsed.
            session.parseBody(new HashMap<String, String>());
        } catch (IOException e) {
        } catch (ResponseException e) {
        }

        String guiche;

        // These two flags are set only by a successful login in this same request and only choose
        // which page to return. Permission checks use nomeUsuario and adminAtual, which reflect
        // logins from earlier requests.
        boolean usuarioLogado = false;
        boolean adminLogado = false;

        // NanoHTTPD places the remote address under the "http-client-ip" header, so each login is
        // tied to a client address rather than to a cookie.
        String ipCliente = session.getHeaders().get("http-client-ip");
        String nomeUsuario = logados.get(ipCliente);
        // Changes to queues, users and categories need the admin logged in from this address.
        boolean adminAtual = "ADMIN".equals(nomeUsuario);

        Map<String, String> parms = session.getParms();

        // The counter ("guiche") is required by the call-next and repeat-last actions below.
        guiche = parms.get(GUICHE_SELECIONADO);


        // Script assets are served before authentication so the login page can load them.
        if (parms.get("jquery") != null) {
            return getJsFromAssets("jquery.js");
        }
        if (parms.get("javascript") != null) {

            return getJsFromAssets("javascript.js");
        }
        //-------------------------------------------------------------------------- autenticação ---------------------------------------------------------------------------

        if (parms.get("usuario") == null || TextUtils.isEmpty(parms.get("usuario")) || TextUtils.isEmpty(parms.get("senha"))) {
        } else {
            // When no users are stored, a default ADMIN account is created and saved, which makes
            // a first login possible.
            List<UsuarioSenhas> usuarios = UsuarioSenhas.getUsuariosSenha(context);
            if (usuarios == null || usuarios.isEmpty()) {
                usuarios = new ArrayList<>();
                usuarios.add(new UsuarioSenhas("ADMIN", "123asd", "", context));
                UsuarioSenhas.setUsuariosSenhas(usuarios, context);
            }

            for (UsuarioSenhas usuarioSenha : usuarios) {
                // Names and passwords are both trimmed and uppercased before comparing, so "
                // admin" matches "ADMIN". The loop keeps running after a match.
                if (usuarioSenha.getNomeUsuario().trim().toUpperCase().equals(parms.get("usuario").trim().toUpperCase()) && usuarioSenha.getSenha().trim().toUpperCase().equals(parms.get("senha").trim().toUpperCase())) {
                    String usuarioAutenticado = parms.get("usuario").trim().toUpperCase();
                    // Removing then putting replaces any earlier user recorded for this address.
                    logados.remove(ipCliente);
                    if (!logados.containsKey(ipCliente))
                        logados.put(ipCliente, usuarioAutenticado);
                    usuarioLogado = true;

                    if (usuarioAutenticado.equals("ADMIN")) {
                        adminLogado = true;
                    }
                }
            }
        }
        //-------------------------------------------------------------------------- fim autenticação ---------------------------------------------------------------------------

        if (parms.get(NOVA_FILA) != null) {
            // Queue creation and deletion sit outside the main chain below, so they run and the
            // chain is still evaluated afterwards. "categoria" must parse as an int.
            if (adminAtual && parms.get("nomefila") != null && parms.get("prefixo") != null && parms.get("categoria") != null) {
                Fila fila = new Fila();
                fila.setDescricao(parms.get("nomefila"));
                fila.setPrefixo(parms.get("prefixo"));
                fila.setIdCategoria(Integer.parseInt(parms.get("categoria")));
                LoginActivity.db.filaDao().insertAll(fila);
            }
        } else {
            // The queue's tickets are cleared before the queue row is deleted, so no tickets are
            // left pointing at a removed queue.
            if (parms.get("excluir") != null && adminAtual) {
                if (parms.get("idFila") != null) {
                    LoginActivity.db.senhaDao().clear(parms.get("idFila"));
                    LoginActivity.db.filaDao().deleteById(parms.get("idFila"));
                }
            }
        }

        // Only the first matching branch of this chain runs, so its order sets precedence: a
        // request carrying "senhas" is always answered with the ticket list, whatever else it
        // holds.
        if (parms.get(EXIBIR_TODAS_SENHAS) != null) {
            if (parms.get(FILA) != null) {
                exibirSenhas(parms.get(FILA));
            } else
                exibirSenhas();

        } else if (parms.get(EXIBIR_TODAS_FILAS) != null) {
            if (parms.get(CATEGORIA) != null) {
                exibirFilas(nomeUsuario, parms.get(CATEGORIA));
            } else
                exibirFilas(nomeUsuario, "");
        }else if (parms.get(GERAR_NOVA_SENHA) != null && nomeUsuario != null) { //Gerar nova senha
            // Issuing needs a logged-in address. When "numero" is given, the client chooses the
            // ticket number instead of the controller assigning one.
            String fila = parms.get(FILA_NOVA_SENHA);
            String numero = parms.get(FILA_NOVA_SENHA_NUMERO);

            if (fila != null) {
                if (numero != null)
                    gerarNovaSenha(parms.get(SENHA_PREFERENCIAL) != null, fila, numero);
                else
                    gerarNovaSenha(parms.get(SENHA_PREFERENCIAL) != null, fila);
            }
        } else if (parms.get(CHAMAR_PROXIMA) != null && guiche != null && nomeUsuario != null) { //Chamar nova senha
            // With "senha" a specific number is called (and created if absent); otherwise
            // "preferencial" prefers the first preferential ticket, falling back to the first
            // regular one.
            String fila = parms.get(FILA_NOVA_SENHA);
            if (fila != null) {
                if (parms.get(CHAMAR_SENHA) != null)
                    chamarProximaSenha(parms.get(CHAMAR_SENHA), guiche, fila, nomeUsuario, parms.get(SENHA_PREFERENCIAL) != null);
                else if (parms.get(SENHA_PREFERENCIAL) != null)
                    chamarProximaSenhaPreferencial(guiche, fila, nomeUsuario);
                else
                    chamarProximaSenha(guiche, fila, nomeUsuario);
            }

        } else if (parms.get(REPETIR_ULTIMA) != null && guiche != null && nomeUsuario != null) { //Repetir ultima senha chamada no guiche
            // Repeats the most recent call made at this counter.
            chamarUltimaSenhaChamadaDoGuiche(guiche, nomeUsuario);

        } else if (parms.get(REINICIAR) != null && adminAtual) {
            // Only the literal "true" resets. A missing idFila or the value "all" clears the
            // tickets of every queue.
            if (parms.get(REINICIAR).equals("true")) {
                if (parms.get("idFila") != null && !parms.get("idFila").equals("all")) {
                    reiniciarFila(parms.get("idFila"));
                } else {
                    reiniciarFilas();
                }

            }
        } else if (parms.get(FILA) != null && parms.get(OBSERVACAO) != null && adminAtual) {
            atualizarObservacaoFila(parms.get(FILA), parms.get(OBSERVACAO));
        } else if (parms.get(FILA) != null && parms.get(DESATIVAR_PREFERENCIAL) != null && adminAtual) {
            // Only the literal "true" disables preferential calls; any other value enables them.
            String comparar = parms.get(DESATIVAR_PREFERENCIAL);
            atuallizarDesativarPreferencial(parms.get(FILA), comparar.equals("true"));
        } else if (parms.get(FILA) != null && parms.get(ATUALIZAR_TEMPO_LIMITE) != null && adminAtual) {
            // An empty value stores 0, which exibirFilas treats as no time limit because it counts
            // overdue tickets only when the limit is above 0.
            if (!parms.get(ATUALIZAR_TEMPO_LIMITE).equals("")) {
                int tempoLimite = Integer.parseInt(parms.get(ATUALIZAR_TEMPO_LIMITE));
                atualizarTempoLimite(parms.get(FILA), tempoLimite);
            } else {
                atualizarTempoLimite(parms.get(FILA), 0);
            }

        } else if (parms.get(ID_SENHA) != null && parms.get(ATUALIZAR_ATENDIDO) != null && nomeUsuario != null) {
            // idSenha must parse as an int; only "true" marks the ticket as attended.
            atualizarAtendido(Integer.parseInt(parms.get(ID_SENHA)), parms.get(ATUALIZAR_ATENDIDO).equals("true"));

        } else if (parms.get(USUARIOS) != null && adminAtual) {
            // Listing users requires the admin, while listing categories is open to any caller.
            exibirUsuarios();
        } else if (parms.get(CATEGORIAS) != null) {
            exibirCategorias();
        }else if (parms.get(NOVO_USUARIO) != null && adminAtual) {
            if (parms.get("nomeusuario") != null && parms.get("senha") != null && context != null) {
                UsuarioSenhas usenha;
                // "filasusuario" is a comma-separated list of queue ids that exibirFilas later
                // uses to restrict which queues this user sees.
                usenha = new UsuarioSenhas(parms.get("nomeusuario"), parms.get("senha"), parms.get("filasusuario"), context);
                UsuarioSenhas.adicionarUsuario(usenha, context);
            }
        } else if (parms.get(NOVA_CATEGORIA) != null && adminAtual) {

            if (parms.get("descricao") != null) {

                Categoria categoria = new Categoria ();
                categoria.setDescricao(parms.get("descricao"));
                LoginActivity.db.categoriaDao().insertAll(categoria);
            }
        }

        else {
            if (parms.get(EXCLUIR_USUARIO) != null && adminAtual) {
                if (parms.get("id") != null) {
                    try {
                        // A non-numeric id or 0 is ignored; parse errors are caught so the request
                        // still gets an empty OK response.
                        int exclusao = Integer.parseInt(parms.get("id"));
                        if (exclusao != 0 && context != null) {
                            UsuarioSenhas.excluirUsuario(exclusao, context);
                        }
                    } catch (Exception e) {
                    }
                }
            }else if(parms.get(EXCLUIR_CATEGORIA) != null && adminAtual){
                if (parms.get("id") != null) {
                    try {
                        // Queues lose their link to the category before the category row is
                        // deleted.
                        LoginActivity.db.filaDao().removerIdCategoria(parms.get("id"));
                        LoginActivity.db.categoriaDao().deleteById(parms.get("id"));

                    } catch (Exception e) {
                    }
                }
            }

            else if (parms.get(IMPRIMIR_SENHAS) != null) {
                // Returns the ticket report as JSON for the client to print.
                exibirRelatorio();
                //imprimir relatorio
            } else {
                // A request that matched no action gets a page: the admin page for a fresh ADMIN
                // login, the main page for other fresh logins, otherwise the login page, even for
                // a client already logged in.
                if (usuarioLogado) {
                    if (adminLogado) {
                        return getHtmlFromAssets("mainAdmin.html");
                    } else {
                        return getHtmlFromAssets("main.html");
                    }
                } else {
                    return getHtmlFromAssets("login.html");
                }
            }
        }
        // Actions that set no message return an empty 200 body.
        return newFixedLengthResponse(Response.Status.OK, "text/html", "" + msgResposta);
    }

    /**
     * An empty table yields a one-element array holding a placeholder with id 0 and empty
     * description, so the client never receives an empty array.
     */
    private void exibirCategorias() {
        List<Categoria> list = new ArrayList<>(LoginActivity.db.categoriaDao().getAll());
        if(list.isEmpty()){
            Categoria categoria = new Categoria();
            categoria.setId(0);
            categoria.setDescricao("");
            List<Categoria> cat = new ArrayList<>();
            cat.add(categoria);
            msgResposta = Util.getGson().toJson(cat);
        }else{
            msgResposta = Util.getGson().toJson(list);
        }

    }

    private void reiniciarFila(String idFila) {
        LoginActivity.db.senhaDao().clear(idFila);
    }

    private void reiniciarFilas() {
        LoginActivity.db.senhaDao().clear();
    }

    /**
     * Successful opens stream the asset as a chunked response. A failed open still answers 200, as
     * plain text carrying the exception message.
     */
    private Response getFromAssets(String childName, String mimeType) {
        InputStream ims;
        try {
            ims = context.getResources().getAssets().open(childName);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.OK, NanoHTTPD.MIME_PLAINTEXT, "Internal Error: " + e.getMessage());
        }

        return newChunkedResponse(Response.Status.OK, mimeType, ims);
    }

    private Response getJsFromAssets(String childName) {
        return getFromAssets(childName, "application/javascript");
    }

    private Response getHtmlFromAssets(String childName) {
        return getFromAssets(childName, "text/html");
    }

    private String incluirJquery(){
        return "";
    }

    /**
     * Tickets not yet assigned to a counter come first, followed by those already assigned.
     */
    private void exibirSenhas() {
        List<Senha> senhas = new ArrayList<>();
        List<Senha> senhasSemGuiche = LoginActivity.db.senhaDao().getAllSemGuiche();
        List<Senha> senhasComGuiche = LoginActivity.db.senhaDao().getAllComGuiche();

        senhas.addAll(senhasSemGuiche);
        senhas.addAll(senhasComGuiche);

        msgResposta = Util.getGson().toJson(senhas);

    }

    private void exibirSenhas(String fila) {
        List<Senha> senhas = new ArrayList<>();
        List<Senha> senhasSemGuiche = LoginActivity.db.senhaDao().getAllSemGuiche(fila);
        List<Senha> senhasComGuiche = LoginActivity.db.senhaDao().getAllComGuiche(fila);

        senhas.addAll(senhasSemGuiche);
        senhas.addAll(senhasComGuiche);

        msgResposta = Util.getGson().toJson(senhas);



    }

    /**
     * A non-empty category limits the queues to that category. Each queue with a time limit gets a
     * count of uncalled tickets waiting longer than the limit, and the result is then filtered by
     * the user's allowed queues.
     */
    private void exibirFilas(String usuarioAtual, String categoria) {
        List<Fila> filas;
        if(categoria != null && !categoria.equals("")) {
            filas = new ArrayList<>(LoginActivity.db.filaDao().getAll(categoria));
        }else {
            filas = new ArrayList<>(LoginActivity.db.filaDao().getAll());
        }
        for (Fila fila : filas) {
            if (fila.getTempoLimite() > 0) {
                int excedidas = 0;
                List<Senha> senhas = LoginActivity.db.senhaDao().getAllNaoChamadas(fila.getId());
                for (Senha senha : senhas) {
                    // Elapsed whole minutes from the ticket's creation: 125000 ms becomes 125 s,
                    // then 2 min by integer division. With a limit of 2 this ticket is not
                    // counted, since only values strictly greater are overdue.
                    long tempo = ((Calendar.getInstance().getTime().getTime() - senha.getData().getTime()) / 1000) / 60;
                    if (tempo > fila.getTempoLimite()) {
                        excedidas++;
                    }
                }
                fila.setExcedidas(excedidas);

            }
            // Null categories become "" so every queue in the JSON carries the field as a string.
            if(fila.getCategoria() == null)
                fila.setCategoria("");
        }
        // A user whose queue list is "3,7" sees only queues 3 and 7. Ids are compared as exact
        // strings, so spaces count. An unknown user or an empty list sees all queues.
        if (usuarioAtual != null) {
            UsuarioSenhas u = UsuarioSenhas.getUsuarioSenha(usuarioAtual, context);
            if (u != null && u.getFilas() != null && !u.getFilas().equals("")) {
                List<Fila> filasPermitidas = new ArrayList<>();
                String[] idfilas = u.getFilas().split(",");

                for (Fila f : filas) {
                    List<String> listidfilas = Arrays.asList(idfilas);
                    if (listidfilas.contains(f.getId() + ""))
                        filasPermitidas.add(f);
                }
                msgResposta = Util.getGson().toJson(filasPermitidas);
                return;
            }
        }
        msgResposta = Util.getGson().toJson(filas);
    }

    /**
     * Null users become "" so the report JSON carries the field on every row.
     */
    private void exibirRelatorio() {

        ArrayList<RelatorioSenha> senhas = new ArrayList<>(LoginActivity.db.relatorioSenhaDao().getAll());

        for (RelatorioSenha relatorioSenha : senhas) {
            if (relatorioSenha.getUsuario() == null)
                relatorioSenha.setUsuario("");
        }

        msgResposta = Util.getGson().toJson(senhas);
    }

    /**
     * Seeds the same default ADMIN account as login when none are stored, then rereads the stored
     * list so the response shows what was saved.
     */
    private void exibirUsuarios() {
        if (context != null) {
            ArrayList<UsuarioSenhas> usuarios = new ArrayList<>();
            List<UsuarioSenhas> usuariosLista = UsuarioSenhas.getUsuariosSenha(context);
            if(usuariosLista == null){
                usuarios.add(new UsuarioSenhas("ADMIN", "123asd", "", context));
                UsuarioSenhas.setUsuariosSenhas(usuarios, context);
            }else if(usuariosLista.isEmpty()){
                usuarios.add(new UsuarioSenhas("ADMIN", "123asd", "", context));
                UsuarioSenhas.setUsuariosSenhas(usuarios, context);
            }
            ArrayList<UsuarioSenhas> array = new ArrayList<>(UsuarioSenhas.getUsuariosSenha(context));
            msgResposta = Util.getGson().toJson(array);
        }
    }

    /**
     * Calls the ticket with the given number in this queue. If none exists, a new ticket is
     * created with the queue's prefix, the current time, that number and the preferential flag,
     * inserted, and then called. fila and senhaSelecionada must parse as ints.
     */
    private void chamarProximaSenha(String senhaSelecionada, String guiche, String fila, String usuarioAtual, boolean preferencial) {
        if (guiche != null) {

            Senha s = LoginActivity.db.senhaDao().getSenha(senhaSelecionada, fila);
            if (s != null) {
                msgResposta = controller.chamarSenha(s, guiche, usuarioAtual, fila);
            } else {
                int filaPrincipal = Integer.parseInt(fila);
                Fila filaObj = LoginActivity.db.filaDao().getById(filaPrincipal);

                Senha senha = new Senha();
                if (fila != null) {
                    senha.setIdFila(filaPrincipal);
                    senha.setPrefixo(filaObj.getPrefixo());
                    senha.setData(Calendar.getInstance().getTime());
                }
                senha.setNumero(Integer.parseInt(senhaSelecionada));
                senha.setPreferencial(preferencial);
                LoginActivity.db.senhaDao().insertAll(senha);

                msgResposta = controller.chamarSenha(senha, guiche, usuarioAtual, String.valueOf(filaPrincipal));
            }
        } else {
            msgResposta = "Defina o guichê";
        }
    }

    /**
     * The first waiting ticket is checked before asking the controller, so an empty queue answers
     * "sem senhas" without a call.
     */
    private void chamarProximaSenha(String guiche, String fila, String usuarioAtual) {
        if (guiche != null) {
            Senha s = LoginActivity.db.senhaDao().getFirst(fila);
            if (s != null) {
                msgResposta = controller.chamarProximaSenha(guiche, false, fila, usuarioAtual);
            } else {
                msgResposta = "sem senhas";
            }
        } else {
            msgResposta = "Defina o guichê";
        }
    }

    /**
     * Tries the first preferential ticket, then falls back to the first regular one, and answers
     * "sem senhas" only when both are missing.
     */
    private void chamarProximaSenhaPreferencial(String guiche, String fila, String usuarioAtual) {
        if (guiche != null) {
            Senha s = LoginActivity.db.senhaDao().getFirstPreferencial(fila);
            if (s != null) {
                msgResposta = controller.chamarProximaSenha(guiche, true, fila, usuarioAtual);
            } else {
                s = LoginActivity.db.senhaDao().getFirst(fila);
                if (s != null) {
                    msgResposta = controller.chamarProximaSenha(guiche, false, fila, usuarioAtual);
                } else {
                    msgResposta = "sem senhas";
                }
            }
        } else {
            msgResposta = "Defina o guichê";
        }
    }

    /**
     * Answers "sem senhas" when this counter has never called a ticket; otherwise the controller
     * repeats its last call.
     */
    private void chamarUltimaSenhaChamadaDoGuiche(String guiche, String usuarioAtual) {
        if (guiche != null) {
            Senha s = LoginActivity.db.senhaDao().getLastChamado(guiche);
            if (s != null) {
                msgResposta = controller.chamarUltimaSenha(guiche, usuarioAtual);
            } else {
                msgResposta = "sem senhas";
            }
        } else {
            msgResposta = "Defina o guichê";
        }
    }

    /**
     * The controller issues the next ticket in the queue and the ticket is returned as JSON. A
     * non-numeric queue id or any exception leaves the body empty.
     */
    private void gerarNovaSenha(boolean preferencial, String fila) {
        try {
            int filaPrincipal = Integer.parseInt(fila);
            Senha s = controller.gerarSenha(new WeakReference<MainActivity>(controller.activity), preferencial, filaPrincipal);
            msgResposta = Util.getGson().toJson(s);
        } catch (Exception e) {
        }
    }

    /**
     * Same as the two-argument version, except the ticket number comes from the client and must
     * parse as an int.
     */
    private void gerarNovaSenha(boolean preferencial, String fila, String numero) {
        try {
            int filaPrincipal = Integer.parseInt(fila);
            int numeroSelecionado = Integer.parseInt(numero);
            Senha s = controller.gerarSenha(new WeakReference<MainActivity>(controller.activity), preferencial, filaPrincipal, numeroSelecionado);
            msgResposta = Util.getGson().toJson(s);
        } catch (Exception e) {
        }
    }

    /**
     * Encodes the text as Windows-1252 bytes and decodes those bytes as UTF-8, which turns "Ã©"
     * back into "é". Returns null if an encoding is not supported.
     */
    public static String convertStringToUTF8(String s) {
        String out = null;
        try {
            out = new String(s.getBytes("Windows-1252"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        return out;
    }

    private void atualizarObservacaoFila(String fila, String obs) {
        LoginActivity.db.filaDao().atualizarObservacao(fila, obs);
    }

    private void atuallizarDesativarPreferencial(String fila, boolean desativar) {
        LoginActivity.db.filaDao().atualizarPreferencial(fila, desativar);
    }

    private void atualizarAtendido(int idSenha, boolean atendido) {
        LoginActivity.db.senhaDao().atualizarAtendido(idSenha, atendido);
    }

    private void atualizarTempoLimite(String idFila, int minutos) {
        LoginActivity.db.filaDao().atualizarTempoLimite(idFila, minutos);
    }
}
