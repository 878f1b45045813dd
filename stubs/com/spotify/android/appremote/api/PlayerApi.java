// Stand-in for the Spotify App Remote SDK (see ConnectionParams): takes what to play and logs it.
package com.spotify.android.appremote.api;

import android.util.Log;

public class PlayerApi {
    public void play(String uri) {
        Log.i("SpotifyAppRemote", "play " + uri);
    }
}
