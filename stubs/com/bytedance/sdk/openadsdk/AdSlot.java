// Stand-in for the Pangle ad SDK (not served): the ad request description.
package com.bytedance.sdk.openadsdk;

/**
 * Settings are public fields here, while the SDK's AdSlot offers getters such as getCodeId.
 */
public class AdSlot {
    public String codeId;
    public float expressWidth, expressHeight;
    public int imageWidth, imageHeight;

    public static class Builder {
        public final AdSlot slot = new AdSlot();
        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressWidth = width; slot.expressHeight = height; return this; }
        public Builder setImageAcceptedSize(int width, int height) { slot.imageWidth = width; slot.imageHeight = height; return this; }
        public AdSlot build() { return slot; }
    }
}
