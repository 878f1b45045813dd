package br.com.valtania.tvmidiaplayer.Model;

/**
 * Error answer of the server: "mensagem" for a refused login, "erro" for a refused player.
 */
public class ApiErro {
    private String erro;
    private String mensagem;

    public String getErro() {
        return erro;
    }

    public String getMensagem() {
        return mensagem;
    }
}
