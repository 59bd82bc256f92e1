/*
 * Content types: UNKNOWN and INFO_BAIDU.
 */
package com.talratra.guang.content.base;

public enum ContentType {
    UNKNOWN, INFO_BAIDU
}
