/*
 * Stand-in for the Baidu walk navigation SDK's IWRouteGuidanceListener (not served by Maven
 * Central): turn-by-turn guidance updates. The stand-in navigation follows no device position, so
 * it sends none.
 */
package com.baidu.mapapi.walknavi.adapter;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;

public interface IWRouteGuidanceListener {
    void onRouteGuideIconUpdate(Drawable icon);

    void onRouteGuideKind(RouteGuideKind kind);

    void onRoadGuideTextUpdate(CharSequence text, CharSequence roadName);

    void onRemainDistanceUpdate(CharSequence distance);

    void onRemainTimeUpdate(CharSequence time);

    void onGpsStatusChange(CharSequence text, Drawable icon);

    void onRouteFarAway(CharSequence text, Drawable icon);

    void onRoutePlanYawing(CharSequence text, Drawable icon);

    void onReRouteComplete();

    void onArriveDest();

    void onVibrate();
}
