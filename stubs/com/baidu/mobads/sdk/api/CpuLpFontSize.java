// Stand-in for the Baidu mobads SDK (not served): content page font sizes.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize { SMALL, REGULAR, LARGE }
