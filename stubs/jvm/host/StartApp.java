/*
 * Stand-in for the Android device that hosts the app: runs the app in Robolectric, does the host's
 * part for the component it is given (nothing more), idles the main looper, then prints the texts
 * the screen shows (and what the component stored or posted: notifications, alarms) and writes a
 * PNG screenshot. Used by ./start.
 *
 *   StartApp [cities=code,code]               the launcher activity (with these saved cities)
 *   StartApp activity <class> [extras]        an activity started by intent
 *   StartApp fragment <class> [arguments]     a fragment hosted in a plain activity
 *   StartApp broadcast <class> <action> [extras]
 *   StartApp service <class> [action] [extras]
 *   StartApp widget <provider class>          a widget update
 * extras: key=value (a string), key:int=1, key:long=1, key:bool=true, key:double=1.5, key:date=2024-02-10
 * Each also takes clock=HH:mm: the device's clock shows that time of day (see testing.Clock);
 * location=code: before it starts, the device has a fix at that city (the backend's data set), which the
 * app's own LocationHelper turns into its place; and back: once the screen has settled, the back button
 * is pressed once on the activity, and the screen is printed and shot again (screen-back.png).
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    static String[] args = new String[0];

    public static void main(String[] arguments) {
        // the test below runs in Robolectric's own class loader, with its own copy of this class's fields
        System.setProperty("start.args", String.join("\n", arguments));
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A plain activity that hosts a fragment. */
    public static class FragmentHost extends AppCompatActivity {
    }

    @Test
    public void start() throws Exception {
        String given = System.getProperty("start.args", "");
        List<String> rest = new ArrayList<>(Arrays.asList(given.isEmpty() ? new String[0] : given.split("\n")));
        boolean back = rest.remove("back");
        args = rest.toArray(new String[0]);
        String kind = args.length > 0 && !args[0].contains("=") ? args[0] : "launcher";
        Application app = RuntimeEnvironment.getApplication();
        saveCities(app);
        locate(app);
        for (String arg : args) {
            if (arg.startsWith("clock=")) {
                String[] time = arg.substring("clock=".length()).split(":");
                testing.Clock.at(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
            }
        }
        Activity activity = null;
        switch (kind) {
            case "launcher":
                Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                activity = startActivity(launch);
                break;
            case "activity":
                activity = startActivity(extras(new Intent().setClassName(app, args[1]), 2));
                break;
            case "fragment": {
                activity = Robolectric.buildActivity(FragmentHost.class).setup().get();
                FrameLayout frame = new FrameLayout(activity);
                frame.setId(View.generateViewId());
                activity.setContentView(frame);
                Fragment fragment = (Fragment) Class.forName(args[1]).getDeclaredConstructor().newInstance();
                fragment.setArguments(extras(new Intent(), 2).getExtras());
                ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(frame.getId(), fragment).commitNow();
                break;
            }
            case "broadcast": {
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(args[1]).getDeclaredConstructor().newInstance();
                receiver.onReceive(app, extras(new Intent(args[2]).setClassName(app, args[1]), 3));
                break;
            }
            case "service":
                Intent service = new Intent().setClassName(app, args[1]);
                if (args.length > 2 && !args[2].contains("=")) {
                    service.setAction(args[2]);
                }
                extras(service, service.getAction() != null ? 3 : 2);
                System.out.println("[start] " + args[1] + " " + service.getExtras());
                Robolectric.buildService(Class.forName(args[1]).asSubclass(android.app.Service.class), service)
                        .create().startCommand(0, 1);
                break;
            case "widget": {
                // the widget as the home screen places it: its provider's first layout, then the provider's update
                AppWidgetManager widgets = AppWidgetManager.getInstance(app);
                int id = shadowOf(widgets).createWidget(Class.forName(args[1]).asSubclass(android.appwidget.AppWidgetProvider.class),
                        initialLayout(app, args[1]));
                idle();
                View view = shadowOf(widgets).getViewFor(id);
                print(view);
                screenshot(view, null, "screen.png");
                report(app);
                return;
            }
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
        idle();
        // an activity the app started in turn is started too, as the device would
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                System.out.println("[started] " + next);
                continue;
            }
            activity = startActivity(next);
            idle();
        }
        if (activity != null) {
            show(activity, "screen.png");
            if (back) {
                System.out.println("[back]");
                activity.onBackPressed();
                idle();
                show(activity, "screen-back.png");
            }
        }
        report(app);
    }

    /** Prints the activity's screen and a dialog shown over it, and shoots both. */
    private static void show(Activity activity, String shot) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = activity.getWindow().getDecorView();
        System.out.println("[screen] " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView());
        }
        screenshot(root, dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null, shot);
    }

    /** The saved cities the user had: cities=code,code (from the backend's data set), saved as the app saves them. */
    private static void saveCities(Application app) throws Exception {
        for (String arg : args) {
            if (!arg.startsWith("cities=")) {
                continue;
            }
            for (String code : arg.substring("cities=".length()).split(",")) {
                com.alibaba.fastjson.JSONObject city = city(code);
                Thread saving = new Thread(() -> unnamed.CityRepository.getInstance(app).insertOrUpdateCity(code,
                        city.getString("province"), city.getString("city"), city.getString("name"), false));
                saving.start();
                saving.join();
            }
        }
    }

    /** location=code: the user lets the app locate, the device gets a fix at that city, and the app locates itself there. */
    private static void locate(Application app) throws Exception {
        for (String arg : args) {
            if (!arg.startsWith("location=")) {
                continue;
            }
            com.alibaba.fastjson.JSONObject city = city(arg.substring("location=".length()));
            unnamed.LocationHelperTest.grantAndSwitchOn();
            AtomicReference<String> result = new AtomicReference<>();
            unnamed.LocationHelper.getInstance(app).requestLocation(new unnamed.LocationCallback() {
                @Override
                public void onLocationSuccess(com.obraren.location.bean.LocationModel model) {
                    result.set("[located] " + model.getAdCode() + " " + model.getDistrict() + " " + model.getPoiName());
                }

                @Override
                public void onLocationFailed(String message) {
                    result.set("[not located] " + message);
                }
            });
            unnamed.LocationHelperTest.fix(city.getDoubleValue("lat"), city.getDoubleValue("lng"));
            testing.Backend.idleUntil(() -> result.get() != null);
            System.out.println(result.get());
        }
    }

    /** A city of the backend's data set. */
    private static com.alibaba.fastjson.JSONObject city(String code) throws Exception {
        com.alibaba.fastjson.JSONArray all = com.alibaba.fastjson.JSON.parseArray(new String(
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/jvm/backend/data/cities.json")), "UTF-8"));
        for (Object each : all) {
            if (((com.alibaba.fastjson.JSONObject) each).getString("code").equals(code)) {
                return (com.alibaba.fastjson.JSONObject) each;
            }
        }
        throw new IllegalArgumentException("no city " + code + " in stubs/jvm/backend/data/cities.json");
    }

    /** The first layout that the provider's widget info (its manifest meta-data) names. */
    private static int initialLayout(Context context, String provider) throws Exception {
        android.content.pm.ActivityInfo receiver = context.getPackageManager().getReceiverInfo(
                new ComponentName(context, provider), android.content.pm.PackageManager.GET_META_DATA);
        android.content.res.XmlResourceParser info = context.getResources().getXml(
                receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (info.next() != android.content.res.XmlResourceParser.START_TAG) {
        }
        return info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
    }

    private static Activity startActivity(Intent intent) {
        System.out.println("[start] " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the app's background work (network, timers) has settled. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent extras(Intent intent, int from) throws Exception {
        for (String extra : Arrays.copyOfRange(args, Math.min(from, args.length), args.length)) {
            int eq = extra.indexOf('=');
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            switch (type) {
                case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                case "long": intent.putExtra(key, Long.parseLong(value)); break;
                case "bool": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                case "double": intent.putExtra(key, Double.parseDouble(value)); break;
                case "date": intent.putExtra(key, new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value)); break;
                default: intent.putExtra(key, value);
            }
        }
        return intent;
    }

    /** Prints the texts of the shown views, in order. */
    static void print(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** What the app posted to the system: notifications, alarms, vibration. */
    private static void report(Context context) {
        if (shadowOf(context.getSystemService(android.os.Vibrator.class)).isVibrating()) {
            System.out.println("[vibrating]");
        }
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            Bundle extras = n.extras;
            System.out.println("[notification] " + extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            System.out.println("[alarm] at " + new java.util.Date(alarm.getTriggerAtMs()));
        }
    }

    /** Draws the screen, and a shown dialog over it, dimmed behind, in the middle. */
    private static void screenshot(View view, View dialog, String name) throws Exception {
        layOut(view, 720, 1440);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        if (dialog != null) {
            layOut(dialog, bitmap.getWidth() * 9 / 10, bitmap.getHeight());
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - dialog.getWidth()) / 2f, (bitmap.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File out = new File("target/start", name);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[screenshot] " + out.getPath());
    }

    private static void layOut(View view, int width, int height) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }
}
