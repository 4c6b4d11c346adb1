/*
 * Stand-in for the Baidu mobile ads SDK (no registry serves it): the options of an ad request.
 */
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
