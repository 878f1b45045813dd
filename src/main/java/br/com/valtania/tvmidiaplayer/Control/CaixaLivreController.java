/*
 * Turns button presses from wireless remotes, read through a USB serial receiver, into on-screen
 * counter calls. carregarReceptor opens the first serial port it finds and streams incoming bytes
 * to receberDados on a background thread. receberDados applies a one-second cooldown, and
 * verificarLogin pairs unknown remotes. verificarOpcao then changes a paired remote's counter
 * number or calls that counter. chamarCaixa runs on the UI thread: it shows the number, keeps a
 * three-entry history, plays two sounds and flashes two views. usuariosLogados and
 * caixasUsuariosLogados are parallel lists, saved as JSON in SharedPreferences, and loadView must
 * run before any call reaches chamarCaixa.
 */
package br.com.valtania.tvmidiaplayer.Control;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import br.com.valtania.tvmidiaplayer.MainActivity;
import br.com.valtania.tvmidiaplayer.R;
import br.com.valtania.tvmidiaplayer.Util.Util;
import br.com.valtania.tvmidiaplayer.View.SplashScreenActivity;

import com.google.gson.reflect.TypeToken;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

public class CaixaLivreController {

    /**
     * Action of the broadcast PendingIntent passed with the USB permission request.
     */
    private static final String INTENT_ACTION_GRANT_USB = "INTENT_ACTION_GRANT_USB";
    /**
     * Set to true only by the activity constructor; isRunning reports it.
     */
    private boolean rodando = false;
    /**
     * Pairing window in milliseconds; after it passes, the Timer in verificarLogin drops the
     * oldest pending pairing entry.
     */
    private long INTERVALO_RECONHECHER_CONTROLE = 15000;
    /**
     * Upper bound for a remote's counter number when button 2 increments it.
     */
    private Integer MAXIMO_DE_CAIXAS = 10;
    private WeakReference<Context> context;
    /**
     * Parallel with tentativas: index i holds a remote code still pairing, and tentativas.get(i)
     * holds its press count.
     */
    private ArrayList<String> usuariosLogando = new ArrayList<>();
    private ArrayList<Integer> tentativas = new ArrayList<>();
    /**
     * Parallel with caixasUsuariosLogados: index i holds a paired remote code, and
     * caixasUsuariosLogados.get(i) holds the counter number it calls.
     */
    private ArrayList<String> usuariosLogados;
    private ArrayList<Integer> caixasUsuariosLogados;

    /**
     * caixa1..caixa3 hold the last three called numbers, newest in caixa1; 0 means the slot has
     * never been filled.
     */
    private int caixa1 = 0;
    private int caixa2 = 0;
    private int caixa3 = 0;
    private MediaPlayer mediaPlayerNotificacao;
    private MediaPlayer mediaPlayerFala;
    private MainActivity activity;
    /**
     * While true, receberDados drops every message; it is cleared 1000 ms after each accepted
     * message.
     */
    private boolean cooldown = false;

    private TextView _txtCaixaLivre;
    private TextView _txtCaixaLivre1;
    private TextView _txtCaixaLivre2;
    private TextView _txtCaixaLivre3;
    private View _viewCaixaLivre1;
    private View _viewCaixaLivre2;
    private View _viewCaixaLivre3;
    private View _viewCaixaLivreLateral;
    private View _viewCaixaLivreBaixo;

    /**
     * Leaves context and both paired-remote lists null, so this instance reports isRunning as
     * false and is not set up to receive data.
     */
    public CaixaLivreController() {
        rodando = false;
    }

    /**
     * The activity is held only weakly as context, and the activity field used by the receiver is
     * set later by carregarReceptor; the two paired lists come from separate preference files and
     * are matched by index.
     */
    public CaixaLivreController(MainActivity activity) {
        context = new WeakReference<Context>(activity);
        usuariosLogados = carregarUsuariosLogados();
        caixasUsuariosLogados = carregarCaixasLogados();
        mediaPlayerNotificacao = null;
        mediaPlayerFala = null;
        rodando = true;
    }

    /**
     * A stored JSON array such as "[1,3]" yields counters 1 and 3; a missing key yields an empty
     * list.
     */
    private ArrayList<Integer> carregarCaixasLogados(){
        SharedPreferences sharedPreferences = context.get().getSharedPreferences("caixaslogados", Context.MODE_PRIVATE);
        String uriJson = sharedPreferences.getString("caixaslogados", null);
        if(uriJson != null){
            return Util.getGson().fromJson(uriJson,
                    new TypeToken<ArrayList<Integer>>(){}.getType());
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Same scheme as carregarCaixasLogados, with JSON strings for the remote codes.
     */
    private ArrayList<String> carregarUsuariosLogados(){

        SharedPreferences sharedPreferences = context.get().getSharedPreferences("usuarioslogados", Context.MODE_PRIVATE);
        String uriJson = sharedPreferences.getString("usuarioslogados", null);
        if(uriJson != null){

            return Util.getGson().fromJson(uriJson,
                    new TypeToken<ArrayList<String>>(){}.getType());
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * apply() writes asynchronously; a null list removes the key instead of storing it.
     */
    private void salvarUsuariosLogados(){
        SharedPreferences.Editor sharedPreferencesEditor = context.get().getSharedPreferences("usuarioslogados", Context.MODE_PRIVATE).edit();
        if(usuariosLogados != null){
            sharedPreferencesEditor.putString("usuarioslogados", Util.getGson().toJson(usuariosLogados));
        }else{
            sharedPreferencesEditor.remove("usuarioslogados");
        }
        sharedPreferencesEditor.apply();
    }

    private void salvarCaixasLogados(){
        SharedPreferences.Editor sharedPreferencesEditor = context.get().getSharedPreferences("caixaslogados", Context.MODE_PRIVATE).edit();
        if(usuariosLogados != null){
            sharedPreferencesEditor.putString("caixaslogados", Util.getGson().toJson(caixasUsuariosLogados));
        }else{
            sharedPreferencesEditor.remove("caixaslogados");
        }
        sharedPreferencesEditor.apply();
    }

    /**
     * Must be called before any data arrives, because receberDados and all UI updates go through
     * the activity field set here.
     */
    public void carregarReceptor(MainActivity activity) {
        this.activity = activity;
        iniciarReceptor();
    }

    /**
     * Only the first driver and its first port are used; any failure ends setup without a running
     * receiver.
     */
    private void iniciarReceptor() {
        try {
            UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
            List<UsbSerialDriver> usbDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
            // With no serial driver found, setup returns silently, without a toast.
            if(usbDrivers.isEmpty()) return;

            UsbSerialDriver usbSerialDriver = usbDrivers.get(0);

            // Permission is requested for the device kept by SplashScreenActivity, while the
            // connection below is opened on the first driver's device.
            UsbDevice usbDevice = SplashScreenActivity.getDevice();


            UsbDeviceConnection connection;
            if (usbDevice != null) {
                if (!usbManager.hasPermission(usbDevice)) {
                    PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(
                            activity, 0, new Intent(INTENT_ACTION_GRANT_USB), 0);
                    usbManager.requestPermission(usbDevice, usbPermissionIntent);
                }
            }

            // openDevice returns null while permission is missing, so a receiver whose permission
            // is still pending is not started here.
            connection = usbManager.openDevice(usbSerialDriver.getDevice());
            if(connection==null) {
                return;
            }

            UsbSerialPort usbSerialPort = usbSerialDriver.getPorts().get(0);
            usbSerialPort.open(connection);
            // 9600 baud, 8 data bits, 1 stop bit, no parity.
            usbSerialPort.setParameters(9600,8,UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);

            // The listener runs on the executor thread, so receberDados runs off the UI thread;
            // read errors are ignored in onRunError.
            SerialInputOutputManager serialInputOutputManager = new SerialInputOutputManager(usbSerialPort, new SerialInputOutputManager.Listener() {
                @Override
                public void onNewData(byte[] data) {

                    receberDados(data);


                }

                @Override
                public void onRunError(Exception e) {

                }
            });
            // The single-thread executor runs the manager's blocking read loop.
            Executors.newSingleThreadExecutor().submit(serialInputOutputManager);

        }catch (Exception e){
            Toast.makeText(activity, "Falha ao iniciar o receptor", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Decodes with the platform default charset and treats each delivered chunk as one whole
     * message.
     */
    private void receberDados(byte[]data){
        String msg = new String(data);
        msg = msg.trim();
        // Removes each backslash that is directly followed by a newline.
        msg = msg.replace("\\\n","");
        // Example: "xx1231" gives user "123" and op "1"; a 5-character message like "xx123" makes
        // the last code character double as the button.
        if (msg.length() < 5) {
            return;
        }
        // the remote's code sits at positions 2..4, the pressed button is the last character
        String op = msg.substring(msg.length()-1);
        String user = msg.substring(2,5);
        // The cooldown is set after every accepted message, paired or not. The reset Handler is
        // created on the UI thread because the executor thread has no Looper.
        if(!cooldown){
            if(verificarLogin(user)){
                verificarOpcao(user,op);
            }
            cooldown = true;
            activity.runOnUiThread(() -> {
                new Handler().postDelayed(() -> {
                    cooldown = false;
                },1000);
            });
        }
    }

    /**
     * Button 1 lowers the remote's counter to no less than 1, button 2 raises it to no more than
     * MAXIMO_DE_CAIXAS, button 3 calls it, and other buttons do nothing. Example: a counter at 10
     * pressed with button 2 stays 10 and shows "Caixa selecionado: 10".
     */
    private void verificarOpcao(String user, String op) {
        if(op.equals("1")){
            for (int i = 0; i < usuariosLogados.size(); i++) {
                if(usuariosLogados.get(i).equals(user)){
                    if(caixasUsuariosLogados.get(i) > 1){
                        caixasUsuariosLogados.set(i,caixasUsuariosLogados.get(i)-1);
                    }
                    // Copied to a final local so the UI lambda sees this value and not a later
                    // change.
                    int caixa = caixasUsuariosLogados.get(i);
                    activity.runOnUiThread(() ->{
                        Toast.makeText(activity, "Caixa selecionado: "+caixa, Toast.LENGTH_SHORT).show();
                    });
                    salvarCaixasLogados();
                    return;
                }
                salvarCaixasLogados();
            }
        }else if(op.equals("2")){

            for (int i = 0; i < usuariosLogados.size(); i++) {
                if(usuariosLogados.get(i).equals(user)){
                    if(caixasUsuariosLogados.get(i) < MAXIMO_DE_CAIXAS) {
                        caixasUsuariosLogados.set(i, caixasUsuariosLogados.get(i) + 1);
                    }
                    int caixa = caixasUsuariosLogados.get(i);
                    activity.runOnUiThread(() ->{
                        Toast.makeText(activity, "Caixa selecionado: "+caixa, Toast.LENGTH_SHORT).show();
                    });
                    break;
                }

            }
            salvarCaixasLogados();
        }else if(op.equals("3")){
            // Button 3 only reads the counter, so nothing is saved on this path.
            for (int i = 0; i < usuariosLogados.size(); i++) {
                if(usuariosLogados.get(i).equals(user)){
                    int caixa = caixasUsuariosLogados.get(i);
                    activity.runOnUiThread(() ->{
                        chamarCaixa(caixa);
                    });
                    return;
                }
            }
        }
    }

    /**
     * The number already on screen moves into the history only if it differs from caixa1. Example:
     * screen 4 with history 2,7,0, then calling 5 gives history 4,2,7 and shows 5. Calling the
     * same number repeatedly shifts it in once, then further calls change nothing.
     */
    private void chamarCaixa(int caixa) {
        if(!_txtCaixaLivre.getText().toString().equals("")) {

            // The text is only ever set from an int by this method, so it parses back to a number.
            int caixtemp = Integer.parseInt(_txtCaixaLivre.getText().toString());
            if(caixtemp != caixa1) {
                caixa3 = caixa2;
                caixa2 = caixa1;
                caixa1 = caixtemp;
                atualizaViewCaixa();
            }
        }

        tocarSomCaixaLivre();
        tocarSomNotificacao();
        piscarTela();
        _txtCaixaLivre.setVisibility(View.VISIBLE);
        _txtCaixaLivre.setText(String.valueOf(caixa));
    }

    /**
     * Stopping and releasing the previous speech player first means a new call cuts off one still
     * speaking.
     */
    private void tocarSomCaixaLivre() {

        stopPlaying(mediaPlayerFala);


        mediaPlayerFala = MediaPlayer.create(context.get(), R.raw.caixalivre);
        mediaPlayerFala.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });

        mediaPlayerFala.start();
    }

    private void tocarSomNotificacao() {

        stopPlaying(mediaPlayerNotificacao);

        mediaPlayerNotificacao = MediaPlayer.create(context.get(), R.raw.appointed);
        mediaPlayerNotificacao.start();
    }

    /**
     * After release the player cannot be reused, which is why both callers immediately replace the
     * field.
     */
    private void stopPlaying(MediaPlayer mediaPlayer) {
        // Usado para parar o som e liberar o player
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Makes piscarTela flash exactly twice: at 0 ms alert colour, 500 normal with piscou set, 1000
     * alert, 1500 normal with piscou reset.
     */
    boolean piscou = false;

    private void piscarTela() {

        // The Handler is created inside the UI runnable, so its delayed callbacks also run on the
        // main looper.
        activity.runOnUiThread(() -> {
            _viewCaixaLivreLateral.setBackgroundColor(ContextCompat.getColor(context.get(), R.color.bgCaixaLivreAlert));
            _viewCaixaLivreBaixo.setBackgroundColor(ContextCompat.getColor(context.get(), R.color.bgCaixaLivreAlert));
            new Handler().postDelayed(() -> {
                desPiscarTela();
                if (!piscou) {
                    piscou = true;
                    new Handler().postDelayed(() ->{
                        piscarTela();
                    },500);

                } else {
                    desPiscarTela();
                    piscou = false;
                    return;
                }

            },500);
        });


    }



    private void desPiscarTela() {
        activity.runOnUiThread(() -> {
            _viewCaixaLivreLateral.setBackgroundColor(ContextCompat.getColor(context.get(), R.color.bgCaixaLivre));
            _viewCaixaLivreBaixo.setBackgroundColor(ContextCompat.getColor(context.get(), R.color.bgCaixaLivre));
        });
    }

    /**
     * A slot becomes visible once its number is non-zero and is never hidden here; slots still at
     * 0 are left untouched.
     */
    private void atualizaViewCaixa() {
        if(caixa1 != 0){
            _viewCaixaLivre1.setVisibility(View.VISIBLE);
            _txtCaixaLivre1.setText(String.valueOf(caixa1));
        }
        if(caixa2 != 0) {
            _viewCaixaLivre2.setVisibility(View.VISIBLE);
            _txtCaixaLivre2.setText(String.valueOf(caixa2));
        }
        if(caixa3 != 0) {
            _viewCaixaLivre3.setVisibility(View.VISIBLE);
            _txtCaixaLivre3.setText(String.valueOf(caixa3));
        }

    }

    // a new remote is paired after 7 presses within INTERVALO_RECONHECHER_CONTROLE
    private synchronized boolean verificarLogin(String user){
        // Returns true only for an already paired remote; every press from an unpaired remote
        // returns false, including the seventh, so the pairing press itself triggers no button
        // action. Synchronization keeps the Timer's removal from changing the parallel lists
        // mid-loop.
        if (!usuariosLogados.contains(user)) {
            if (usuariosLogando.contains(user)) {
                // Tracks the index of item in the parallel tentativas list.
                int i = 0;
                for (String item : usuariosLogando) {
                    if (item.equals(user)) {
                        tentativas.set(i, tentativas.get(i) + 1);
                        // Example: presses 3 to 6 show "Pressione mais 4", then 3, 2 and 1; press
                        // 7 pairs the remote with counter 1.
                        if (tentativas.get(i) >= 7) {
                            usuariosLogados.add(usuariosLogando.get(i));
                            caixasUsuariosLogados.add(1);
                            salvarUsuariosLogados();
                            salvarCaixasLogados();
                            activity.runOnUiThread(() ->{
                                Toast.makeText(activity, "Conectado com sucesso", Toast.LENGTH_SHORT).show();
                            });
                            return false;
                        } else if (tentativas.get(i) >= 3) {
                            int vezes = 7 - tentativas.get(i);
                            activity.runOnUiThread(() ->{
                                Toast.makeText(activity, "Pressione mais "+ vezes +" vezes para conectar", Toast.LENGTH_SHORT).show();
                            });
                        }
                        return false;
                    }
                    i++;
                }
                return false;
            } else {
                // First press from this remote opens a pairing entry with count 1.
                usuariosLogando.add(user);
                tentativas.add(1);
                // Each first press schedules removal of the oldest pending entry (index 0) after
                // INTERVALO_RECONHECHER_CONTROLE, 15000 ms. The removal runs on the Timer thread,
                // not the UI thread, under the same lock as verificarLogin; then the Timer ends.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (CaixaLivreController.this) {
                            tentativas.remove(0);
                            usuariosLogando.remove(0);
                        }
                        // Ends the Timer's thread after its single run.
                        timer.cancel();
                    }
                }, INTERVALO_RECONHECHER_CONTROLE);
                return false;
            }

        }

        return true;
    }

    /**
     * Looks up the number TextViews by the horizontal IDs, or by the vertical IDs if the first
     * slot has none. Only the first slot's result decides which ID set is used for all three.
     */
    public void loadView(TextView txtCaixaLivre, View viewCaixaLivre1, View viewCaixaLivre2, View viewCaixaLivre3, View viewCaixaLivreLateral, View viewCaixaLivreBaixo){
        this._txtCaixaLivre = txtCaixaLivre;
        this._viewCaixaLivre1 = viewCaixaLivre1;
        this._viewCaixaLivre2 = viewCaixaLivre2;
        this._viewCaixaLivre3 = viewCaixaLivre3;
        _txtCaixaLivre1 = viewCaixaLivre1.findViewById(R.id._txtCaixaLivre1);
        _txtCaixaLivre2 = viewCaixaLivre2.findViewById(R.id._txtCaixaLivre2);
        _txtCaixaLivre3 = viewCaixaLivre3.findViewById(R.id._txtCaixaLivre3);

        if(_txtCaixaLivre1 == null){
            _txtCaixaLivre1 = viewCaixaLivre1.findViewById(R.id._txtCaixaLivre1Vertical);
            _txtCaixaLivre2 = viewCaixaLivre2.findViewById(R.id._txtCaixaLivre2Vertical);
            _txtCaixaLivre3 = viewCaixaLivre3.findViewById(R.id._txtCaixaLivre3Vertical);
        }
        this._viewCaixaLivreLateral = viewCaixaLivreLateral;
        this._viewCaixaLivreBaixo = viewCaixaLivreBaixo;
    }

    public boolean isRunning() {
        return rodando;
    }




}
