/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the SDK's checked error.
 */
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
