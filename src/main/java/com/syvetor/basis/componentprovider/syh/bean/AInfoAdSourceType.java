/*
 * Ad source kinds, each tied to a fixed int code from 1 to 8, with ERROR as -1.
 */
package com.syvetor.basis.componentprovider.syh.bean;

public enum AInfoAdSourceType {
    SPLASH(1), REWARD_VIDEO(2), FULL_VIDEO(3), INTERACTION(4), BANNER(5), FEED(6), NOTIFICATION(7), OTHER(8), ERROR(-1);

    public final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
