/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the route page's colour theme.
 */
package com.amap.api.navi;

public enum AmapNaviTheme {
    BLUE
}
