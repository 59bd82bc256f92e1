/*
 * Content ad type enum whose only value is UNKNOWN.
 */
package com.talratra.guang.content.base;

public enum ContentAdType {
    UNKNOWN
}
