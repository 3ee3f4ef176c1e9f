// Stand-in for Baidu location's BDAbstractLocationListener: told each position fix.
package com.baidu.location;

/** Receives each fix of a LocationClient. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
