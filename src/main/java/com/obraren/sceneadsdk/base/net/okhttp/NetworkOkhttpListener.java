/*
 * Plugs into OkHttp as an EventListener. The factory makes a fresh listener for each call, and
 * each callback forwards to NetWatchUtil, keyed by the request's full URL string. A call's watch
 * is created on callStart, and every later phase is saved under the same URL.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Times each OkHttp call: a watch for its address starts with the call, and each phase is
 * recorded in it ({@link NetWatchUtil}).
 */
public final class NetworkOkhttpListener extends EventListener {

    private NetworkOkhttpListener() {
    }

    public static EventListener.Factory get() {
        // One listener per call. The listener holds no state of its own, since all timing goes
        // through NetWatchUtil.
        return call -> new NetworkOkhttpListener();
    }

    private static String url(Call call) {
        // The whole URL, including any query string, is the key. Calls must therefore produce the
        // same string at every phase to reach the same watch.
        return call.request().url().toString();
    }

    @Override
    public void callStart(Call call) {
        // The watch for this URL is created first, so the start time recorded next has a watch to
        // go into.
        NetWatchUtil.createWatch(url(call));
        NetWatchUtil.saveCallStart(url(call));
    }

    @Override
    public void callEnd(Call call) {
        // OkHttp ends a call with either callEnd or callFailed, so a watch gets one of these two.
        NetWatchUtil.saveCallEnd(url(call));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // The exception is not recorded, only the moment of failure.
        NetWatchUtil.saveCallFail(url(call));
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        // DNS and connect phases appear only when OkHttp opens a new connection. A reused pooled
        // connection skips them.
        NetWatchUtil.saveDnsStart(url(call));
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        NetWatchUtil.saveDnsEnd(url(call));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        NetWatchUtil.saveConnectStart(url(call));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        NetWatchUtil.saveConnectEnd(url(call));
    }

    @Override
    public void secureConnectStart(Call call) {
        // Reported only for TLS connections, so plain HTTP calls have no secure-connect times.
        NetWatchUtil.saveSecureConnectStart(url(call));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        NetWatchUtil.saveSecureConnectEnd(url(call));
    }

    @Override
    public void requestHeadersStart(Call call) {
        NetWatchUtil.saveRequestHeadersStart(url(call));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        NetWatchUtil.saveRequestHeadersEnd(url(call));
    }

    @Override
    public void requestBodyStart(Call call) {
        // Body phases appear only for requests that send a body.
        NetWatchUtil.saveRequestBodyStart(url(call));
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        NetWatchUtil.saveRequestBodyEnd(url(call));
    }

    @Override
    public void responseHeadersStart(Call call) {
        NetWatchUtil.saveResponseHeadersStart(url(call));
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        NetWatchUtil.saveResponseHeadersEnd(url(call));
    }

    @Override
    public void responseBodyStart(Call call) {
        // Response body times mark reading of the body, which the caller drives after the headers
        // arrive.
        NetWatchUtil.saveResponseBodyStart(url(call));
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        NetWatchUtil.saveResponseBodyEnd(url(call));
    }
}
