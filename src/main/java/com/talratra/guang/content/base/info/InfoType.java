package com.talratra.guang.content.base.info;

/**
 * Kinds of info entry; name() of the last value is the mixed-case "Ad".
 */
public enum InfoType {
    UNKNOWN, INFO, IMAGE, VIDEO, Ad
}
