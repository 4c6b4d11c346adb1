package com.obraren.sceneadsdk.base.web;

/**
 * The answer to a web page's call into the app: the page's handler gets the result text.
 */
public interface CompletionHandlerWrapper {

    void complete(String result);
}
