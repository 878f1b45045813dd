/*
 * Plain holder for one region's row of quotes, with every value kept as the String it was set to
 * and with no parsing, rounding or validation.
 */
package br.com.valtania.tvmidiaplayer.Model.RSSs;

public class RssCotacaoBoi {

    private String regiao;
    private String avista;
    private String trintaDias;
    private String baseVariacao;
    /**
     * The two Senar values are separate fields from avista and trintaDias and are set
     * independently, so neither is ever derived from the other.
     */
    private String avistaSenar;
    private String trintaDiasSenar;


    public String getRegiao() {
        return regiao;
    }

    public void setRegiao(String regiao) {
        this.regiao = regiao;
    }

    public String getAvista() {
        return avista;
    }

    public void setAvista(String avista) {
        this.avista = avista;
    }

    public String getTrintaDias() {
        return trintaDias;
    }

    public void setTrintaDias(String trintaDias) {
        this.trintaDias = trintaDias;
    }

    public String getBaseVariacao() {
        return baseVariacao;
    }

    public void setBaseVariacao(String baseVariacao) {
        this.baseVariacao = baseVariacao;
    }

    public String getAvistaSenar() {
        return avistaSenar;
    }

    public void setAvistaSenar(String avistaSenar) {
        this.avistaSenar = avistaSenar;
    }

    public String getTrintaDiasSenar() {
        return trintaDiasSenar;
    }

    public void setTrintaDiasSenar(String trintaDiasSenar) {
        this.trintaDiasSenar = trintaDiasSenar;
    }
}
