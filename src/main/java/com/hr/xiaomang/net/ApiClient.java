/*
 * Builds one Retrofit instance lazily for ApiConfig.BASE_URL, with Gson conversion and callbacks
 * on the main thread, and rebuilds it when BASE_URL changes.
 */
package com.hr.xiaomang.net;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiClient instance;
    public final Retrofit retrofit;

    public ApiClient(String baseUrl) {
        // Callbacks are posted to the main looper, so ApiCallback methods can update views
        // directly.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    /**
     * synchronized so that concurrent calls cannot build two clients at the same time.
     */
    public static synchronized ApiClient getInstance() {
        // Compares the text of the built base URL with BASE_URL; for example, the default value
        // with its trailing slash matches, so the client is built only once.
        if (instance == null || !instance.retrofit.baseUrl().toString().equals(ApiConfig.BASE_URL)) {
            instance = new ApiClient(ApiConfig.BASE_URL);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
