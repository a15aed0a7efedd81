/*
 * Small working replacement for xUtils 2 (not served by any registry): download(url, target,
 * callback) really fetches the URL into the target file on a background thread and calls the
 * callback back on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing and never calls onLoading, unlike xUtils 2, whose download returns an
     * HttpHandler for cancelling and reports progress through onLoading.
     */
    public void download(String url, String target, RequestCallBack<File> callBack) {
        MAIN.post(callBack::onStart);
        new Thread(() -> {
            File file = new File(target);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new HttpException("HTTP " + code);
                    }
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        in.transferTo(out);
                    }
                } finally {
                    connection.disconnect();
                }
                MAIN.post(() -> callBack.onSuccess(new ResponseInfo<>(file)));
            } catch (Exception e) {
                HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
                MAIN.post(() -> callBack.onFailure(error, error.getMessage()));
            }
        }).start();
    }
}
