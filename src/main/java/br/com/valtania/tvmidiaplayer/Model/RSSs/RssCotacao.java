package br.com.valtania.tvmidiaplayer.Model.RSSs;

/**
 * One currency quotation (dollar or euro), values kept as the server sends them.
 */
public class RssCotacao {
    private String compra;
    private String venda;
    private String data;

    public String getCompra() {
        return compra;
    }

    public String getVenda() {
        return venda;
    }

    public String getData() {
        return data;
    }
}
