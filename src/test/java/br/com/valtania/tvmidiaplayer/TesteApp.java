package br.com.valtania.tvmidiaplayer;

import mediaserver.MediaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts like a new install with the media-server stand-in running, and ends the
 * activities it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteApp {
    protected MediaServer servidor;

    @Before
    public void iniciarHost() {
        servidor = Host.servidor();
    }

    @After
    public void encerrarApp() {
        Host.encerrar();
    }
}
