/*
 * Checks how the app starts with no stored player: the splash screen waits, then opens the login
 * form. A second test covers the case where the overlay permission is denied. Then the splash asks
 * for that permission at once and opens the login only after the result comes back with the
 * permission granted.
 */
package br.com.valtania.tvmidiaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import br.com.valtania.tvmidiaplayer.View.LoginActivity;
import br.com.valtania.tvmidiaplayer.View.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

public class StartTest extends TesteApp {

    @Test
    public void launcherShowsSplashThenLoginFormWhenNoPlayerIsStored() {
        SplashScreenActivity splash = Host.abrir(SplashScreenActivity.class, null).get();
        // With the permission granted, the splash starts nothing at first; the login follows about
        // 2100 ms later.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        Host.esperar(() -> false, 2100);

        LoginActivity login = Host.seguir(splash, LoginActivity.class);
        assertTrue(Host.esperar(() -> login.findViewById(R.id._btnEntrar) != null, 5000));
        assertEquals(View.VISIBLE, login.findViewById(R.id._edtLogin).getVisibility());
        // The login form shows its field and no error.
        assertEquals(View.GONE, login.findViewById(R.id._txtError).getVisibility());
    }

    @Test
    public void splashAsksForTheOverlayPermissionWhenNotGrantedAndOpensTheLoginOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        SplashScreenActivity splash = Host.abrir(SplashScreenActivity.class, null).get();
        Intent pedido = shadowOf(splash).getNextStartedActivity();
        // Without the permission, the splash asks for it at once and opens nothing after the wait.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pedido.getAction());
        Host.esperar(() -> false, 2100);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        ShadowSettings.setCanDrawOverlays(true);
        // Even a cancelled result opens the login, as long as the permission is now granted.
        shadowOf(splash).receiveResult(pedido, Activity.RESULT_CANCELED, null);
        Host.seguir(splash, LoginActivity.class);
    }
}
