/*
 * Adapts two library callbacks to MainActivity: a Volley response is cast to JSONObject and parsed
 * as weather data, and a completed Play services Task is passed on unchanged.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

public final class MainActivityCallbacks implements Response.Listener, OnCompleteListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object obj) {
        // The cast throws ClassCastException if the request delivers anything but a JSONObject.
        this.activity.parseWeatherResponse((JSONObject) obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        this.activity.onTaskComplete(task);
    }
}
