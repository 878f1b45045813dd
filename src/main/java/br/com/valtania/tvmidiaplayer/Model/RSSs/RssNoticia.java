/*
 * A news item filled from the server's JSON. It has getters only and no setters.
 */
package br.com.valtania.tvmidiaplayer.Model.RSSs;

/**
 * One news item of a feed.
 */
public class RssNoticia {
    private String canal;
    private String titulo;
    private String imageUrl;

    public String getCanal() {
        return canal;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
