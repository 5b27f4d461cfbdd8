// Stand-in for the vivo ad SDK (an ad service, not rebuilt): a banner whose ready view is a plain
// blue bar; it logs its show when the view goes on screen.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd {

    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        answer(() -> listener.onAdReady(placeholder(Color.BLUE, 640, 100, "banner", listener::onAdShow)),
                listener::onAdFailed);
    }
}
