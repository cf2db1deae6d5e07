/*
 * Wraps the ConnectivityManager's active-network query for a context and answers whether the
 * device has connectivity.
 */
package org.bralazo.hhh.mapspracticewithjson.Other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Both checks read the active network of the ConnectivityManager; none means offline.
 */
public class NetworkChecker {
    Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    NetworkInfo activeNetwork() {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        // Returns true while a connection is still being set up, unlike isConnected.
        return info != null && info.isConnectedOrConnecting();
    }

    public boolean isConnected() {
        NetworkInfo info = activeNetwork();
        // Only an established connection counts; AddFavouriteListener uses this check before
        // sending.
        return info != null && info.isConnected();
    }
}
