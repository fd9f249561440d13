/*
 * Stand-in for the Baidu walk navigation SDK's WalkRoutePlanError (not served by Maven Central):
 * why a route could not be planned. The stand-in fails a plan only when its start or end point is
 * missing.
 */
package com.baidu.mapapi.walknavi.model;

public enum WalkRoutePlanError {
    PARAMS_ERROR
}
