package br.com.valtania.tvmidiaplayer.Control;

public interface ApiCallBack {

    /**
     * Recebe a resposta do servidor.
     *
     * @param resposta Resposta do servidor, ou null em caso de falha.
     */
    void callBack(String resposta);

}
