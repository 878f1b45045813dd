package br.com.valtania.tvmidiaplayer.View;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.valtania.tvmidiaplayer.Control.MyExceptionHandler;
import br.com.valtania.tvmidiaplayer.MainActivity;
import br.com.valtania.tvmidiaplayer.R;

import java.io.File;

public class SplashScreenActivity extends AppCompatActivity {

    // Define a duração do splashscreen em milissegundos
    private static final long INTERVALO_SPLASHSCREEN = 2000;

    /**
     * Static so the USB device from the launching intent stays readable through getDevice() after
     * this activity finishes; null unless launched by an attach.
     */
    private static UsbDevice device;

    ImageView _imgLogoSplash;

    public static UsbDevice getDevice() {
        return device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installed first so crashes during the rest of setup reach MyExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this));

        String action = getIntent().getAction();
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            device = getIntent().getParcelableExtra(
                    UsbManager.EXTRA_DEVICE
            );
        }


        // Define o layout para o splashscreen
        setContentView(R.layout.activity_splash_screen);

        _imgLogoSplash = findViewById(R.id._imgLogoSplash);
        // Uses the custom logo only when a saved path exists and the file is on disk, scaled by
        // resize to 600 by 600.
        if (MainActivity.getDefaultLogoUri(this) != null && new File(MainActivity.getDefaultLogoUri(this)).exists()) {
            String uri = MainActivity.getDefaultLogoUri(this);
            Bitmap b = BitmapFactory.decodeFile(uri);
            b = MainActivity.resize(b, 600, 600);
            _imgLogoSplash.setImageBitmap(b);
        }
        // Verifica se a permissão é necessária
        boolean permissaoConcedida = requestPermission();

        // Verifica se todas as permissões necessárias foram concedidas
        if (permissaoConcedida) {
            // Cria um handler e um runnable para aguardar a duração do splashscreen
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Inicia a LoginActivity
                    mostrarLogin();
                }
            };

            // Após o intervalo de tempo definido, inicia a LoginActivity
            handler.postDelayed(runnable, INTERVALO_SPLASHSCREEN);
        }


    }

    private boolean requestPermission() {
        // Overlay permission is a runtime setting only from API 23; older versions count as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any exception here is swallowed and treated as granted.
            try {
                if (!Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 232);
                    return false;
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * Back from the overlay permission screen: the login opens once the permission is granted,
     * else it is asked for again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 232 && requestPermission()) {
            mostrarLogin();
        }
    }

    private void mostrarLogin() {
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
        // Finished after starting login so Back does not return to the splash.
        finish();
    }


}
