// Stand-in for the GDT / Tencent ads SDK (com.qq.e): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.qq.e.ads.nativ;

/**
 * 信息流广告尺寸（dp）；FULL_WIDTH 铺满，AUTO_HEIGHT 自适应
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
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
