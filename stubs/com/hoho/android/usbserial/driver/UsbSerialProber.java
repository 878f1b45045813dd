// Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry serves:
// every USB device the host has attached is taken as a remote-control receiver, whose frames
// are read from the file named by the system property "usbserial.frames" (see StandInSerialPort).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UsbSerialProber {

    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber();
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialPort port = new StandInSerialPort(System.getProperty("usbserial.frames"));
            drivers.add(new UsbSerialDriver() {
                @Override
                public UsbDevice getDevice() {
                    return device;
                }

                @Override
                public List<UsbSerialPort> getPorts() {
                    return Collections.singletonList(port);
                }
            });
        }
        return drivers;
    }
}
