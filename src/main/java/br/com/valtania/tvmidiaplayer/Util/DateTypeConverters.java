/*
 * Room converters that store a Date as epoch milliseconds and read it back, with null kept as
 * null.
 */
package br.com.valtania.tvmidiaplayer.Util;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateTypeConverters {

    @TypeConverter
    public static Date toDate(Long valor) {
        return valor == null ? null : new Date(valor);
    }

    @TypeConverter
    public static Long fromDate(Date data) {
        return data == null ? null : data.getTime();
    }
}
