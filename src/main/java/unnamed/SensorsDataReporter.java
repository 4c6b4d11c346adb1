/*
 * Keeps one shared reporter that sends JSON analytics payloads through a
 * SensorsDataUploadNetController, using Volley listeners. Each of its three upload methods calls a
 * different controller method: uploadData, uploadSensorsData or uploadEvent. The methods return
 * void and their listeners use neither the response nor the error, so callers get no signal of
 * success or failure. getInstance creates the reporter lazily and builds its controller at that
 * point.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.sensorsdata.SensorsDataUploadNetController;

import org.json.JSONObject;

/**
 * 类描述： 神策上报类
 */
public class SensorsDataReporter {

    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed,
     * which the double-checked locking in getInstance depends on.
     */
    public volatile static SensorsDataReporter instance;

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made while
     * holding the lock, stops two threads that both saw null from each creating a reporter.
     */
    public static SensorsDataReporter getInstance() {
        if (instance == null) {
            synchronized (SensorsDataReporter.class) {
                if (instance == null) {
                    instance = new SensorsDataReporter();
                }
            }
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return instance;
    }

    /**
     * Built once per reporter from AppConfig2.getContext() when the reporter is constructed, so
     * the context is read on the first getInstance call.
     */
    public SensorsDataUploadNetController netController = new SensorsDataUploadNetController(AppConfig2.getContext());


    /**
     * 上传神策数据
     */
    public void uploadSensorsData(JSONObject jsonObject) {
        // Sends the whole object through the controller's uploadData; the response callback does
        // nothing with the reply.
        netController.uploadData(jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int i = 0;
                for (; i < 10; i += 1) ;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }
        });
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * 上传数据
     */
    public void uploadSensorsEvent(JSONObject requestData) {
        // Uses the controller's uploadSensorsData, a different endpoint method from
        // uploadSensorsData's own call above, despite the similar names.
        netController.uploadSensorsData(requestData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                if (12 / 10 < 0) System.out.println("no, I am going to eat launch");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }
        });
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * 上传数据
     */
    public void uploadSensorsEventNamed(String event, JSONObject data) {
        // Passes the event name separately from its payload to the controller's uploadEvent;
        // network errors end in the error listener and are not reported to the caller.
        netController.uploadEvent(event, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }
}
