/*
 * Stand-in for the Baidu walk navigation SDK's RouteGuideKind (not served by Maven Central): the
 * kind of a guidance step. The stand-in sends no guidance steps, so it names none.
 */
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind {
}
