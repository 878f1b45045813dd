/*
 * Builds the playback screen around the stored Player.playerPadrao. onCreate wires the views into
 * a Reprodutor and a Sincronizador, applies the settings and starts a sync, and iniciarReproducao
 * hands the activity to Reprodutor to build the schedule. The settings screen is opened for a
 * result, and its reply picks one of three actions: reapply the settings, sync again, or log off.
 * The ticket and checkout controllers exist only while their settings are on, and they are kept
 * when the settings are applied again, so their views and receivers load once. Static helpers keep
 * the logo's address and local path in the "logo" preferences, restart the process and scale
 * bitmaps.
 */
package br.com.valtania.tvmidiaplayer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import br.com.valtania.tvmidiaplayer.Control.CaixaLivreController;
import br.com.valtania.tvmidiaplayer.Control.Downloader;
import br.com.valtania.tvmidiaplayer.Control.Reprodutor;
import br.com.valtania.tvmidiaplayer.Control.Senhas.SenhasController;
import br.com.valtania.tvmidiaplayer.Control.Sincronizador;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.Model.RSSs.ViewsPlayer;
import br.com.valtania.tvmidiaplayer.View.ConfigActivity;
import br.com.valtania.tvmidiaplayer.View.LoginActivity;
import br.com.valtania.tvmidiaplayer.View.SplashScreenActivity;

import java.lang.ref.WeakReference;

/**
 * The player's screen: media, RSS panels, the ticket queue and the checkout caller, as the stored
 * player's settings say. A tap or the remote's menu key opens ConfigActivity.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches, to tell the settings screen's reply apart from
     * any other.
     */
    private static final int REQUEST_CONFIG = 1;

    private Reprodutor reprodutor;
    private Sincronizador sincronizador;
    /**
     * Null whenever the ticket queue is off; every use in this class checks for null first.
     */
    private SenhasController senhasController;
    /**
     * Null while the checkout caller is off; it is set to null when the setting turns off.
     */
    private CaixaLivreController caixaLivreController;
    /**
     * Panel that exibeViewSemAgendamentos shows or removes.
     */
    private View _viewSemAgendamento;
    private View _viewSenhas;
    private View _viewCaixaLivre;
    private View _relogio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "1" is portrait; any other value keeps the TV's landscape. A change of it restarts the
        // app, so it is applied only here.
        setRequestedOrientation("1".equals(Player.playerPadrao.getOrientacao())
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_main);

        // The four views go to Reprodutor together, and findViewById can only find them after
        // setContentView.
        ViewsPlayer viewsPlayer = new ViewsPlayer(findViewById(R.id._imgPlayer), findViewById(R.id._videoPlayer),
                findViewById(R.id._viewRss), findViewById(R.id._viewDownload));
        reprodutor = new Reprodutor(viewsPlayer, this);
        // The sync holds the activity only through a WeakReference, so a sync that runs on does
        // not keep a finished screen in memory.
        sincronizador = new Sincronizador(new WeakReference<>(this));
        _viewSemAgendamento = findViewById(R.id._viewSemAgendamento);
        _viewSenhas = findViewById(R.id._viewSenhas);
        _viewCaixaLivre = findViewById(R.id._viewCaixaLivre);
        _relogio = findViewById(R.id._relogio);
        // A tap anywhere on the root view opens the settings, as the remote's menu key does.
        findViewById(R.id._viewMain).setOnClickListener(v -> abrirConfiguracoes());

        // The stored player's settings are applied before the sync starts, so the panels match
        // them from the first frame.
        carregarConfiguracoesPlayer();
        // The sync ends by starting playback; offline, each step fails and playback starts from
        // what is stored.
        sincronizador.sincronizar(this);
    }

    @Override
    protected void onDestroy() {
        // The ticket web server stops with the screen; the null check covers a player with tickets
        // off.
        if (senhasController != null)
            senhasController.stopServer();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed here; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            abrirConfiguracoes();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void abrirConfiguracoes() {
        Intent intent = new Intent(this, ConfigActivity.class);
        // Tells the settings screen whether the ticket server is running; this is false when
        // tickets are off.
        intent.putExtra("rodando", senhasController != null && senhasController.isRunning());
        startActivityForResult(intent, REQUEST_CONFIG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancel and a reply without data are all ignored.
        if (requestCode != REQUEST_CONFIG || resultCode != RESULT_OK || data == null)
            return;
        // Only the first true flag counts, checked in this order: reiniciar, sincronizar, logoff.
        if (data.getBooleanExtra("reiniciar", false)) {
            if (senhasController != null)
                senhasController.stopServer();
            // Dropping the ticket controller makes carregarConfiguracoesPlayer build a new one and
            // reload its views and receiver; the checkout controller is kept if it is still on.
            senhasController = null;
            carregarConfiguracoesPlayer();
        } else if (data.getBooleanExtra("sincronizar", false)) {
            sincronizador.sincronizar(this);
        } else if (data.getBooleanExtra("logoff", false)) {
            logoff();
        }
    }

    public void iniciarReproducao() {
        // Reprodutor builds the schedule holding this activity only through a weak reference.
        reprodutor.montarAgendamento(new WeakReference<>(this));
    }

    public void exibeViewSemAgendamentos(boolean exibir) {
        // false uses GONE, not INVISIBLE, so the panel also leaves the layout.
        _viewSemAgendamento.setVisibility(exibir ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the stored player's settings: the ticket queue and its web server, the checkout
     * caller and the clock.
     */
    public void carregarConfiguracoesPlayer() {
        // The stored player is read once, and each feature below is set up, kept or torn down
        // according to its flag.
        Player player = Player.playerPadrao;
        if (player.isSenhas()) {
            // A controller that already exists is kept, so calling this again with tickets on does
            // not call loadView or carregarReceptor a second time.
            if (senhasController == null) {
                senhasController = new SenhasController(this);
                senhasController.loadView(findViewById(R.id._txtSenhaChamada), findViewById(R.id._txtPreferencial),
                        findViewById(R.id._txtGuiche), findViewById(R.id._viewSenhas1), findViewById(R.id._viewSenhas2),
                        findViewById(R.id._viewSenhas3), findViewById(R.id._viewSenhasLateral), findViewById(R.id._viewSenhasBaixo),
                        findViewById(R.id._lblGuiche), findViewById(R.id._viewGuiche0), findViewById(R.id._viewGuiche1),
                        findViewById(R.id._viewGuiche2));
                senhasController.carregarReceptor(this);
            }
        } else if (senhasController != null) {
            // When tickets turn off, the server is stopped before the controller is dropped.
            senhasController.stopServer();
            senhasController = null;
        }
        // Visibility follows the flag on every call, whether or not a controller was built just
        // now.
        _viewSenhas.setVisibility(player.isSenhas() ? View.VISIBLE : View.GONE);

        if (player.isCaixaLivre()) {
            if (caixaLivreController == null) {
                caixaLivreController = new CaixaLivreController(this);
                caixaLivreController.loadView(findViewById(R.id._txtCaixaLivre), findViewById(R.id._viewCaixaLivre1),
                        findViewById(R.id._viewCaixaLivre2), findViewById(R.id._viewCaixaLivre3),
                        findViewById(R.id._viewCaixaLivreLateral), findViewById(R.id._viewCaixaLivreBaixo));
                caixaLivreController.carregarReceptor(this);
            }
        } else {
            // Turning the caller off only drops the reference; no stop call is made.
            caixaLivreController = null;
        }
        _viewCaixaLivre.setVisibility(player.isCaixaLivre() ? View.VISIBLE : View.GONE);

        _relogio.setVisibility(player.isRelogio() ? View.VISIBLE : View.GONE);
    }

    /**
     * Forgets the stored player and returns to the login form. The sync may call it from a
     * background thread.
     */
    public void logoff() {
        // Everything is posted to the UI thread. The stored player is cleared at once, the table
        // is emptied in the background, and only after that is the login form opened and this
        // screen finished.
        runOnUiThread(() -> {
            Player.setPlayerPadrao(null, this);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // Room refuses queries on the main thread by default, so the clear runs in
                    // doInBackground.
                    LoginActivity.db.playerDao().clear();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // The login form starts only after the table is empty, so it finds no stored
                    // player.
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                }
            }.execute();
        });
    }

    /**
     * Starts the app anew: the splash is scheduled through AlarmManager and the process ends, so
     * static state starts clean.
     */
    public static void restart(MainActivity activity) {
        Intent intent = new Intent(activity, SplashScreenActivity.class);
        // CLEAR_TASK together with NEW_TASK makes the splash start in a fresh task when the alarm
        // fires.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // ONE_SHOT lets the pending intent be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The alarm fires about 100 ms after now, by which time System.exit has ended this
        // process; the RTC type does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        activity.finish();
        // Ending the process also drops static state such as Player.playerPadrao and
        // MyApplication's instance.
        System.exit(0);
    }

    /**
     * The address of the logo in use, as the server names it; "" before any was downloaded.
     */
    public static String getDefaultLogo(Context context) {
        return context.getSharedPreferences("logo", MODE_PRIVATE).getString("url", "");
    }

    public static void downloadDefaultLogo(Context context, String urlLogo) {
        // The address is saved before the download starts, so getDefaultLogo reports it even if
        // the download fails; the local path is stored separately by setDefaultLogo.
        context.getSharedPreferences("logo", MODE_PRIVATE).edit().putString("url", urlLogo).apply();
        new Downloader().baixarLogo(urlLogo, context);
    }

    /**
     * Keeps the path of the downloaded logo, which the splash then shows.
     */
    public static void setDefaultLogo(Context context, String caminhoLogo) {
        context.getSharedPreferences("logo", MODE_PRIVATE).edit().putString("uri", caminhoLogo).apply();
    }

    public static String getDefaultLogoUri(Context context) {
        // Returns null until setDefaultLogo has stored a path.
        return context.getSharedPreferences("logo", MODE_PRIVATE).getString("uri", null);
    }

    /**
     * Scales the bitmap to fit maxWidth by maxHeight, keeping its proportions.
     */
    public static Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        // A null image, or a box with a side of zero or less, returns the input unchanged.
        if (image == null || maxWidth <= 0 || maxHeight <= 0)
            return image;
        // The smaller scale keeps both sides inside the box. For example, 1920x1080 into 960x960
        // gives min(0.5, 0.889) = 0.5, so the result is 960x540. The ratio can exceed 1: 100x50
        // into 400x400 gives 4, so the result is 400x200.
        float ratio = Math.min((float) maxWidth / image.getWidth(), (float) maxHeight / image.getHeight());
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * ratio), Math.round(image.getHeight() * ratio), true);
    }
}
