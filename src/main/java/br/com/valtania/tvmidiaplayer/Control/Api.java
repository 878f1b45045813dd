/*
 * Sends the app's HTTP requests to a base URL read from the api.servidor system property: login
 * posts credentials and stores the returned token on the user, Listar fetches text with GET, and
 * Cadastrar posts a list as JSON. Each method starts its request and returns at once, and the
 * result reaches the caller later through ApiCallBack.callBack, with null on failure. login and
 * Listar replace the shared static client on each call, while Cadastrar uses its own client.
 */
package br.com.valtania.tvmidiaplayer.Control;

import android.content.Context;
import android.util.Log;

import br.com.valtania.tvmidiaplayer.Model.Usuario;
import br.com.valtania.tvmidiaplayer.Util.Util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;

import org.json.JSONArray;

public class Api {

    private static String servidor = System.getProperty("api.servidor", "http://media-server.example/api/");

    private static AsyncHttpClient client;
    private static final String TAG = "Api";

    public static void login(String caminho, final Usuario dados, final ApiCallBack loginCallBack) {
        client = new AsyncHttpClient();

        String url = "";

        try {
            url = servidor + caminho;

            Log.d(TAG, "acessando: " + url);

            RequestParams params=new RequestParams();

            // Form fields for a password-grant token request, posted form-encoded.
            params.put("Username", dados.getUsername());
            params.put("Password", dados.getPassword());
            params.put("grant_type", "password");

            client.setTimeout(20000);

            client.post(url, params, new TextHttpResponseHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d(TAG,"BUG " + responseString + " " + statusCode);
                    try {
                        throw throwable;
                    } catch (Throwable throwable1) {
                        throwable1.printStackTrace();

                        // Status codes map to callback values: 420 gives the body prefixed with
                        // "E-mail: ", 421 gives the literal "error", and 400 or any other code
                        // gives null. The rethrow and catch above only print the stack trace
                        // first.
                        if (statusCode == 400) {
                            loginCallBack.callBack(null);
                        } else if (statusCode == 420) {
                            loginCallBack.callBack("E-mail: " + responseString);
                        } else if (statusCode == 421) {
                            loginCallBack.callBack("error");
                        } else {
                            loginCallBack.callBack(null);
                        }

                    }

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    if(statusCode==200){

                        Log.d(TAG, "fim: " + statusCode);

                        // For a body {"access_token":"abc"}, toString() returns the value with its
                        // quotes, replace strips them, and the token becomes "bearer abc". A body
                        // not starting with "{" is stored unchanged as the token.
                        if(responseString.startsWith("{")){
                            JsonObject passwordJS = new Gson().fromJson(responseString, JsonObject.class);
                            String password = passwordJS.get("access_token").toString();
                            responseString = "bearer "+ password.replace("\"", "");
                        }

                        // The caller's Usuario is changed in place: it gains the token and loses
                        // its password before being serialized for the callback.
                        dados.setAccessToken(responseString);
                        dados.setPassword("");

                        loginCallBack.callBack(new Gson().toJson(dados));

                    } else {
                        loginCallBack.callBack(null);
                    }
                }

            });

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Returns null on every path, so the body, or null on any failure, arrives only through
     * callBack.
     */
    static JSONArray Listar(String caminho, final Context context, final ApiCallBack callBack) {
        try {

            String url = servidor + caminho;
            client = new AsyncHttpClient();

            Log.d(TAG, "listando: " + url);

            client.setTimeout(30000); // 30 segundos
            // Allows one retry after a 1 ms pause, on top of the 30-second timeout.
            client.setMaxRetriesAndTimeout(1,1);

            client.get(context, url, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d(TAG, "Falha ao conectar: " +statusCode);

                    callBack.callBack(null);

                }
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Log.d(TAG, responseString);

                    callBack.callBack(responseString);
                }

            });

        }catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Serializes dados with the Gson from Util.getGson() into a UTF-8 JSON body. Success passes
     * the raw response body and failure passes null.
     */
    public static void Cadastrar(String caminho, ArrayList dados, Context context, final ApiCallBack callBack) {

        String url = servidor + caminho;

        StringEntity entity;

        try {

            String json = Util.getGson().toJson(dados);

            entity = new StringEntity(json, "utf-8");

            entity.setContentType(new BasicHeader("Content-Type", "application/json; charset=utf-8"));

            // A local client, so this call leaves the shared static client untouched.
            AsyncHttpClient mClient = new AsyncHttpClient();

            mClient.setTimeout(20000);

            mClient.post(context, url, entity, "application/json; charset=utf-8", new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    //Falha ao cadastar
                    callBack.callBack(null);
                    Log.d(TAG, "Fail: " +responseString);
                }
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    callBack.callBack(responseString);
                }
            });

        } catch (Exception e) {
            // If building the request throws, the stack trace is printed and callBack is never
            // invoked, as in login and Listar.
            e.printStackTrace();
        }
    }
}
