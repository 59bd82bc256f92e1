/*
 * Plain holder of one privacy config entry: an in and out category and its content text.
 */
package com.talratra.guang.pack.bean;

public class PrivacyConfigBean {
    public String categoryIn, categoryOut, content;
}
