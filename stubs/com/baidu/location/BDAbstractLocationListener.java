/*
 * Stand-in for the Baidu Location SDK's BDAbstractLocationListener (not served by Maven Central):
 * the abstract-class form of a location listener, registered like a BDLocationListener.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
