/*
 * Loads network images. One shared OkHttpClient downloads the bytes, the bytes are decoded to a
 * Bitmap on OkHttp's background thread, and the result is posted to the main thread through a
 * Handler. Any failure arrives as a null bitmap, so callers handle one case. load puts the bitmap
 * into an ImageView. display picks between a plain view and a subsampling view by the bitmap's
 * size.
 */
package com.hr.xiaomang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络图片加载
 */
public class ImageLoader {

    public interface LoadListener {
        void onDone();
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * One client is shared by every ImageLoader, so connection pools and threads are reused.
     */
    public static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so each callback runs where it may touch views.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
    }

    public void load(String url, ImageView imageView) {
        load(url, imageView, null);
    }

    /**
     * The listener runs after both success and failure, while a null bitmap leaves the image
     * unchanged.
     */
    public void load(String url, ImageView imageView, LoadListener listener) {
        fetch(url, bitmap -> {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            if (listener != null) {
                listener.onDone();
            }
        });
    }

    /**
     * 超出屏幕的大图用 SubsamplingScaleImageView，其余用 photoView
     */
    public void display(String url, ImageView photoView, SubsamplingScaleImageView largeView, int width, int height) {
        fetch(url, bitmap -> {
            if (bitmap == null) {
                return;
            }
            // Large means either side is strictly bigger than the given bounds. Example: 3000x1200
            // against 1080x1920 is large because 3000 > 1080, while exactly 1080x1920 is not.
            boolean large = bitmap.getWidth() > width || bitmap.getHeight() > height;
            // Exactly one of the two views is visible after this.
            photoView.setVisibility(large ? View.GONE : View.VISIBLE);
            largeView.setVisibility(large ? View.VISIBLE : View.GONE);
            if (large) {
                largeView.setImage(ImageSource.bitmap(bitmap));
            } else {
                photoView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * 后台下载解码，在主线程回调（失败时为 null）
     */
    public void fetch(String url, BitmapCallback callback) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-HTTP URL.
            // The null is posted rather than called directly, so the callback always runs later on
            // the main thread.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callback.onBitmap(null));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onBitmap(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] bytes;
                try {
                    // The whole body is read into memory. Any HTTP status reaches here, and a body
                    // that is not an image decodes to null, like any other failure.
                    bytes = response.body().bytes();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Decoding happens here, off the main thread.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                mainHandler.post(() -> callback.onBitmap(bitmap));
            }
        });
    }
}
