/*
 * Decides at launch whether a player is already registered, and then either moves on to
 * MainActivity or shows the login form. onCreate opens the database into the static db field and
 * calls checkLogued, which reads the stored players on a background task. A successful login sends
 * the typed credentials and the device ANDROID_ID through the API. It then saves the returned
 * Player via setDefaultPlayerAndStart, which calls checkLogued again, so both paths end in the
 * same routing step. The default user name is kept in shared preferences through the static
 * setDefaultUser/getDefaultUser pair, which ConfigActivity also reads.
 */
package br.com.valtania.tvmidiaplayer.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.valtania.tvmidiaplayer.Control.Api;
import br.com.valtania.tvmidiaplayer.Control.ApiCallBack;
import br.com.valtania.tvmidiaplayer.Control.AppDatabase;
import br.com.valtania.tvmidiaplayer.MainActivity;
import br.com.valtania.tvmidiaplayer.Model.ApiErro;
import br.com.valtania.tvmidiaplayer.Model.Player;
import br.com.valtania.tvmidiaplayer.Model.Usuario;
import br.com.valtania.tvmidiaplayer.R;
import br.com.valtania.tvmidiaplayer.Util.Util;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity {
    Button _btnEntrar;
    Button _btnCadastrar;
    EditText _edtLogin;
    EditText _edtSenha;
    TextView _txtError;

    /**
     * Static so that the background tasks and other classes can reach the database; it is replaced
     * each time this activity is created.
     */
    public static AppDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = AppDatabase.startDb(this);
        checkLogued();
    }

    /**
     * Called only from checkLogued, after the login layout has been set, because the findViewById
     * calls need that layout.
     */
    private void loadComponents() {
        _edtLogin = findViewById(R.id._edtLogin);
        _edtSenha = findViewById(R.id._edtSenha);
        _btnEntrar = findViewById(R.id._btnEntrar);
        _btnCadastrar = findViewById(R.id._btnCadastrar);
        _txtError = findViewById(R.id._txtError);
        _txtError.setVisibility(View.GONE);
        _btnEntrar.setOnClickListener(v -> realizarLogin());
        _btnCadastrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the account-creation address from the string resources in whatever app
                // handles ACTION_VIEW.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.create_account_url)));
                startActivity(browserIntent);
            }
        });
    }

    private void realizarLogin() {

        // An empty login or password stops here with a message; text made only of spaces counts as
        // filled, because nothing is trimmed.
        if (_edtSenha.getText().toString().equals("") || _edtLogin.getText().toString().equals("")) {
            _txtError.setText("Todos os campos são obrigatórios");
            _txtError.setVisibility(View.VISIBLE);
            return;
        }
        _txtError.setVisibility(View.GONE);
        // The enter button stays hidden until the API answers, so a second login can't be sent
        // meanwhile; the callback shows it again.
        _btnEntrar.setVisibility(View.GONE);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Usuario usuario = new Usuario();
        usuario.setUsername(_edtLogin.getText().toString());
        usuario.setPassword(_edtSenha.getText().toString());
        usuario.setAndroid_id(androidId);
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(usuario);
        // Passes the user, under the name "loginplayer", to Api.Cadastrar; the callback receives
        // the response as a string.
        Api.Cadastrar("loginplayer", objects, this, new ApiCallBack() {
            @Override
            public void callBack(String result) {
                _btnEntrar.setVisibility(View.VISIBLE);
                // The same response is parsed twice: a non-null error message means failure and
                // keeps the form on screen, and only otherwise is the text read as a Player.
                ApiErro erro = Util.getGson().fromJson(result, ApiErro.class);
                if (erro != null && erro.getMensagem() != null) {
                    _txtError.setText(erro.getMensagem());
                    _txtError.setVisibility(View.VISIBLE);
                    return;
                }
                Player p = Util.getGson().fromJson(result, Player.class);
                if (p != null) {
                    setDefaultPlayerAndStart(p);
                    // The typed login becomes the default user name that getDefaultUser returns
                    // later.
                    setDefaultUser(LoginActivity.this, _edtLogin.getText().toString());
                }
            }
        });
    }

    public static void setDefaultUser(Context context, String userName) {
        SharedPreferences pref =
                context.getApplicationContext().getSharedPreferences(
                        context.getString(R.string.pref_player),
                        MODE_PRIVATE
                );
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("player_name");
        editor.putString("player_name", userName);
        editor.apply();
    }

    public static String getDefaultUser(Context context) {
        SharedPreferences pref =
                context.getApplicationContext().getSharedPreferences(
                        context.getString(R.string.pref_player),
                        MODE_PRIVATE
                );
        String defaultPlayer;
        // Returns an empty string when no name has been saved.
        defaultPlayer = pref.getString(context.getString(R.string.pref_player_name), "");
        return defaultPlayer;
    }

    private void setDefaultPlayerAndStart(Player p) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Clearing the table before the insert leaves this player as the only stored row,
                // so checkLogued's p.get(0) picks it.
                db.playerDao().clear();
                db.playerDao().insert(p);
                Player.setPlayerPadrao(p, LoginActivity.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after the write, so checkLogued finds the new player and
                // goes on to MainActivity.
                checkLogued();
            }
        }.execute();
    }

    private void checkLogued() {
        new AsyncTask<Void, Void, Void>() {
            List<Player> p;

            @Override
            protected Void doInBackground(Void... voids) {
                // If the table is empty, the default player from Player.getPlayerPadrao is written
                // back to the database, so a kept default still counts as logged in.
                p = db.playerDao().getAll();
                if (p.size() <= 0) {
                    Player d = Player.getPlayerPadrao(LoginActivity.this);
                    if (d != null) {
                        p = new ArrayList<>();
                        p.add(d);
                        db.playerDao().insert(d);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Any stored player leads straight to MainActivity, with the first one set as the
                // static default; with none, the login form is built here.
                if (p.size() > 0) {
                    startApp();
                    Player.playerPadrao = p.get(0);
                } else {
                    setContentView(R.layout.activity_login);
                    loadComponents();
                }
            }
        }.execute();
    }

    /**
     * Calling finish() before startActivity still launches MainActivity, because finish() only
     * schedules the activity's close.
     */
    private void startApp() {
        // Cria um Intent para iniciar a MainActivity
        Intent intent = new Intent(this, MainActivity.class);

        // Finaliza a LoginActivity, impedindo o usuário de voltar
        finish();

        // Inicia a MainActivity
        startActivity(intent);
    }

}
