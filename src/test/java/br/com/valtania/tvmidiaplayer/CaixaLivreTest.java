package br.com.valtania.tvmidiaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import br.com.valtania.tvmidiaplayer.Control.CaixaLivreController;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The checkout caller of the "senhas" player, with a USB receiver attached by the host and remote
 * frames fed through the receiver's stand-in.
 */
public class CaixaLivreTest extends TesteApp {
    private File quadros;
    private MainActivity main;

    @Before
    public void conectarReceptor() throws Exception {
        quadros = File.createTempFile("quadros", ".txt");
        Host.conectarReceptor(quadros);
        main = Host.entrar("senhas", "senhas123");
        // the player's logo download ends with a toast of its own
        assertTrue(Host.esperar(() -> MainActivity.getDefaultLogoUri(main) != null, 10000));
    }

    /**
     * One press on a remote, as the receiver sends it; the app then ignores frames for a second, which
     * passes on the main looper's clock before this returns.
     */
    private void apertar(String controle, int botao) throws Exception {
        CaixaLivreController caixa = ReflectionHelpers.getField(main, "caixaLivreController");
        try (FileWriter escrita = new FileWriter(quadros, true)) {
            escrita.write("XY" + controle + botao + "\n");
        }
        assertTrue(Host.esperar(() -> ReflectionHelpers.<Boolean>getField(caixa, "cooldown"), 5000));
        // the serial thread posts the end of the cooldown to the main looper after setting it
        assertTrue(Host.esperar(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !ReflectionHelpers.<Boolean>getField(caixa, "cooldown");
        }, 5000));
    }

    private void parear(String controle) throws Exception {
        for (int i = 0; i < 7; i++)
            apertar(controle, 1);
    }

    @Test
    public void remotePairsAfterSevenPressesAndNotBefore() throws Exception {
        for (int i = 0; i < 6; i++)
            apertar("042", 3);
        assertEquals("Pressione mais 1 vezes para conectar", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, main.findViewById(R.id._txtCaixaLivre).getVisibility());
        apertar("042", 3);
        assertEquals("Conectado com sucesso", ShadowToast.getTextOfLatestToast());
        apertar("042", 3);
        assertEquals("1", Host.texto(main, R.id._txtCaixaLivre));
    }

    @Test
    public void buttonsOneAndTwoChooseBetweenOneAndTenAndThreeCallsWithTheEarlierBeside() throws Exception {
        parear("042");
        apertar("042", 1);
        assertEquals("Caixa selecionado: 1", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 10; i++)
            apertar("042", 2);
        assertEquals("Caixa selecionado: 10", ShadowToast.getTextOfLatestToast());
        apertar("042", 3);
        assertEquals("10", Host.texto(main, R.id._txtCaixaLivre));
        apertar("042", 1);
        apertar("042", 3);
        apertar("042", 1);
        apertar("042", 3);
        assertEquals("8", Host.texto(main, R.id._txtCaixaLivre));
        assertEquals("9 10", Host.texto(main, R.id._txtCaixaLivre1Vertical) + " " + Host.texto(main, R.id._txtCaixaLivre2Vertical));
        assertEquals(View.INVISIBLE, main.findViewById(R.id._viewCaixaLivre3).getVisibility());
    }

    @Test
    public void unpairedRemoteIsIgnored() throws Exception {
        parear("042");
        apertar("077", 3);
        apertar("077", 2);
        assertEquals(View.INVISIBLE, main.findViewById(R.id._txtCaixaLivre).getVisibility());
        assertEquals("Conectado com sucesso", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pairingsSurviveANewStart() throws Exception {
        parear("042");
        apertar("042", 2);
        main = Host.abrir(MainActivity.class, null).get();
        apertar("042", 3);
        assertEquals("2", Host.texto(main, R.id._txtCaixaLivre));
    }
}
