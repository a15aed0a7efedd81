/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the kind of navigation.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
