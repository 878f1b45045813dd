// Stand-in for the Spotify App Remote SDK (see ConnectionParams): there is no Spotify app here,
// so it connects whenever it is given connection settings with a client id.
package com.spotify.android.appremote.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpotifyAppRemote {
    private final PlayerApi playerApi = new PlayerApi();

    public static void connect(Context context, ConnectionParams params, Connector.ConnectionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params == null || params.clientId == null)
                listener.onFailure(new IllegalArgumentException("no client id"));
            else
                listener.onConnected(new SpotifyAppRemote());
        });
    }

    public PlayerApi getPlayerApi() {
        return playerApi;
    }
}
