/*
 * Holds one coffee quotation read from the server's JSON. Every field is a string, so the screen
 * shows the values without parsing.
 */
package br.com.valtania.tvmidiaplayer.Model.RSSs;

/**
 * Coffee quotation, values kept as the server sends them.
 */
public class RssCafe {
    /**
     * Date of the quotation in the server's own format.
     */
    private String data;
    private String valorReal;
    private String valorDolar;
    private String variacaoDia;
    private String variacaoMes;

    public String getData() {
        return data;
    }

    public String getValorReal() {
        return valorReal;
    }

    public String getValorDolar() {
        return valorDolar;
    }

    public String getVariacaoDia() {
        return variacaoDia;
    }

    public String getVariacaoMes() {
        return variacaoMes;
    }
}
