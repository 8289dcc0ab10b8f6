/*
 * Tracks the device position for an altimeter display by registering itself as a LocationListener
 * with the network and GPS providers and copying each fix into plain fields. The constructor runs
 * getLocation once. That call picks the enabled providers, asks for permission through the context
 * when neither location permission is granted, registers for updates and seeds the fields from
 * each provider's last known fix. Later fixes arrive through onLocationChanged, and both paths
 * write through updateLocationData, which the getters then read. When the context is a
 * LifecycleOwner, its destruction unregisters the listener.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.services;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import dialog.CancelDialogListener;
import dialog.OpenSettingsListener;

public class GpsTrackerforAltimeter extends Service implements LocationListener {

    private final Context mContext;
    /**
     * Recomputed only by getLocation, from whether either provider was enabled; the empty provider
     * callbacks below never change it.
     */
    private boolean canGetLocation = false;

    /**
     * Cached last-known fix, possibly null; whether it is null decides if GPS gets registered at
     * all.
     */
    private Location location;
    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy;
    private Float verticalAccuracyMeters;

    private LocationManager locationManager;

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    /**
     * 60,000 ms; together with the 10 m above, passed to requestLocationUpdates as the minimum
     * interval and minimum distance.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute

    public GpsTrackerforAltimeter(Context context) {
        this.mContext = context;
        getLocation();
        // The provider holds this listener, and through it the screen, until the screen that
        // built it is destroyed.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // One call ends both provider registrations, since the same listener object
                    // was passed for each.
                    locationManager.removeUpdates(GpsTrackerforAltimeter.this);
                }
            });
        }
    }

    /**
     * The form most screens call, with the activity also as the context; permissions are asked
     * through that context.
     */
    public GpsTrackerforAltimeter(Context context, Activity activity) {
        this(context);
    }

    public Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!isGPSEnabled && !isNetworkEnabled) {
                canGetLocation = false;
            } else {
                canGetLocation = true;

                // Network is tried first. Example: with both providers on and a cached network
                // fix, location is non-null after this step and GPS is never registered; with no
                // cached network fix, GPS is registered as well.
                if (isNetworkEnabled) {
                    requestLocation(LocationManager.NETWORK_PROVIDER);
                }

                if (isGPSEnabled) {
                    if (location == null) {
                        requestLocation(LocationManager.GPS_PROVIDER);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    private void requestLocation(String provider) {
        // The permission request is made only when neither permission is granted and needs
        // mContext to be an Activity. It does not wait for the user's answer before the
        // registration below runs.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
        locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
        if (locationManager != null) {
            // location is overwritten with this provider's cached fix, which may be null; a null
            // leaves the copied fields as they were.
            location = locationManager.getLastKnownLocation(provider);
            updateLocationData(location);
        }
    }

    private void updateLocationData(Location loc) {
        if (loc != null) {
            latitude = loc.getLatitude();
            longitude = loc.getLongitude();
            altitude = loc.getAltitude();
            accuracy = loc.getAccuracy();
            if (Build.VERSION.SDK_INT >= 26) {
                verticalAccuracyMeters = loc.hasVerticalAccuracy() ? loc.getVerticalAccuracyMeters() : null;
            } else {
                verticalAccuracyMeters = null;
            }
        }
    }

    /**
     * The Settings button's listener receives this tracker and 0; the Cancel button's listener
     * takes no arguments.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS Settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new OpenSettingsListener(this, 0));
        alertDialog.setNegativeButton("Cancel", new CancelDialogListener());
        alertDialog.show();
    }

    /**
     * Public static bridges, so listeners outside this class can reach the private settings and
     * dismiss steps.
     */
    public static void openLocationSettings(GpsTrackerforAltimeter tracker, DialogInterface dialog, int which) {
        tracker.startLocationSettings(dialog, which);
    }

    public static void cancelSettingsAlert(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    /**
     * dialog and which are unused; mContext starts the system location-source settings screen.
     */
    private void startLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mContext.startActivity(intent);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /**
     * Before any non-null fix, these getters return 0, and getVerticalAccuracyMeters returns null.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public Float getVerticalAccuracyMeters() {
        return verticalAccuracyMeters;
    }

    @Override
    public void onLocationChanged(Location location) {
        updateLocationData(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
