// Stand-in for the GDT/YLH ad SDK (not served): an express ad size.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1, AUTO_HEIGHT = -2;
    final int width, height;

    public ADSize(int width, int height) { this.width = width; this.height = height; }
}
