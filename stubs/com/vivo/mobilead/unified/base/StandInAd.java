// Stand-in for the vivo ad SDK (an ad service, not rebuilt): what every stand-in ad shares.
// A load answers later on the main thread, as the network would: no ad when the request's position
// id is listed in the system property vivo.ad.nofill (comma-separated), else ready. A destroyed ad
// answers no more. Each show writes one log line under the tag VivoAdStandIn.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.function.Consumer;

public abstract class StandInAd {

    protected final Activity activity;
    protected final AdParams params;
    private boolean destroyed;

    protected StandInAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    protected void answer(Runnable onReady, Consumer<VivoAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            String noFill = System.getProperty("vivo.ad.nofill", "");
            if (Arrays.asList(noFill.split(",")).contains(params.positionId)) {
                onFailed.accept(new VivoAdError(40218, "no ad for position " + params.positionId));
            } else {
                onReady.run();
            }
        });
    }

    protected void shown(String kind) {
        Log.i("VivoAdStandIn", kind + " shown, position " + params.positionId);
    }

    // A plain solid placeholder of the given size, that logs its show when it goes on screen.
    protected View placeholder(int color, int width, int height, final String kind, final Runnable onShow) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown(kind);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void destroy() {
        destroyed = true;
    }
}
