// Stand-in for the LuckyWheel view library (not served): a plain wheel that turns to the item it is asked for.
package com.bluehomestudio.luckywheel;

public interface OnLuckyWheelReachTheTarget {
    void onReachTarget();
}
