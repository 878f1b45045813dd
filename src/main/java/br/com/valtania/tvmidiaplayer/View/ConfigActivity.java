/*
 * Shows the settings screen and reports the user's choice back to the activity that started it for
 * a result. The restart-web-server, sync and logoff buttons each finish with RESULT_OK and one
 * boolean extra ("reiniciar", "sincronizar" or "logoff") set to true. The back button finishes
 * without calling setResult, so the default canceled result goes back. onCreate inflates the
 * layout, wires the views and fills the user name and last-sync text from shared helpers. onStart
 * then stores the Spotify connection parameters in the static Spotify holder that the connect
 * button relies on.
 */
package br.com.valtania.tvmidiaplayer.View;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.valtania.tvmidiaplayer.Control.Sincronizador;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.R;
import br.com.valtania.tvmidiaplayer.Spotify;

import com.spotify.android.appremote.api.ConnectionParams;

public class ConfigActivity extends Activity {
    Button _btnVoltar;
    Button _btnExibirIp;
    Button _btnReiniciarServidorWeb;
    Button _btnSair;
    Button _btnSync;
    TextView _txtUsuario;
    TextView _txtLastSync;
    TextView _txtEstadoServidorWeb;
    TextView _txtIp;
    Button _btnConectarSpotify;
    View _viewSpotify;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start and replaces any parameters built before, so the holder always has a
        // value once this screen is visible.
        Spotify.connectionParams = new ConnectionParams.Builder("YOUR_SPOTIFY_CLIENT_ID")
                .setRedirectUri("http://br.com.valtania.tvmidiaplayer/callback")
                .showAuthView(true)
                .build();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        loadCompoenents();
    }

    private void loadCompoenents() {
        setTitle("Configurações");
        _viewSpotify=findViewById(R.id._viewSpotify);
        _txtUsuario = findViewById(R.id._txtUsuario);
        _btnVoltar = findViewById(R.id._btnVoltar);
        _txtLastSync = findViewById(R.id._txtLastSync);
        _btnExibirIp = findViewById(R.id._btnExibirIp);
        _txtEstadoServidorWeb = findViewById(R.id._txtEstadoServidorWeb);
        _txtIp = findViewById(R.id._txtIp);
        _btnReiniciarServidorWeb = findViewById(R.id._btnReiniciarServidorWeb);
        // Read once while the views are loaded; the text is not refreshed while the screen stays
        // open.
        _txtLastSync.setText(Sincronizador.getLastSync(this));

        _btnVoltar.setOnClickListener(v -> finish());
        _btnSync = findViewById(R.id._btnSync);
        _btnSync.setOnClickListener(v -> sincronizar());
        _btnSair = findViewById(R.id._btnSair);
        _btnSair.setOnClickListener(v -> logoff());
        _txtUsuario.setText(LoginActivity.getDefaultUser(this));
        // When the starting intent lacks the "rodando" extra or has it set to false, the state
        // text keeps whatever the layout gives it.
        if (getIntent().getBooleanExtra("rodando", false))
            _txtEstadoServidorWeb.setText("Rodando");
        _btnReiniciarServidorWeb.setOnClickListener(view -> reiniciarServidorWeb());
        _btnExibirIp.setOnClickListener(view -> exibirEnderecoIp());
        _btnConectarSpotify=findViewById(R.id._btnConectarSpotify);
        _btnConectarSpotify.setOnClickListener(view -> {
            Spotify.ConectarSpotiFy(this);
        });
        // The Spotify section is made visible only when the default player has a non-empty Spotify
        // playlist; otherwise its visibility is left as the layout defines it.
        Player p = Player.getPlayerPadrao(this);
        if(p!=null && p.getPlaylistSpotify()!=null && !p.getPlaylistSpotify().equals(""))
            _viewSpotify.setVisibility(View.VISIBLE);
    }

    private void reiniciarServidorWeb() {
        // Cria um Intent
        Intent intent = new Intent();
        // The result is set before finish() so that it travels back with this activity's closing;
        // the sync and logoff methods below follow the same pattern with their own extra.
        intent.putExtra("reiniciar", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void exibirEnderecoIp() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(
                WIFI_SERVICE
        );

        String ip = Formatter.formatIpAddress(
                wm.getConnectionInfo().getIpAddress()
        ) + ":1025";
        _txtIp.setText(ip);
    }

    private void logoff() {
        // Cria um Intent
        Intent intent = new Intent();
        intent.putExtra("logoff", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void sincronizar() {
        // Cria um Intent
        Intent intent = new Intent();
        intent.putExtra("sincronizar", true);
        setResult(RESULT_OK, intent);
        finish();
    }


}
