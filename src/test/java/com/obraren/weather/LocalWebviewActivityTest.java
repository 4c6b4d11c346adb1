/*
 * Runs LocalWebviewActivity on a page served at the backend.url system property, and plays the web
 * engine's part by hand through ShadowWebView: it fetches the page and passes its title to the
 * chrome client and its end to the view client. The tests then check the title bar text, the
 * hidden fan animation, a tapped link handed to another activity, and back navigation. They also
 * check the mixed-content setting and which origins are granted geolocation.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.obraren.tool.ui.CommonTitleBar;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class LocalWebviewActivityTest {

    @Rule
    public final Backend backend = new Backend();

    private static String fetch(String url) throws Exception {
        // Reads the whole response body as UTF-8; try-with-resources closes the stream even if
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String find(String regex, String html) {
        Matcher matcher = Pattern.compile(regex).matcher(html);
        // Returns the first capture group of the first match; the failure message is the whole
        // HTML, so a page without a match shows what was served.
        assertTrue(html, matcher.find());
        return matcher.group(1);
    }

    /** What the web engine does with a page: it loads it, then tells the page's title and that it finished. */
    private static String load(WebView web, String url) throws Exception {
        String html = fetch(url);
        ShadowWebView engine = shadowOf(web);
        // Records the URL as the current history entry before the callbacks run, so the activity
        // sees it as the loaded page.
        engine.pushEntryToHistory(url);
        engine.getWebChromeClient().onReceivedTitle(web, find("<title>(.*?)</title>", html));
        engine.getWebViewClient().onPageFinished(web, url);
        return html;
    }

    /**
     * Builds a request that looks like a user tap to the view client: main frame, GET, with a
     * gesture, no redirect and no headers.
     */
    private static WebResourceRequest tap(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void loadsTheGivenPageShowsItsTitleAndLeavesOnBack() throws Exception {
        // The path is appended directly, so backend.url must end with a slash.
        String url = System.getProperty("backend.url") + "pages/guide";
        LocalWebviewActivity activity = Robolectric.buildActivity(LocalWebviewActivity.class,
                new Intent().putExtra("", url)).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // Setup loads the given URL during creation, before any test step.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        String html = load(web, url);
        CommonTitleBar bar = activity.findViewById(R.id.title_bar);
        // The title text is the title bar's second child.
        assertEquals("Weather guide", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.lottie_fan).getVisibility());

        // a link of the page: every address holds the hidden text, so it goes out by an intent
        String link = new URL(new URL(url), find("href=\"(.*?)\"", html)).toString();
        // Returning true means the WebView does not load the link; the activity starts an intent
        // whose data string is the link.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(link)));
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());

        // with a page behind it, back goes back; then back leaves
        shadowOf(web).pushEntryToHistory(link);
        activity.onBackPressed();
        // The first back press calls goBack once and keeps the activity; the second finishes it.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheGivenPagesHostMayLocateEachTimeItAsksAndNoPlainHttpLoadsIntoIt() {
        String url = System.getProperty("backend.url") + "pages/guide";
        LocalWebviewActivity activity = Robolectric.buildActivity(LocalWebviewActivity.class,
                new Intent().putExtra("", url)).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // MIXED_CONTENT_NEVER_ALLOW stops a secure page from loading plain-http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        List<String> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
        Uri page = Uri.parse(url);
        String own = page.getScheme() + "://" + page.getAuthority();
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(own, callback);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://elsewhere.example", callback);
        // The own origin is granted and any other origin refused; retain is false in both cases,
        // so the WebView asks again on each request.
        assertEquals(Arrays.asList(own + " true false", "https://elsewhere.example false false"), answers);
    }
}
