/*
 * Starts SplashScreenActivity in a new task each time a broadcast reaches this receiver.
 */
package br.com.valtania.tvmidiaplayer.Control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.valtania.tvmidiaplayer.View.SplashScreenActivity;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, SplashScreenActivity.class);
        // Required because the receiver's Context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
