/*
 * Connects to the Spotify app through the App Remote SDK and, once connected, plays the stored
 * player's playlist. connectionParams must be set before ConectarSpotiFy is called, because it is
 * passed unchanged to connect. The connected remote is kept in a static field.
 */
package br.com.valtania.tvmidiaplayer;

import android.app.Activity;
import android.widget.Toast;

import br.com.valtania.tvmidiaplayer.Model.Player;

import com.spotify.android.appremote.api.ConnectionParams;
import com.spotify.android.appremote.api.Connector;
import com.spotify.android.appremote.api.SpotifyAppRemote;

/**
 * Plays the player's Spotify playlist through the Spotify app.
 */
public class Spotify {

    public static ConnectionParams connectionParams;
    private static SpotifyAppRemote spotifyAppRemote;

    public static void ConectarSpotiFy(Activity activity) {
        SpotifyAppRemote.connect(activity, connectionParams, new Connector.ConnectionListener() {
            @Override
            public void onConnected(SpotifyAppRemote appRemote) {
                spotifyAppRemote = appRemote;
                Player p = Player.getPlayerPadrao(activity);
                // Nothing plays when there is no stored player or its playlist is null or empty.
                if (p != null && p.getPlaylistSpotify() != null && !p.getPlaylistSpotify().equals(""))
                    spotifyAppRemote.getPlayerApi().play(p.getPlaylistSpotify());
            }

            @Override
            public void onFailure(Throwable throwable) {
                Toast.makeText(activity, "Falha ao conectar ao Spotify", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
