/*
 * Holds one day's forecast for one place, with the date as a Date and every other value as a
 * String kept exactly as set, with no parsing or checks. Three static helpers turn raw codes into
 * display values. Two of them map the same 40 weather codes, one to a Portuguese description and
 * one to a drawable resource id. The third maps a Calendar day-of-week number to a Portuguese day
 * name. The helpers use no instance state, so callers can use them without an RssClima object.
 */
package br.com.valtania.tvmidiaplayer.Model.RSSs;

import br.com.valtania.tvmidiaplayer.R;

import java.util.Calendar;
import java.util.Date;

public class RssClima {

    private Date dia; //data
    private String iuv; // indice uv
    /**
     * Both temperatures are plain strings, so any unit or number format is whatever the setter was
     * given.
     */
    private String maxima; // temperatura maxima
    private String minima;// temperatura minima
    private String nome; //nome cidade
    /**
     * Holds a code of the kind that getDescricaoTempo and getIdIconTempo take, though nothing here
     * links the field to those helpers.
     */
    private String tempo; //sigla do tempo
    private String uf; //uf

    public Date getDia() { return dia; }

    public void setDia(Date dia) {
        this.dia = dia;
    }

    public String getIuv() { return iuv; }

    public void setIuv(String iuv) { this.iuv = iuv; }

    public String getMaxima() {
        return maxima;
    }

    public void setMaxima(String maxima) {
        this.maxima = maxima;
    }

    public String getMinima() { return minima; }

    public void setMinima(String minima) { this.minima = minima; }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }


    /**
     * Matching is exact and case-sensitive because a String switch compares with equals, so "PN"
     * falls to the default while "pn" gives "Parcialmente Nublado". The sigla must not be null: a
     * switch on a null String throws NullPointerException before any case is tried.
     */
    public static String getDescricaoTempo(String sigla){
        switch(sigla){
            case "ci":
                return "\tChuvas Isoladas";
            case "pn":
                return "Parcialmente Nublado";
            case "c":
                return "Chuva";
            case "in":
                return "Instável";
            case "pp":
                return "Poss. de Pancadas de Chuva";
            case "cm":
                return "Chuva pela Manhã";
            case "cn":
                return "Chuva a Noite";
            case "ct":
                return "Chuva a Tarde";
            case "ch":
                return "Chuvoso";
            case "t":
                return "Tempestade";
            case "ps":
                return "Predomínio de Sol";
            case "e":
                return "Encoberto";
            case "n":
                return "Nublado";
            case "cl":
                return "Céu Claro";
            case "nv":
                return "Nevoeiro";
            case "g":
                return "Geada";
            case "ne":
                return "Neve";
            case "nd":
                return "Não Definido";
            case "pc":
                return "Pancadas de Chuva";
            case "pt":
                return "Pancadas de Chuva a Tarde";
            case "pm":
                return "Pancadas de Chuva pela Manhã";
            case "np":
                return "Nublado e Pancadas de Chuva";
            case "pnt":
                return "Pancadas de Chuva a Noite";
            case "psc":
                return "Possibilidade de Chuva";
            case "pcm":
                return "Possibilidade de Chuva pela Manhã";
            case "pct":
                return "Possibilidade de Chuva a Tarde";
            case "pcn":
                return "Possibilidade de Chuva a Noite";
            case "npt":
                return "Nublado com Pancadas a Tarde";
            case "npn":
                return "Nublado com Pancadas a Noite";
            case "ncn":
                return "Nublado com Poss. de Chuva a Noite";
            case "nct":
                return "Nublado com Poss. de Chuva a Tarde";
            case "ncm":
                return "Nubl. c/ Poss. de Chuva pela Manhã";
            case "npm":
                return "Nublado com Pancadas pela Manhã";
            case "npp":
                return "Nublado com Possibilidade de Chuva";
            case "vn":
                return "Variação de Nebulosidade";
            case "ec":
                return "Encoberto com Chuvas Isoladas";
            case "cv":
                return "Chuvisco";
            case "ppm":
                return "Poss. de Panc. de Chuva pela Manhã";
            case "ppt":
                return "Poss. de Panc. de Chuva a Tarde";
            case "ppn":
                return "Poss. de Panc. de Chuva a Noite";
            // An unknown code yields null rather than a placeholder text, so callers must check
            // before showing or concatenating the result.
            default:
                return null;
        }
    }

    /**
     * Accepts the same 40 codes as getDescricaoTempo, so a code added to one switch should be
     * added to the other, or a described forecast ends up with no icon. Many codes share a
     * drawable, for example "pn", "in" and "cl" all give clima2. As in the description lookup, a
     * null sigla throws NullPointerException.
     */
    public static int getIdIconTempo(String sigla){
        switch(sigla){
            case "ci":
                return R.drawable.clima4;
            case "pn":
                return R.drawable.clima2;
            case "c":
                return R.drawable.clima3;
            case "in":
                return R.drawable.clima2;
            case "pp":
                return R.drawable.clima5;
            case "cm":
                return R.drawable.clima4r;
            case "cn":
                return R.drawable.clima4rn;
            case "ct":
                return R.drawable.clima4r;
            case "ch":
                return R.drawable.clima5;
            case "t":
                return R.drawable.clima4t;
            case "ps":
                return R.drawable.clima1;
            case "e":
                return R.drawable.clima2r;
            case "n":
                return R.drawable.clima2r;
            case "cl":
                return R.drawable.clima2;
            case "nv":
                return R.drawable.clima9;
            case "g":
                return R.drawable.clima8;
            case "ne":
                return R.drawable.clima8;
            case "nd":
                return R.drawable.clima1;
            case "pc":
                return R.drawable.clima5;
            case "pt":
                return R.drawable.clima5;
            case "pm":
                return R.drawable.clima4r;
            case "np":
                return R.drawable.clima5;
            case "pnt":
                return R.drawable.clima4rn;
            case "psc":
                return R.drawable.clima3;
            case "pcm":
                return R.drawable.clima4;
            case "pct":
                return R.drawable.clima4;
            case "pcn":
                return R.drawable.clima4n;
            case "npt":
                return R.drawable.clima4r;
            case "npn":
                return R.drawable.clima4rn;
            case "ncn":
                return R.drawable.clima2rn;
            case "nct":
                return R.drawable.clima2r;
            case "ncm":
                return R.drawable.clima2r;
            case "npm":
                return R.drawable.clima4r;
            case "npp":
                return R.drawable.clima2r;
            case "vn":
                return R.drawable.clima9;
            case "ec":
                return R.drawable.clima4r;
            case "cv":
                return R.drawable.clima4;
            case "ppm":
                return R.drawable.clima4r;
            case "ppt":
                return R.drawable.clima4r;
            case "ppn":
                return R.drawable.clima4rn;
        }
        // Any unmatched code falls out of the switch to 0, which Android never assigns as a
        // resource id, so callers can test for 0 before loading an image.
        return 0;
    }

    /**
     * Static overload that shares its name with the instance getter getDia() but takes a
     * Calendar.DAY_OF_WEEK value from 1 (SUNDAY) to 7 (SATURDAY). For example, a Wednesday date
     * gives 4 from Calendar.get(Calendar.DAY_OF_WEEK), which returns "Quarta".
     */
    public static String getDia(int num){
        switch (num){
            case Calendar.SUNDAY:
                return "Domingo";
            case Calendar.MONDAY:
                return "Segunda";
            case Calendar.TUESDAY:
                return "Terça";
            case Calendar.WEDNESDAY:
                return "Quarta";
            case Calendar.THURSDAY:
                return "Quinta";
            case Calendar.FRIDAY:
                return "Sexta";
            case Calendar.SATURDAY:
                return "Sábado";
        }
        // Numbers outside 1 to 7 return an empty string instead of null, so the result can be
        // shown directly.
        return "";
    }
}
