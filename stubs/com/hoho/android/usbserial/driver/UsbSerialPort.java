// Stand-in for usb-serial-for-android's port (see UsbSerialProber).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {
    int STOPBITS_1 = 1;
    int PARITY_NONE = 0;

    void open(UsbDeviceConnection connection) throws IOException;

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    /**
     * Reads what the receiver sent, waiting at most timeout ms; returns the count, 0 for none.
     */
    int read(byte[] dest, int timeout) throws IOException;
}
