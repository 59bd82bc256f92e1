/*
 * Empty subclass that exposes the parent WXEntryActivity under this app's wx package.
 */
package com.syvetor.basis.wx;

public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {}
