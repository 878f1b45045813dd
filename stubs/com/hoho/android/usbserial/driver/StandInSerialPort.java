// Stand-in for a serial receiver of usb-serial-for-android (see UsbSerialProber): each line
// appended to the frames file after the port opens is one frame the receiver sends, e.g. "XY0421".
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

class StandInSerialPort implements UsbSerialPort {
    private final String framesFile;
    private long position = -1;

    StandInSerialPort(String framesFile) {
        this.framesFile = framesFile;
    }

    @Override
    public void open(UsbDeviceConnection connection) throws IOException {
        if (connection == null || framesFile == null)
            throw new IOException("receiver not connected");
        position = new File(framesFile).length();
    }

    /**
     * The library sets baud rate, data bits, stop bits and parity on the device; this stub ignores
     * all four.
     */
    @Override
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) {
    }

    /**
     * Each call gives one whole line without its newline, not the raw bytes as received.
     */
    @Override
    public int read(byte[] dest, int timeout) throws IOException {
        if (position < 0)
            throw new IOException("port closed");
        long end = System.currentTimeMillis() + timeout;
        while (true) {
            try (RandomAccessFile file = new RandomAccessFile(framesFile, "r")) {
                byte[] rest = new byte[(int) Math.max(0, file.length() - position)];
                file.seek(position);
                file.readFully(rest);
                for (int i = 0; i < rest.length; i++) {
                    if (rest[i] == '\n') {
                        position += i + 1;
                        int count = Math.min(i, dest.length);
                        System.arraycopy(rest, 0, dest, 0, count);
                        return count;
                    }
                }
            }
            if (System.currentTimeMillis() >= end)
                return 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }
}
