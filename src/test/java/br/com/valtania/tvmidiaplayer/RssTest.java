/*
 * Tests the RSS panels of the player that logs in as "rss", one medium per feed type. item() logs
 * in on its first call and keeps main and reprodutor for the rest of the test. It then finds the
 * medium by its getTipoRss value in Reprodutor's "midias" list, which it reads by reflection.
 * exibir() keeps asking ViewsRss to show that medium until its panel turns visible. The tests then
 * read the texts the panel filled in, and two of them change the feed data or the cached data to
 * check what the panel does then.
 */
package br.com.valtania.tvmidiaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import br.com.valtania.tvmidiaplayer.Control.Reprodutor;
import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;
import br.com.valtania.tvmidiaplayer.Model.RSSs.ViewsPlayer;
import br.com.valtania.tvmidiaplayer.Model.RSSs.ViewsRss;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The RSS panels of the "rss" player, one medium of each type: the feeds come from the stand-in
 * through Reprodutor's fetch, and ViewsRss shows them from the cache.
 */
public class RssTest extends TesteApp {
    /**
     * Set by the first item() call of a test and reused by every later item() and exibir() call in
     * it.
     */
    private MainActivity main;
    private Reprodutor reprodutor;

    private MidiaCampanha item(String tipo) {
        if (main == null) {
            // Logs in only once per test, so repeated calls in one test share the same activity
            // and the same Reprodutor.
            main = Host.entrar("rss", "rss123");
            reprodutor = ReflectionHelpers.getField(main, "reprodutor");
        }
        // The list is filled after login, so this waits up to 20000 ms for the field to be
        // non-null before iterating over it.
        Host.esperar(() -> ReflectionHelpers.getField(reprodutor, "midias") != null, 20000);
        // Returns the first medium whose RSS type matches; tipo.equals is false for a null type,
        // so media without a feed are skipped.
        for (MidiaCampanha mc : ReflectionHelpers.<List<MidiaCampanha>>getField(reprodutor, "midias"))
            if (tipo.equals(mc.getMidia().getTipoRss()))
                return mc;
        // No medium of that type fails the test, with the type as the message.
        throw new AssertionError(tipo);
    }

    /**
     * Shows the medium's panel as playback does, once its feed is cached.
     */
    private View exibir(String tipo, int painel) {
        // Resolves the medium first, which also logs in if needed, so main and reprodutor are set
        // before they are used below.
        MidiaCampanha mc = item(tipo);
        ViewsPlayer viewsPlayer = reprodutor.getViewsPlayer();
        View view = main.findViewById(painel);
        // The feed may not be cached yet, so each try hides the panels and asks for the medium
        // again, for up to 20000 ms; a timeout fails with the type as the message.
        assertTrue(tipo, Host.esperar(() -> {
            // Hiding first makes the visibility check reflect this try, not a panel left visible
            // by an earlier call.
            viewsPlayer.viewsRss.escondeRss();
            viewsPlayer.viewsRss.exibirViewRss(mc, main);
            return view.getVisibility() == View.VISIBLE;
        }, 20000));
        // Besides the type's own panel, the shared RSS container must be showing too.
        assertEquals(View.VISIBLE, main.findViewById(R.id._viewRss).getVisibility());
        return view;
    }

    @Test
    public void quotationShowsDollarAndEuro() {
        exibir("COTACAO", R.id._viewRssCotacao);
        assertEquals("R$ 5,41", Host.texto(main, R.id._txtDolarCompra));
        // The feed holds "6,35" for the euro sale price (see feedThatFailsKeepsThePreviousCache),
        // so the panel adds the "R$ " prefix.
        assertEquals("R$ 6,35", Host.texto(main, R.id._txtEuroVenda));
        assertEquals("17/12/2026", Host.texto(main, R.id._txtDataCotacaoEuro));
    }

    @Test
    public void cattleQuotationShowsTheRegionsPrices() {
        exibir("COTACAO_BOI", R.id._viewRssCotacaoBoi);
        assertEquals("Paraná", Host.texto(main, R.id._txtNomeRegiaoBoi));
        assertEquals("R$ 314,40", Host.texto(main, R.id._txt30DiasSenarBoi));
    }

    @Test
    public void coffeeQuotationShowsOverItsBackgroundVideo() {
        exibir("COTACAO_CAFE", R.id._viewRssCafe);
        assertEquals("2.140,00", Host.texto(main, R.id._txtRealCafe));
        assertEquals("-0,4%", Host.texto(main, R.id._txtVarMesCafe));
        // The coffee panel also shows its background video view.
        assertEquals(View.VISIBLE, main.findViewById(R.id._vvBgCafe).getVisibility());
    }

    @Test
    public void weatherShowsTodayAndThreeDays() {
        exibir("CLIMA", R.id._viewRssClima);
        assertEquals("Curitiba/PR", Host.texto(main, R.id._txtClimaCidade));
        // The panel puts "Hoje, " before today's date.
        assertEquals("Hoje, 17/12/2026", Host.texto(main, R.id._txtClimaDataHoje));
        assertEquals("Sábado", Host.texto(main, R.id._txtClimaDiaSemana1));
        assertEquals("29º", Host.texto(main, R.id._txtClimaMaxima3));
    }

    @Test
    public void lotteryShowsTheDrawnNumbers() {
        exibir("LOTERIA_MEGASENA", R.id._viewRssMegaSena);
        assertEquals("2800", Host.texto(main, R.id._txtConcursoMegasena));
        assertEquals("36", Host.texto(main, R.id._txtJogo6MegaSena));
        assertEquals("R$ 45.000.000,00", Host.texto(main, R.id._txtPremioMegasena));
    }

    /**
     * Runs at xhdpi, where pixel sizes are twice the dp/sp values, so a size set again in the
     * wrong unit would not match the layout's.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void newsRotatesThroughTheItemsAndWrapsAtTheLayoutsTextSize() {
        // Logging in inflates the layout, so the title's size in pixels can be read before any
        // feed has been shown.
        item("NOTICIA_G1_BRASIL");
        float tamanho = ((TextView) main.findViewById(R.id._txtTitleRssG1)).getTextSize();
        // The field is static, so a value set by an earlier test in the same process would carry
        // over; it is cleared before this showing.
        ViewsRss.fontSizeChanged = false;
        exibir("NOTICIA_G1_BRASIL", R.id._viewRssG1);
        // The title keeps the layout's pixel size, within 0.01.
        assertEquals(tamanho, ((TextView) main.findViewById(R.id._txtTitleRssG1)).getTextSize(), 0.01f);
        assertEquals("G1 Brasil", Host.texto(main, R.id._txtCanalRssG1));
        String primeira = Host.texto(main, R.id._txtTitleRssG1);
        // Each showing moves to the next news item: the first showing gives the first item and
        // this one the second.
        exibir("NOTICIA_G1_BRASIL", R.id._viewRssG1);
        String segunda = Host.texto(main, R.id._txtTitleRssG1);
        exibir("NOTICIA_G1_BRASIL", R.id._viewRssG1);
        assertEquals("Primeira notícia do G1", primeira);
        assertEquals("Segunda notícia do G1", segunda);
        // With two items, the third showing wraps back to the first.
        assertEquals(primeira, Host.texto(main, R.id._txtTitleRssG1));
    }

    @Test
    public void weatherWithNothingCachedSkipsAhead() {
        MidiaCampanha clima = item("CLIMA");
        // Shows the weather once so its feed is cached before the cache is cleared.
        exibir("CLIMA", R.id._viewRssClima);
        // commit() writes at once, so the "CLIMA" preferences are empty before the next showing.
        main.getSharedPreferences("CLIMA", Context.MODE_PRIVATE).edit().clear().commit();
        reprodutor.getViewsPlayer().viewsRss.escondeRss();
        int antes = ReflectionHelpers.getField(reprodutor, "index");
        reprodutor.getViewsPlayer().viewsRss.exibirViewRss(clima, main);
        assertEquals(View.GONE, main.findViewById(R.id._viewRssClima).getVisibility());
        // With nothing cached, the panel stays hidden and playback moves one medium ahead; the
        // index wraps modulo 12, so an index of 11 before gives 0.
        assertEquals((antes + 1) % 12, (int) ReflectionHelpers.<Integer>getField(reprodutor, "index"));
    }

    @Test
    public void feedThatFailsKeepsThePreviousCache() {
        exibir("COTACAO", R.id._viewRssCotacao);
        // Removing the dollar entry from the server's rss data makes that feed fail, while the
        // euro entry is changed to "6,50".
        JsonObject rss = servidor.getDados().getAsJsonObject("rss");
        JsonElement dolar = rss.remove("rss/cotacao/dolar");
        JsonObject euro = rss.getAsJsonObject("rss/cotacao/euro");
        euro.addProperty("venda", "6,50");
        try {
            // Restarting playback fetches the feeds again.
            main.iniciarReproducao();
            // The euro price showing "R$ 6,50" proves the new fetch was made and shown.
            assertTrue(Host.esperar(() -> {
                exibir("COTACAO", R.id._viewRssCotacao);
                return Host.texto(main, R.id._txtEuroVenda).equals("R$ 6,50");
            }, 20000));
        } finally {
            // Restores the server data even when the wait fails.
            rss.add("rss/cotacao/dolar", dolar);
            euro.addProperty("venda", "6,35");
        }
        // The dollar sale price is still the value cached before the failed fetch.
        assertEquals("R$ 5,42", Host.texto(main, R.id._txtDolarVenda));
    }
}
