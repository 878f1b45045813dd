package br.com.valtania.tvmidiaplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import br.com.valtania.tvmidiaplayer.Control.Downloader;
import br.com.valtania.tvmidiaplayer.Control.Sincronizador;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.Model.RSSs.ViewsPlayer;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.IOException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import mediaserver.MediaServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for the tests and the start command: the media-server stand-in on loopback, the
 * overlay permission a user grants, the content provider Android creates at start, the main looper
 * kept turning while the app's background work runs, and the activities it starts.
 */
public class Host {
    private static MediaServer server;
    private static final List<ActivityController<?>> abertas = new ArrayList<>();
    private static final ExecutorService BANCO = Executors.newSingleThreadExecutor();

    public static MediaServer servidor() {
        if (server == null) {
            try {
                server = MediaServer.iniciar(new File(System.getProperty("mediaserver.data", "stubs/mediaserver/data.json")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowSettings.setCanDrawOverlays(true);
        // Android creates the manifest's content providers as the app starts; Robolectric leaves it
        // to the host.
        Robolectric.setupContentProvider(PicassoProvider.class, "br.com.valtania.tvmidiaplayer.com.squareup.picasso");
        // The host's media: an H.264 decoder for the videos, and every sound known to its player.
        MediaFormat formato = new MediaFormat();
        formato.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(formato)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        ShadowMediaCodec.addDecoder("host.avc.decoder", new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, (entrada, saida) -> saida.put(entrada)));
        ShadowMediaPlayer.setMediaInfoProvider(fonte -> new ShadowMediaPlayer.MediaInfo(500, 0));
        return server;
    }

    /**
     * Attaches the remotes' USB receiver, whose frames are the lines appended to the file.
     */
    public static void conectarReceptor(File quadros) {
        System.setProperty("usbserial.frames", quadros.getPath());
        UsbDevice receptor = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1a86, 0x7523, 0, 0, 0, "QinHeng", "CH340", "1.0",
                new UsbConfiguration[0], "0001", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String pacote) {
                        return "0001";
                    }
                });
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(receptor, true);
    }

    /**
     * Turns the main looper until the condition holds or the time runs out, moving its clock on
     * as real time passes, so that handlers and the app's timers keep step.
     */
    public static boolean esperar(BooleanSupplier condicao, long millis) {
        long inicio = System.currentTimeMillis();
        long passado = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean())
                return true;
            if (passado > millis)
                return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            long agora = System.currentTimeMillis() - inicio;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(agora - passado));
            passado = agora;
        }
    }

    /**
     * Whether a sync runs, as Sincronizador records it.
     */
    public static boolean sincronizando() {
        return ReflectionHelpers.<Boolean>getStaticField(Sincronizador.class, "sincronizando");
    }

    public static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    public static <T extends Activity> ActivityController<T> abrir(Class<T> classe, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(classe, intent).setup();
        abertas.add(controller);
        return controller;
    }

    /**
     * Starts the activity that the given one asked for, as the system would.
     */
    public static <T extends Activity> T seguir(Activity de, Class<T> para) {
        Intent intent = shadowOf(de).getNextStartedActivity();
        if (intent == null || !para.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + para.getSimpleName() + " to start, got " + intent);
        return abrir(para, intent).get();
    }

    /**
     * Types the login into the form and waits for the main screen.
     */
    public static LoginActivity digitarLogin(String login, String senha) {
        LoginActivity tela = abrir(LoginActivity.class, null).get();
        esperar(() -> tela.findViewById(R.id._btnEntrar) != null, 5000);
        ((EditText) tela.findViewById(R.id._edtLogin)).setText(login);
        ((EditText) tela.findViewById(R.id._edtSenha)).setText(senha);
        tela.findViewById(R.id._btnEntrar).performClick();
        return tela;
    }

    public static MainActivity entrar(String login, String senha) {
        LoginActivity tela = digitarLogin(login, senha);
        if (!esperar(tela::isFinishing, 10000))
            throw new AssertionError("login did not finish");
        return seguir(tela, MainActivity.class);
    }

    /**
     * Runs a query off the main thread, as Room requires.
     */
    public static <T> T banco(Callable<T> consulta) throws Exception {
        return BANCO.submit(consulta).get();
    }

    /**
     * Turns the looper until the app ends its process, which the host stops short of; returns the
     * exit status, or null when it did not exit.
     */
    public static Integer esperarSaida(long millis) {
        return esperarSaida(() -> esperar(() -> false, millis));
    }

    public static Integer esperarSaida(Runnable acao) {
        SecurityManager anterior = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SaidaDoProcesso(status);
            }
        });
        try {
            acao.run();
            return null;
        } catch (Throwable e) {
            for (Throwable t = e; t != null; t = t.getCause())
                if (t instanceof SaidaDoProcesso)
                    return ((SaidaDoProcesso) t).status;
            throw e;
        } finally {
            System.setSecurityManager(anterior);
        }
    }

    static class SaidaDoProcesso extends SecurityException {
        final int status;

        SaidaDoProcesso(int status) {
            super("exit " + status);
            this.status = status;
        }
    }

    /**
     * Ends the activities a test started and the app's static state with them, as a new process
     * would start clean.
     */
    public static void encerrar() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        // The main screen's start goes on in the background (sync, then the schedule and its
        // downloads); it is let end here rather than in the next test.
        if (abertas.stream().anyMatch(controller -> controller.get() instanceof MainActivity)) {
            esperar(() -> !sincronizando() || ReflectionHelpers.<Boolean>getStaticField(Player.class, "needRestart"), 10000);
            esperar(() -> false, 300);
            esperar(() -> !ReflectionHelpers.<Boolean>getStaticField(Downloader.class, "isDownloading"), 10000);
        }
        for (ActivityController<?> controller : abertas) {
            Object reprodutor = controller.get() instanceof MainActivity
                    ? ReflectionHelpers.getField(controller.get(), "reprodutor") : null;
            java.util.Timer timer = reprodutor != null ? ReflectionHelpers.getField(reprodutor, "timerObj") : null;
            if (timer != null)
                timer.cancel();
            // A timer task already running finds nothing left to report or show.
            if (reprodutor != null) {
                ReflectionHelpers.setField(reprodutor, "midias", null);
                ReflectionHelpers.setField(reprodutor, "midia", null);
            }
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        abertas.clear();
        // The videos' ExoPlayer is static too; a new process has none still playing.
        com.google.android.exoplayer2.ExoPlayer video = ReflectionHelpers.getStaticField(ViewsPlayer.class, "player");
        if (video != null)
            video.release();
        ReflectionHelpers.setStaticField(ViewsPlayer.class, "player", null);
        ReflectionHelpers.setStaticField(br.com.valtania.tvmidiaplayer.Control.Reprodutor.class, "running", false);
        ReflectionHelpers.setStaticField(br.com.valtania.tvmidiaplayer.Control.Sincronizador.class, "sincronizando", false);
        ReflectionHelpers.setStaticField(br.com.valtania.tvmidiaplayer.Model.Player.class, "needRestart", false);
        ReflectionHelpers.setStaticField(br.com.valtania.tvmidiaplayer.Control.Downloader.class, "isDownloading", false);
        ReflectionHelpers.setStaticField(br.com.valtania.tvmidiaplayer.Control.Downloader.class, "tentativas", 0);
        ReflectionHelpers.<List<?>>getStaticField(br.com.valtania.tvmidiaplayer.Control.Downloader.class, "downloadList").clear();
        br.com.valtania.tvmidiaplayer.Model.Player.playerPadrao = null;
        if (server != null) {
            server.getRelatoriosMidia().asList().clear();
            server.getRelatoriosSenha().asList().clear();
        }
    }
}
