/*
 * Replaces the crash behaviour for uncaught exceptions: it schedules SplashScreenActivity to start
 * about 100 ms later in a fresh task with the extra "crash" = true. It then finishes the activity
 * and ends the process with status 2.
 */
package br.com.valtania.tvmidiaplayer.Control;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import br.com.valtania.tvmidiaplayer.View.SplashScreenActivity;

public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
   private Activity activity;


    public MyExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        Intent intent = new Intent(activity, SplashScreenActivity.class);
        intent.putExtra("crash", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                MyApplication.getInstance().getBaseContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) MyApplication.getInstance().getBaseContext().getSystemService(Context.ALARM_SERVICE);
        // The alarm lives in the system AlarmManager, so it still fires after System.exit; RTC
        // does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        activity.finish();
        System.exit(2);
    }
}
