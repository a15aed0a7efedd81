/*
 * Stand-in for the uni-app SDK (not served by any registry): the JavaScript callback that the host
 * passes to a module method.
 */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
