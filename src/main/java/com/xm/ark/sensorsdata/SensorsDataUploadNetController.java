/*
 * Each public method picks a server path and passes its JSON body to post. post queues a Volley
 * POST on the SDK's shared request queue. Responses and errors go straight to the caller's
 * listeners, which Volley calls on the main thread by default.
 */
package com.xm.ark.sensorsdata;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.sceneadsdk.base.net.NetWorker;

import org.json.JSONObject;

import unnamed.RequestBuilder;

/**
 * Uploads analytics data to the server: a batch of the analytics SDK's data, one tracked record,
 * or one named event with its properties.
 */
public class SensorsDataUploadNetController {

    private final Context context;

    public SensorsDataUploadNetController(Context context) {
        // Keeps only the application context, so a controller held for a long time does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    public void uploadData(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("stat/sensors/data", data, listener, errorListener);
    }

    public void uploadSensorsData(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("stat/sensors/track", data, listener, errorListener);
    }

    public void uploadEvent(String event, JSONObject properties, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // The event name is percent-encoded as a query value, so "app start" becomes app%20start.
        // The properties travel as the body.
        post("stat/sensors/event?name=" + Uri.encode(event), properties, listener, errorListener);
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The full address comes from RequestBuilder.buildUrl with the path appended, query string
        // included.
        NetWorker.getRequestQueue(context).add(
                new JsonObjectRequest(Request.Method.POST, RequestBuilder.buildUrl(path), body, listener, errorListener));
    }
}
