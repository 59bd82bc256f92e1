// Stand-in for the CSJ ad SDK (not served): an ad image.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final int width, height;

    public TTImage(int width, int height) { this.width = width; this.height = height; }

    public String getImageUrl() { return ""; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
