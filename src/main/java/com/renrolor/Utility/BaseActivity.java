package com.renrolor.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the song screens: a connectivity check before streaming and a long toast for messages.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * True only when there is an active network and it is connected.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when no network is active, so the null check must
        // come before isConnected().
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Uses this activity as the context, so it is only meant to be called while the activity is
     * alive.
     */
    public void showToastLong(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
