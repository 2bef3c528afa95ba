/** Stand-in for the Tencent (GDT) ad SDK's ADSize (the SDK is not served): the width and height asked of a template ad, in dp. */
package com.qq.e.ads.nativ;

public class ADSize {

    /** Height that follows the ad's content. */
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
