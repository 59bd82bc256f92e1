/*
 * Kinds of ad slot, from splash, feed and interstitial to video, banner and notification, plus the
 * ERROR and OTHER values.
 */
package com.talratra.guang.adcore.global;

public enum AdSourceType {
    ERROR, SPLASH, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO, BANNER, NOTIFICATION, OTHER
}
