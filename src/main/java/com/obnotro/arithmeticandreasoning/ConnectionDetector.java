/*
 * Reports whether the device has a connection by querying the system ConnectivityManager through
 * the Context passed at construction.
 */
package com.obnotro.arithmeticandreasoning;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    public boolean isConnectingToInternet() {

        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileInformation = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInformation = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();

            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED &&mobileInformation != null && mobileInformation.isConnected() || wifiInformation != null && wifiInformation.isConnected()) {
                        return true;
                    }
        }
        return false;
    }

}
