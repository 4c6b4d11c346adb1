package com.obraren.tool.network.response;

/**
 * The answer of a request: its parsed data, or the server's code and message when it fails.
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
