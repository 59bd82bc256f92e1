/*
 * Declares an empty subclass of a WeChat entry activity, named here as the pay-result entry for
 * this app's package.
 */
package com.melrenex.ltsk.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {}
