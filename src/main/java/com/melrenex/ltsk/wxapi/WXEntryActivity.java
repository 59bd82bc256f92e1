/*
 * Declares an empty subclass of the shared WeChat entry activity, so it runs under this app's
 * wxapi package.
 */
package com.melrenex.ltsk.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {}
