package br.com.valtania.tvmidiaplayer.Util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    public static final String FORMATO_DATA_SERVIDOR = "yyyy-MM-dd'T'HH:mm:ss";

    private static Gson gson;

    /**
     * Gson shared by the app; dates travel to and from the server as FORMATO_DATA_SERVIDOR.
     */
    public static Gson getGson() {
        if (gson == null)
            gson = new GsonBuilder().setDateFormat(FORMATO_DATA_SERVIDOR).create();
        return gson;
    }

    public static String dateConverter(Date data) {
        if (data == null)
            return "";
        return new SimpleDateFormat("dd/MM/yyyy").format(data);
    }
}
