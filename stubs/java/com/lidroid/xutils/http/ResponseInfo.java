/*
 * Small working replacement for xUtils 2 (not served by any registry): what a finished request
 * gives back; for a download, the file written.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
