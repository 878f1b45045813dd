/*
 * Runs the demo schedules end to end through MainActivity and its Reprodutor, against the local
 * media server that Host starts. Progress is read from the screen (the centre pixel of the image
 * view, view visibility, toasts) and from private fields read by reflection, such as the
 * reprodutor's current playlist, while Host.esperar turns the main looper. Settings are driven by
 * hand: abrirConfig takes the intent MainActivity started for a result and opens ConfigActivity
 * with it, and Config.devolver clicks a button and hands the result back to MainActivity as the
 * system would. Tests that edit the server's JSON put it back in finally blocks.
 */
package br.com.valtania.tvmidiaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import br.com.valtania.tvmidiaplayer.Control.BootReceiver;
import br.com.valtania.tvmidiaplayer.Control.Reprodutor;
import br.com.valtania.tvmidiaplayer.Control.Sincronizador;
import br.com.valtania.tvmidiaplayer.Model.MidiaCampanha;
import br.com.valtania.tvmidiaplayer.Model.RSSs.ViewsPlayer;
import br.com.valtania.tvmidiaplayer.Model.Relatorio.RelatorioMidia;
import br.com.valtania.tvmidiaplayer.View.ConfigActivity;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;
import br.com.valtania.tvmidiaplayer.View.SplashScreenActivity;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PlaybackTest extends TesteApp {

    /**
     * Reads the bitmap's centre pixel and masks off alpha, so 0xFF00897B compares as 0x00897B. It
     * gives 0 when the image view is hidden or holds no bitmap, which is why waits for an image
     * colour keep going while a video is on screen.
     */
    private static int corDaImagem(MainActivity main) {
        ImageView imagem = main.findViewById(R.id._imgPlayer);
        if (imagem.getVisibility() != View.VISIBLE || !(imagem.getDrawable() instanceof BitmapDrawable))
            return 0;
        Bitmap bitmap = ((BitmapDrawable) imagem.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }

    /**
     * Lists the media ids in the reprodutor's private playlist field; before a schedule has been
     * loaded that field is null and the list comes back empty, so size checks do not throw.
     */
    private static List<Integer> playlist(MainActivity main) {
        List<MidiaCampanha> midias = ReflectionHelpers.getField(ReflectionHelpers.getField(main, "reprodutor"), "midias");
        List<Integer> ids = new ArrayList<>();
        if (midias != null)
            for (MidiaCampanha mc : midias)
                ids.add(mc.getIdMidia());
        return ids;
    }

    /**
     * Finds a media entry by idMidia in the server's data and returns that same object, so
     * changing it changes what the server sends; an unknown id fails the test with the id as its
     * message.
     */
    private static JsonObject midia(JsonObject dados, int id) {
        for (com.google.gson.JsonElement m : dados.getAsJsonArray("midias"))
            if (m.getAsJsonObject().get("idMidia").getAsInt() == id)
                return m.getAsJsonObject();
        throw new AssertionError(id);
    }

    /**
     * A click on the main view asks for the settings screen for a result; keeping the request
     * intent lets the result be delivered back as the reply to that same request.
     */
    private static Config abrirConfig(MainActivity main) {
        main.findViewById(R.id._viewMain).performClick();
        Intent pedido = shadowOf(main).getNextStartedActivityForResult().intent;
        return new Config(pedido, Host.abrir(ConfigActivity.class, pedido).get());
    }

    private static class Config {
        final Intent pedido;
        final ConfigActivity tela;

        Config(Intent pedido, ConfigActivity tela) {
            this.pedido = pedido;
            this.tela = tela;
        }

        /**
         * The button must finish the settings screen, whose result code and intent are then passed
         * to MainActivity as the reply to the saved request.
         */
        void devolver(MainActivity main, int botao) {
            tela.findViewById(botao).performClick();
            assertTrue(tela.isFinishing());
            shadowOf(main).receiveResult(pedido, shadowOf(tela).getResultCode(), shadowOf(tela).getResultIntent());
        }
    }

    @Test
    public void scheduleDownloadsThenShowsImagesInTurnPlaysTheVideoMutedAndStoresReports() throws Exception {
        MainActivity main = Host.entrar("demo", "demo123");
        // Both colour waits succeed only once the downloads are done and the schedule's two images
        // follow each other on screen.
        assertTrue(Host.esperar(() -> corDaImagem(main) == 0x00897B, 20000));
        assertTrue(Host.esperar(() -> corDaImagem(main) == 0xFBC02D, 5000));
        assertTrue(Host.texto(main, R.id._txtNomeMidiaDownload).matches("Imagem 1|Imagem 2|Vídeo 1"));
        assertEquals(View.GONE, main.findViewById(R.id._viewDownload).getVisibility());
        View video = main.findViewById(R.id._videoPlayer);
        assertTrue(Host.esperar(() -> video.getVisibility() == View.VISIBLE, 5000));
        ViewsPlayer viewsPlayer = ReflectionHelpers.getField(ReflectionHelpers.getField(main, "reprodutor"), "viewsPlayer");
        // The schedule's video plays with its volume at 0.
        assertEquals(0f, viewsPlayer.getPlayer().getAudioComponent().getVolume(), 0f);
        // Once the video ends, playback comes back around to the first image within 8 s.
        assertTrue(Host.esperar(() -> corDaImagem(main) == 0x00897B, 8000));

        String midias = main.getApplicationInfo().dataDir + "/midias/";
        assertTrue(new File(midias + "imagem1.png").exists() && new File(midias + "video1.mp4").exists());
        List<Integer> reproduzidas = new ArrayList<>();
        for (RelatorioMidia r : Host.banco(() -> LoginActivity.db.relatorioMidiaDao().getAll()))
            reproduzidas.add(r.getIdMidia());
        // containsAll lets media that played more than once appear repeatedly, and the failure
        // message lists the ids that were reported.
        assertTrue(reproduzidas.toString(), reproduzidas.containsAll(java.util.Arrays.asList(1, 2, 3)));
    }

    @Test
    public void aPlayingVideoIsKeptAndOneThatFailsLosesOnlyItsOwnFile() {
        MainActivity main = Host.entrar("videos", "videos123");
        Reprodutor reprodutor = ReflectionHelpers.getField(main, "reprodutor");
        ViewsPlayer viewsPlayer = reprodutor.getViewsPlayer();
        // The "videos" player's schedule starts on media 70; calling startPlaying again while it
        // plays must keep media 70 current instead of moving on.
        assertTrue(Host.esperar(() -> reprodutor.getMidia() != null && reprodutor.getMidia().getIdMidia() == 70
                && viewsPlayer.getPlayer().isPlaying(), 20000));
        reprodutor.startPlaying();
        Host.esperar(() -> false, 100);
        assertEquals(70, reprodutor.getMidia().getIdMidia());

        String pasta = main.getApplicationInfo().dataDir + "/midias/";
        // Another video in the same schedule fails to play; only its own file, defeito.mp4, is
        // deleted, while video1.mp4 stays on disk.
        assertTrue(Host.esperar(() -> ShadowToast.showedToast("Falha ao reproduzir video"), 10000));
        assertTrue(new File(pasta + "video1.mp4").exists());
        assertFalse(new File(pasta + "defeito.mp4").exists());

        assertTrue(Host.esperar(() -> viewsPlayer.getPlayer().isPlaying(), 10000));
        reprodutor.stopPlayingVideo();
        // After playback resumes, stopping the video leaves the ExoPlayer idle.
        assertEquals(Player.STATE_IDLE, viewsPlayer.getPlayer().getPlaybackState());
    }

    @Test
    public void itemsWhoseMediaOrCampaignIsNotStoredAreLeftOut() {
        // Gson's asList is backed by the JSON array, so removing image 2 here takes it out of what
        // the server sends; it goes back at the same position in the finally block.
        List<JsonElement> midias = servidor.getDados().getAsJsonArray("midias").asList();
        JsonObject imagem2 = midia(servidor.getDados(), 2);
        int posicao = midias.indexOf(imagem2);
        midias.remove(posicao);
        MainActivity main;
        try {
            main = Host.entrar("demo", "demo123");
            assertTrue(Host.esperar(() -> corDaImagem(main) == 0x00897B, 20000));
        } finally {
            midias.add(posicao, imagem2);
        }
        // The link for media 2 stays in the schedule, but the item is dropped because its media is
        // not stored.
        assertEquals("[1, 3, 4]", playlist(main).toString());

        List<JsonElement> campanhas = servidor.getDados().getAsJsonArray("campanhas").asList();
        // Without the first campaign, every item loses its campaign, so the next sync leaves
        // nothing to play and says so in a toast.
        JsonElement campanha = campanhas.remove(0);
        try {
            new Sincronizador(new WeakReference<>(main)).sincronizar(main);
            assertTrue(Host.esperar(() -> ShadowToast.showedToast("Nenhuma mídia agendada"), 20000));
        } finally {
            campanhas.add(0, campanha);
        }
    }

    @Test
    public void playerWithoutSchedulesShowsTheNoScheduleView() {
        // The "vazio" player has no schedules, so the main screen shows the view for that case
        // instead of media.
        MainActivity main = Host.entrar("vazio", "vazio123");
        assertTrue(Host.esperar(() -> main.findViewById(R.id._viewSemAgendamento).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void configShowsUserLastSyncAndIpAndItsButtonsSyncAndLogOff() {
        MainActivity main = Host.entrar("demo", "demo123");
        // Waits for the first sync so that the settings screen has a real sync time to show.
        assertTrue(Host.esperar(() -> !"Nunca sincronizado".equals(Sincronizador.getLastSync(main)), 20000));
        Config config = abrirConfig(main);
        // The true default makes this pass only if the extra is present and set to false.
        assertFalse(config.pedido.getBooleanExtra("rodando", true));
        assertEquals("demo", Host.texto(config.tela, R.id._txtUsuario));
        assertEquals(Sincronizador.getLastSync(main), Host.texto(config.tela, R.id._txtLastSync));
        config.tela.findViewById(R.id._btnExibirIp).performClick();
        assertTrue(Host.texto(config.tela, R.id._txtIp).endsWith(":1025"));

        // The sync button's result starts a sync at once, so the flag is already set when the
        // result is delivered.
        config.devolver(main, R.id._btnSync);
        assertTrue(Host.sincronizando());
        assertTrue(Host.esperar(() -> !Host.sincronizando(), 20000));

        // The exit button logs off: the main screen finishes, the login screen is started, and the
        // default player is cleared.
        abrirConfig(main).devolver(main, R.id._btnSair);
        assertTrue(Host.esperar(main::isFinishing, 5000));
        Host.seguir(main, LoginActivity.class);
        assertEquals(null, br.com.valtania.tvmidiaplayer.Model.Player.getPlayerPadrao(main));
    }

    @Test
    public void spotifyConnectsAndPlaysThePlayersPlaylist() {
        MainActivity main = Host.entrar("demo", "demo123");
        Config config = abrirConfig(main);
        assertEquals(View.VISIBLE, config.tela.findViewById(R.id._viewSpotify).getVisibility());
        config.tela.findViewById(R.id._btnConectarSpotify).performClick();
        Host.esperar(() -> false, 100);
        // The first message logged under this tag is the play request for the player's playlist.
        assertEquals("play spotify:playlist:37i9dQZF1DXcBWIGoYBM5M", ShadowLog.getLogsForTag("SpotifyAppRemote").get(0).msg);
    }

    @Test
    public void bootOpensTheSplash() {
        // The boot receiver starts the splash screen, and exactly one receiver answers the boot
        // broadcast.
        Application app = RuntimeEnvironment.getApplication();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED)).size());
    }

    @Test
    public void crashSchedulesTheSplashAgainThenExits() {
        // Opening the splash screen installs a default uncaught exception handler; calling it
        // directly ends the process with status 2 after scheduling an alarm that reopens the
        // splash with the extra "crash" set to true.
        SplashScreenActivity splash = Host.abrir(SplashScreenActivity.class, null).get();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Integer saida = Host.esperarSaida(() -> handler.uncaughtException(Thread.currentThread(), new IllegalStateException("falha")));
        assertEquals(Integer.valueOf(2), saida);
        AlarmManager alarmes = (AlarmManager) splash.getSystemService(Context.ALARM_SERVICE);
        Intent agendado = shadowOf(shadowOf(alarmes).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), agendado.getComponent().getClassName());
        assertTrue(agendado.getBooleanExtra("crash", false));
    }

    @Test
    public void splashShowsTheLogoDownloadedAtSync() {
        MainActivity main = Host.entrar("demo", "demo123");
        // The logo's address is set during sync, so the splash screen opened afterwards shows the
        // downloaded bitmap: 600 px wide, with the expected colour at (300, 500).
        assertTrue(Host.esperar(() -> MainActivity.getDefaultLogoUri(main) != null, 20000));
        ImageView logo = Host.abrir(SplashScreenActivity.class, null).get().findViewById(R.id._imgLogoSplash);
        Bitmap bitmap = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        assertEquals(600, bitmap.getWidth());
        assertEquals(0xD32F2F, bitmap.getPixel(300, 500) & 0xFFFFFF);
    }

    @Test
    public void sequentialAndInterleavedPlaylists() {
        // The "intercalado" player's interleaved schedule places 62 after each of the other items,
        // giving [60, 62, 61, 62].
        MainActivity main = Host.entrar("intercalado", "intercalado123");
        assertTrue(Host.esperar(() -> playlist(main).size() == 4, 20000));
        assertEquals("[60, 62, 61, 62]", playlist(main).toString());

        JsonObject player = servidor.getDados().getAsJsonArray("players").get(4).getAsJsonObject().getAsJsonObject("player");
        // With tipoAgendamento1 set to "S" the same media play in plain order; waiting for three
        // items waits for the playlist to be rebuilt after the sync.
        player.addProperty("tipoAgendamento1", "S");
        try {
            new Sincronizador(new WeakReference<>(main)).sincronizar(main);
            assertTrue(Host.esperar(() -> playlist(main).size() == 3, 20000));
        } finally {
            player.addProperty("tipoAgendamento1", "I");
        }
        assertEquals("[60, 61, 62]", playlist(main).toString());
    }

    @Test
    public void downloadFailingTwiceIsTriedOnceMoreThenDropped() {
        JsonObject imagem2 = midia(servidor.getDados(), 2);
        String endereco = imagem2.get("endereco").getAsString();
        // Image 2 now points at a file the server does not have; its two failed attempts show
        // toasts 1/2 and 2/2, after which the download queue empties and the address is put back.
        imagem2.addProperty("endereco", System.getProperty("api.servidor") + "arquivos/faltando.png");
        MainActivity main;
        try {
            main = Host.entrar("demo", "demo123");
            assertTrue(Host.esperar(() -> ShadowToast.showedToast("Falha ao realizar Download, tentativas: 1/2"), 20000));
            assertTrue(Host.esperar(() -> ShadowToast.showedToast("Falha ao realizar Download, tentativas: 2/2"), 10000));
            List<?> fila = ReflectionHelpers.getStaticField(br.com.valtania.tvmidiaplayer.Control.Downloader.class, "downloadList");
            assertTrue(Host.esperar(fila::isEmpty, 10000));
        } finally {
            imagem2.addProperty("endereco", endereco);
        }
        // Playback goes on without the dropped image, and no partial imagem2.png is left on disk.
        assertTrue(Host.esperar(() -> corDaImagem(main) == 0x00897B, 10000));
        assertFalse(new File(main.getApplicationInfo().dataDir + "/midias/imagem2.png").exists());
    }

    @Test
    public void fileNoLongerScheduledIsDeleted() throws Exception {
        MainActivity main = Host.entrar("demo", "demo123");
        assertTrue(Host.esperar(() -> corDaImagem(main) == 0x00897B, 20000));
        // A file that no schedule names is placed next to the downloaded media; restarting
        // playback deletes it within 5 s and keeps the scheduled imagem1.png.
        File antigo = new File(main.getApplicationInfo().dataDir + "/midias/antigo.png");
        assertTrue(antigo.createNewFile());
        main.iniciarReproducao();
        assertTrue(Host.esperar(() -> !antigo.exists(), 5000));
        assertTrue(new File(main.getApplicationInfo().dataDir + "/midias/imagem1.png").exists());
    }
}
