/*
 * Stand-in for the AMap SDK (its native map, navigation and location engines cannot run here):
 * the page the route page opens on.
 */
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}
