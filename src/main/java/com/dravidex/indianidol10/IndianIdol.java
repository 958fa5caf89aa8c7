/*
 * Keeps the running Application in a static field so code without a Context can reach it, checks
 * connectivity and hands out one lazily built Retrofit client. Every static method here reads
 * instance, so each one needs onCreate to have run first.
 */
package com.dravidex.indianidol10;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application class that keeps the instance for the toasts and prefs, and the one Retrofit client.
 */
public class IndianIdol extends Application {

    private static IndianIdol instance;
    private static Retrofit retrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static IndianIdol getInstance() {
        return instance;
    }

    public static boolean isNetConnectionAvailable() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // The result is true only when an active network exists and reports itself connected. With
        // no active network, getActiveNetworkInfo gives null and the result is false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static Retrofit getClient() {
        // The client is built on the first call from the base_url string with Gson conversion, and
        // later calls return that same client.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(instance.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
