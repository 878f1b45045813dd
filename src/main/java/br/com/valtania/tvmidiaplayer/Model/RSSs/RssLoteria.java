/*
 * Read-only result of a lottery draw, filled from JSON, with every field a string. getJogos
 * returns the array itself, so a caller's change to it also changes this object.
 */
package br.com.valtania.tvmidiaplayer.Model.RSSs;

/**
 * Result of one lottery draw; jogos holds the drawn numbers in order.
 */
public class RssLoteria {
    private String numeroConcurso;
    private String dataSorteio;
    private String[] jogos;
    private String dataProximoSorteio;
    private String valorPremio;

    public String getNumeroConcurso() {
        return numeroConcurso;
    }

    public String getDataSorteio() {
        return dataSorteio;
    }

    public String[] getJogos() {
        return jogos;
    }

    public String getDataProximoSorteio() {
        return dataProximoSorteio;
    }

    public String getValorPremio() {
        return valorPremio;
    }
}
