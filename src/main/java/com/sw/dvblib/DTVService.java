/*
 * A synchronized getter caches the service in a static field; if the fetch throws RemoteException,
 * the field stays null and the next call retries.
 */
package com.sw.dvblib;

import android.os.RemoteException;

import vendor.konka.hardware.dtvmanager.V1_0.IDtvManager;

/**
 * Gets the device's DTV service once and hands it to every call after.
 */
public class DTVService {

    private static IDtvManager sService = null;

    public static synchronized IDtvManager getService() throws RemoteException {
        if (sService == null) {
            sService = IDtvManager.getService();
        }
        return sService;
    }
}
