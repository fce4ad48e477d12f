/*
 * Adapts Retrofit's Callback into onSuccess and onError, with an onComplete hook that runs after
 * either one.
 */
package com.hr.xiaomang.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(String error);

    public void onComplete() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A response without a body, such as an HTTP 500, becomes onError carrying the HTTP code,
        // for example 服务器错误 500.
        if (response.body() != null) {
            onSuccess(response.body());
        } else {
            onError("服务器错误 " + response.code());
        }
        onComplete();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The Throwable is not passed on, so every transport failure reaches callers as the same
        // fixed network message.
        onError("请检查网络连接");
        onComplete();
    }
}
