// Stand-in for usb-serial-for-android's reader loop (see UsbSerialProber).
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Arrays;

public class SerialInputOutputManager implements Runnable {

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private final Listener listener;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    /**
     * Stops only on thread interrupt or a failed read; this stub has no stop() as the library's
     * manager does.
     */
    @Override
    public void run() {
        byte[] buffer = new byte[64];
        try {
            while (!Thread.currentThread().isInterrupted()) {
                int count = port.read(buffer, 200);
                if (count > 0)
                    listener.onNewData(Arrays.copyOf(buffer, count));
            }
        } catch (Exception e) {
            listener.onRunError(e);
        }
    }
}
