/*
 * Three text size settings for info content: SMALL, NORMAL and LARGE.
 */
package com.talratra.guang.content.base.info;

public enum InfoTextSize { SMALL, NORMAL, LARGE }
