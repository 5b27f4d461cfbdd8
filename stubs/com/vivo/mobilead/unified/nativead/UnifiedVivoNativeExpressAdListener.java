// Stand-in for the vivo ad SDK (an ad service, not rebuilt): a native express ad's events.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdShow(VivoNativeExpressView view);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick(VivoNativeExpressView view);

    void onAdReady(VivoNativeExpressView view);

    void onAdClose(VivoNativeExpressView view);
}
