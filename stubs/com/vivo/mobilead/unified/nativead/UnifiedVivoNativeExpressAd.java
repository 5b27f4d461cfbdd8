// Stand-in for the vivo ad SDK (an ad service, not rebuilt): a native express (template) ad whose
// ready view holds a plain green box; it logs its show when the view goes on screen.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd {

    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        answer(() -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            view.addView(placeholder(Color.GREEN, 600, 400, "native template", () -> listener.onAdShow(view)));
            listener.onAdReady(view);
        }, listener::onAdFailed);
    }
}
