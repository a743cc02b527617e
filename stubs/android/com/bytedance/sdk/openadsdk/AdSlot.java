// Stand-in for the Pangle / ByteDance ads SDK (com.bytedance.sdk.openadsdk): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.bytedance.sdk.openadsdk;

/**
 * 广告位请求参数
 */
public class AdSlot {
    private final float expressViewWidth;
    private final float expressViewHeight;
    private final int adCount;

    private AdSlot(Builder b) {
        expressViewWidth = b.expressViewWidth;
        expressViewHeight = b.expressViewHeight;
        adCount = b.adCount;
    }

    /** 模板广告宽度（dp），0 表示铺满 */
    public float getExpressViewAcceptedWidth() {
        return expressViewWidth;
    }

    /** 模板广告高度（dp），0 表示自适应 */
    public float getExpressViewAcceptedHeight() {
        return expressViewHeight;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private float expressViewWidth;
        private float expressViewHeight;
        private int adCount = 1;

        /** 占位广告不分广告位 */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressViewWidth = width;
            expressViewHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
