/*
 * Shows a web page whose address comes in as an Intent string extra, in a WebView that sits under
 * a title bar and a Lottie loading animation. onCreate sets up the WebView and attaches two
 * clients. The WebViewClient hides the animation when a page finishes, cancels loads on SSL errors
 * and hands matching links to another Activity. The WebChromeClient copies page titles into the
 * title bar and answers geolocation prompts. onCreate then loads the URL; the back button walks
 * the WebView history before closing the Activity, onDestroy tears the WebView down, and views
 * found by id are kept in viewCache.
 */
package com.obraren.weather

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.adcore.ad.view.ObservableWebView
import com.obraren.tool.ui.CommonTitleBar

import unnamed.StringDecoder

class LocalWebviewActivity : AppCompatActivity() {
    /**
     * Set once in onCreate. onBackPressed and onDestroy read it and both allow for null.
     */
    private var webView: WebView? = null
    /**
     * Keeps findViewById results keyed by resource id; findCachedView fills it as views are looked
     * up.
     */
    private val viewCache = mutableMapOf<Int, View>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_webview)

        // Null when the extra is absent; the geolocation check and the first load both test for
        // this.
        val url = intent.getStringExtra(StringDecoder.decode(""))

        webView = findViewById(R.id.webview)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.setJavaScriptCanOpenWindowsAutomatically(true)
        webView?.settings?.setSupportZoom(false)
        webView?.settings?.setLoadsImagesAutomatically(true)
        // mixedContentMode exists only from API 21; with NEVER_ALLOW an HTTPS page cannot load
        // HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every finished page, back navigations included, so the animation is
                // hidden again each time.
                super.onPageFinished(view, url)
                (findCachedView(R.id.lottie_fan) as LottieAnimationView).visibility = View.GONE
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling stops the load on any certificate error, with no prompt or fallback.
                handler?.cancel()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                StringDecoder.decode("")
                StringDecoder.decode("") + request?.url
                // A URL containing the decoded marker is not loaded here. It becomes the data of
                // an Intent with the decoded action, and returning true tells the WebView the
                // navigation was handled.
                if (request != null && request.url != null && request!!.url.toString().contains(StringDecoder.decode(""))) {
                    val intent = Intent(StringDecoder.decode(""), Uri.parse(request!!.url.toString()))
                    this@LocalWebviewActivity.startActivity(intent)
                    for (i in 0 until 10) {}
                    return true
                }
                // Other URLs go to the base class, which returns false, so the WebView loads them
                // itself.
                val shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, request)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                return shouldOverrideUrlLoading
            }
        }

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                callback.invoke(origin, url != null && Uri.parse(origin).host == Uri.parse(url).host, false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Null or empty titles are skipped, so the bar keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    (findCachedView(R.id.title_bar) as CommonTitleBar?)?.setBarTitle(title)
                }
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }
        if (url != null) {
            // The cast needs the layout's webview to be an ObservableWebView. The load and the
            // tracking call run only when a URL was given.
            val observableWebView = webView as ObservableWebView?
            if (observableWebView != null) {
                observableWebView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(observableWebView, url)
            }
        }


        (findCachedView(R.id.title_bar) as CommonTitleBar).setOnBackClickListener { view ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onBackPressed() {
        // Back first steps through page history; the Activity closes only when there is no earlier
        // page.
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        super.onBackPressed()
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onDestroy() {
        // The WebView is torn down before super.onDestroy, while the Activity's view tree is still
        // in place.
        destroyWebView(webView)
        super.onDestroy()
        for (i in 0 until 10) {}
    }

    /**
     * Order matters: the page is replaced with empty data and loading is stopped, then the view is
     * detached from its parent before clearHistory, removeAllViews and destroy, because a WebView
     * should be out of the hierarchy when destroyed. A null webview does nothing.
     */
    private fun destroyWebView(webview: WebView?) {
        webview?.run {
            val mimeType = StringDecoder.decode("")
            val encoding = StringDecoder.decode("")
            this.loadDataWithBaseURL(null, "", mimeType, encoding, null)
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(this, null, "", mimeType, encoding, null)
            this.stopLoading()
            // A WebView with no parent throws NullPointerException here, and none of the later
            // cleanup steps run.
            val container = this.parent as ViewGroup? ?: run {
                val exception = NullPointerException(StringDecoder.decode(""))
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                throw exception
            }
            container.removeView(this)
            this.clearHistory()
            this.removeAllViews()
            this.destroy()
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private fun findCachedView(resId: Int): View? {
        // Lookups that return null are not cached, so a missing id is searched again on every
        // call.
        var cached = viewCache[resId]
        if (cached == null) {
            cached = findViewById(resId)
            if (cached != null) {
                viewCache[resId] = cached
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return cached
    }
}
