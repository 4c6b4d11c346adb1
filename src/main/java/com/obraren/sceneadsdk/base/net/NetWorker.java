/*
 * Keeps one lazily built Volley RequestQueue for the current application context. The queue uses a
 * disk cache in cacheDir/volley and HttpURLConnection through HurlStack. The method is
 * synchronized, so concurrent first calls do not build two queues.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import java.lang.ref.WeakReference;

/**
 * The Volley queue (over HttpURLConnection) the SDK's requests go through, one for the running application.
 */
public final class NetWorker {

    private static RequestQueue sQueue;
    /**
     * Held weakly, so this reference alone does not keep the application alive.
     */
    private static WeakReference<Context> sQueueApp = new WeakReference<>(null);

    private NetWorker() {
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        Context app = context.getApplicationContext();
        // A new queue is built when there is none yet, when the stored application has been
        // collected, or when it differs from the caller's. The old queue is stopped before being
        // replaced.
        if (sQueue == null || sQueueApp.get() != app) {
            if (sQueue != null) {
                sQueue.stop();
            }
            sQueue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            sQueue.start();
            sQueueApp = new WeakReference<>(app);
        }
        return sQueue;
    }
}
