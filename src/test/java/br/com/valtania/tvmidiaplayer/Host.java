package br.com.valtania.tvmidiaplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import mediaserver.MediaServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host's part for the tests: the media-server stand-in on loopback, the overlay permission a
 * user grants, and the main looper kept turning while the app's background work runs.
 */
public class Host {
    private static MediaServer server;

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
        return server;
    }

    /**
     * What the host does for the app beyond the permission: for now nothing more.
     */
    public static void hospedar() {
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
     * Starts the activity that the given one asked for, as the system would.
     */
    public static <T extends Activity> ActivityController<T> seguir(Activity de, Class<T> para) {
        Intent intent = shadowOf(de).getNextStartedActivity();
        if (intent == null || !para.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + para.getSimpleName() + " to start, got " + intent);
        return Robolectric.buildActivity(para, intent).setup();
    }
}
