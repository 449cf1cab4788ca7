// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps;

/** Logo and scale-view settings: this map draws neither, so they are ignored. */
public class UiSettings {
    public void setLogoScale(float scale) {
    }

    public void setLogoPosition(int position, int[] margins) {
    }

    public void setScaleViewEnabled(boolean enabled) {
    }

    public void setScaleViewFadeEnable(boolean enabled) {
    }

    public void setScaleViewPositionWithMargin(int position, int top, int bottom, int left, int right) {
    }
}
