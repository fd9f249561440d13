/*
 * Stand-in for the Baidu walk navigation SDK's WalkNaviModeSwitchListener (not served by Maven
 * Central): the SDK hands it to IWNaviStatusListener.onWalkNaviModeChange for the app to pass back
 * to switchWalkNaviMode. The stand-in navigation has one mode and never asks for a switch.
 */
package com.baidu.platform.comapi.walknavi;

public interface WalkNaviModeSwitchListener {
}
