/*
 * Sends requests through this package's request builders to the Backend rule's host. A GET builder
 * hands the response body text to its Success callback. A signed SecurityNetRequest, and a gzip
 * JSON request added straight to NetWorker's queue, both fail with HTTP 400. The okhttp entry
 * point throws IllegalArgumentException before anything is sent. Answers arrive off the test
 * thread, land in AtomicReferences, and are polled through Backend.idleUntil.
 */
package com.obraren.sceneadsdk.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.base.net.okhttp.OkhttpNetRequest;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import unnamed.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * The application context from Utils.getApp, read per test instance once Robolectric has
     * created the application.
     */
    private final Context app = Utils.getApp();

    @Test
    public void aGetRequestDeliversTheServersAnswer() {
        AtomicReference<String> answer = new AtomicReference<>();
        // Only Success is set, so if the request fails, answer stays null and the wait below does
        // not finish.
        GETNetRequest.requestBuilder(app).Url(RequestBuilder.getHost()).Success(answer::set).build().request();
        Backend.idleUntil(() -> answer.get() != null);

        // The body is parsed as JSON, and the check reads data[0].title.
        assertEquals("Weather", JSON.parseObject(answer.get()).getJSONArray("data").getJSONObject(0).getString("title"));
    }

    /** The signed requests carry their header under its hidden name, "" here: the server refuses such a header. */
    @Test
    public void theServerRefusesTheSignedRequestsNamelessHeader() throws Exception {
        AtomicReference<VolleyError> secure = new AtomicReference<>();
        AtomicReference<VolleyError> gzip = new AtomicReference<>();
        // The success callback is left empty; only the Fail callback stores something, and the
        // error it stores is checked for its status code.
        SecurityNetRequest.requestBuilder(app).Url(RequestBuilder.getHost()).Json(new JSONObject().put("city", "101010100"))
                .Success(response -> { }).Fail(secure::set).build().request();
        // Bypasses the builders and adds the request to the shared Volley queue directly, with the
        // same city body.
        NetWorker.getRequestQueue(app).add(new QuavafenJsonObjectGzipRequest(Request.Method.POST, RequestBuilder.getHost(),
                new JSONObject().put("city", "101010100"), "{\"prdid\":\"app\"}", response -> { }, gzip::set));
        // Both requests run at the same time, so the test waits until each has reported its error.
        Backend.idleUntil(() -> secure.get() != null && gzip.get() != null);

        assertEquals(400, secure.get().networkResponse.statusCode);
        assertEquals(400, gzip.get().networkResponse.statusCode);
        // The call fails synchronously, so neither of its callbacks is awaited.
        assertThrows(IllegalArgumentException.class,
                () -> OkhttpNetRequest.request(app, RequestBuilder.getHost(), new JSONObject(), response -> { }, error -> { }));
    }
}
