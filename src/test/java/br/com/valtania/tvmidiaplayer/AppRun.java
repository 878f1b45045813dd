/*
 * Drives the app in a loop until run.seconds have passed. Each pass follows any activity the
 * current one started, prints new toasts, and saves a numbered PNG with a printed description
 * whenever the screen text changes. It types the run.login credentials once, on the first screen
 * that has the login field. descrever walks only the views that are shown, and salvar draws the
 * decor view into a bitmap.
 */
package br.com.valtania.tvmidiaplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.valtania.tvmidiaplayer.View.SplashScreenActivity;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): the launcher activity under Robolectric as the host, with the
 * media-server stand-in running. It does the host's part, types the login it is given, and prints
 * each screen the app shows, with a PNG of it under target/run/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        Host.servidor();
        // This runs only when run.frames is set: the file is created if it is missing and passed
        // to Host.conectarReceptor, and the frames appended to it later act as receiver input.
        if (System.getProperty("run.frames") != null) {
            File quadros = new File(System.getProperty("run.frames"));
            quadros.createNewFile();
            Host.conectarReceptor(quadros);
            System.out.println("[host] USB receiver attached; append frames such as XY0421 to " + quadros);
        }
        System.out.println("media server stand-in at " + System.getProperty("api.servidor"));
        String login = System.getProperty("run.login");
        // The password defaults to empty; run.login has no default, so without it nothing is
        // typed.
        String senha = System.getProperty("run.senha", "");
        // The deadline is in milliseconds: the default of 20 seconds gives now + 20000.
        long fim = System.currentTimeMillis() + 1000L * Integer.parseInt(System.getProperty("run.seconds", "20"));
        File pasta = new File("target/run");
        pasta.mkdirs();

        // setup() takes the activity through resume, so the splash is on screen before the loop
        // starts.
        Activity atual = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        String ultimaTela = "";
        boolean digitou = false;
        int numero = 0;
        android.widget.Toast ultimoToast = null;
        while (System.currentTimeMillis() < fim) {
            // The condition is never true, so the wait is never cut short by it.
            Host.esperar(() -> false, 200);
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // built only once; the previous activity is not destroyed, only left behind.
            Intent proxima = shadowOf(atual).getNextStartedActivity();
            if (proxima != null && proxima.getComponent() != null) {
                // The intent is passed on, so its extras reach the new activity.
                atual = Robolectric.buildActivity(Class.forName(proxima.getComponent().getClassName()).asSubclass(Activity.class), proxima)
                        .setup().get();
                // The new screen is described on the next pass, not this one.
                continue;
            }
            // Toasts are compared by reference, so a new toast with the same text is still
            // printed.
            if (ShadowToast.getLatestToast() != ultimoToast) {
                ultimoToast = ShadowToast.getLatestToast();
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            }
            StringBuilder tela = new StringBuilder();
            descrever(atual.getWindow().getDecorView(), tela);
            // The class name and finishing flag are part of the compared text, so a move to
            // another screen with the same views still counts as a change.
            String texto = atual.getClass().getSimpleName() + (atual.isFinishing() ? " (finishing)" : "") + "\n" + tela;
            if (!texto.equals(ultimaTela)) {
                ultimaTela = texto;
                // Files are numbered in order of change, for example 01-SplashScreenActivity.png,
                // then 02 for the next screen.
                File png = new File(pasta, String.format("%02d-%s.png", ++numero, atual.getClass().getSimpleName()));
                salvar(atual.getWindow().getDecorView(), png);
                System.out.printf("== %s  [%s]%n%s", atual.getClass().getSimpleName(), png, tela);
            }
            View login_ = atual.findViewById(R.id._edtLogin);
            // digitou makes the login happen only once, even if the form shows again after a
            // refused login.
            if (login != null && !digitou && login_ != null) {
                ((EditText) login_).setText(login);
                ((EditText) atual.findViewById(R.id._edtSenha)).setText(senha);
                System.out.println("[host] types login \"" + login + "\" and presses Entrar");
                atual.findViewById(R.id._btnEntrar).performClick();
                digitou = true;
            }
        }
    }

    private static void descrever(View view, StringBuilder saida) {
        // Views that are not shown are skipped along with their children; isShown also checks
        // every ancestor.
        if (!view.isShown())
            return;
        // A player view is described by its media file name, play state and mute, not by its
        // children.
        if (view instanceof StyledPlayerView && ((StyledPlayerView) view).getPlayer() != null) {
            com.google.android.exoplayer2.Player video = ((StyledPlayerView) view).getPlayer();
            saida.append("  StyledPlayerView _videoPlayer \"").append(video.getCurrentMediaItem().playbackProperties.uri.getLastPathSegment())
                    .append(video.isPlaying() ? " playing" : " stopped").append(video.getVolume() == 0 ? ", muted" : "").append("\"\n");
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                descrever(((ViewGroup) view).getChildAt(i), saida);
            return;
        }
        // Only app resource ids are named, because their top byte is 0x7f. NO_ID (-1) fails the >
        // 0 test, and framework ids have a different top byte.
        String nome = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String texto = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap imagem = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            // A bitmap is summarized by its size and the RGB of its centre pixel, for example
            // "image 320x180 #1A2B3C"; the mask drops alpha.
            texto = String.format("image %dx%d #%06X", imagem.getWidth(), imagem.getHeight(),
                    imagem.getPixel(imagem.getWidth() / 2, imagem.getHeight() / 2) & 0xFFFFFF);
        }
        // Views with neither a resource name nor text are left out.
        if (!nome.isEmpty() || !texto.isEmpty())
            saida.append("  ").append(view.getClass().getSimpleName()).append(' ').append(nome)
                    .append(texto.isEmpty() ? "" : " \"" + texto + "\"").append('\n');
    }

    private static void salvar(View view, File arquivo) {
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            // Each side is at least 1, since createBitmap rejects zero, and a view has zero size
            // before layout.
            Bitmap imagem = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(imagem));
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        } catch (Exception | LinkageError e) {
            System.out.println("  (no PNG: " + e + ")");
        }
    }
}
