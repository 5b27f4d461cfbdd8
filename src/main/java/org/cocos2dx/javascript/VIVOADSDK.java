/*
 * Drives the vivo ad SDK for a Cocos2d-x activity: banner, image and video interstitials, native
 * template interstitial, rewarded video and floating icon ads. All state is static. The
 * constructor stores the activity, then adds two overlay holders to its content view and builds
 * the ad parameter sets, so it must run before any other method. Each show method creates a fresh
 * SDK ad object and loads it, and the ad is displayed from that object's ready callback rather
 * than by the caller. Failed video and template interstitials fall back to loading the image
 * interstitial. A verified reward is reported to the script side through Jsni.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Every field and method is static and the constructor only fills that shared state, so building a
 * second instance replaces the activity that every later ad call uses.
 */
public class VIVOADSDK {

    public static boolean IS_BAIBAO = false;
    private static String TAG = "VIVOADSDK";

    /**
     * Updated only by interstitialMediaListener: true on play, false on pause. Completion and
     * error leave it unchanged.
     */
    public static boolean isPlaying;

    /**
     * Passed to every SDK ad constructor and to showAd calls, so it is null until the constructor
     * runs.
     */
    private static Cocos2dxActivity activity;

    /**
     * Built in initChaping from the native interstitial position id, not a dedicated video id, and
     * consumed by loadVieoCPAd.
     */
    public static AdParams videoAdParams;       // 视频插屏
    /**
     * Used only by loadImgCPAd, which is the fallback target of both the video interstitial and
     * the template ad.
     */
    public static AdParams imageAdParams;
    public static AdParams bannerAdParams;
    public static AdParams rewardVideoAdParams;

    private static FrameLayout viewContainer;
    /**
     * Bottom-centred holder for the banner. showBanner_new clears it before adding, so it holds at
     * most one banner view.
     */
    public static FrameLayout view_root_banner;
    /**
     * Full-screen holder for the native template view, filled by showMobanAd and emptied when that
     * ad closes.
     */
    public static FrameLayout container;
    public static VivoNativeExpressView nativeExpressView;

    public static View bannerView;

    public static UnifiedVivoBannerAd vivoBannerAd;
    public static UnifiedVivoInterstitialAd vivoInterstitialAd;
    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;
    public static UnifiedVivoRewardVideoAd mVivoVideoAd;
    public static UnifiedVivoFloatIconAd unifiedVivoFloaticonAd;
    public static UnifiedVivoNativeExpressAd nativeExpressAd;

    /*  AppId和Banner广告位id*/
    public static String appID = "YOUR_VIVO_APP_ID";
    public static String gameName = "干饭人干饭魂";
    private static String banner_posid = "YOUR_BANNER_POSITION_ID";         //Banner
    private static String chaping_posid = "YOUR_INTERSTITIAL_POSITION_ID";       //图片插屏
    private static String video_posid = "YOUR_REWARD_VIDEO_POSITION_ID";         //激励视频
    public static String kaiping_posid = "YOUR_SPLASH_POSITION_ID";       //开屏
    public static String yuansheng_cp_posid = "YOUR_NATIVE_INTERSTITIAL_POSITION_ID";       //原生插屏
    private static String yuansheng_posid = "YOUR_NATIVE_TEMPLATE_POSITION_ID";          //原生模板
    private static String icon_posid = "YOUR_FLOAT_ICON_POSITION_ID";          //浮层icon
    public static String lianmengID = "YOUR_MEDIA_ID";

    /**
     * initParams needs the activity to create the holders, so the assignment must come first.
     * initChaping then rebuilds the same two interstitial parameter sets that initParams already
     * built.
     */
    public VIVOADSDK(Cocos2dxActivity context) {
        activity = context;
        initParams();
        initChaping();
    }


    //New  banner
    public static void initBanner_new() {
        AdParams.Builder builder = new AdParams.Builder(banner_posid);
        // The SDK is asked to rotate banner creatives every 30 seconds on the same
        // UnifiedVivoBannerAd.
        builder.setRefreshIntervalSeconds(30);
        bannerAdParams = builder.build();
    }

    /**
     * The previous banner ad is destroyed before a new one replaces it, so repeated ShowBanner
     * calls never leave two live banner ads refreshing at once.
     */
    public static void loadBnnaer_new() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, bannerAdParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                // The view is kept in a static field so that showBanner_new can re-add it. Each
                // ready callback replaces the stored view with the newest one.
                bannerView = view;
                showBanner_new();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "banner调用失败" + vivoAdError);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
        vivoBannerAd.loadAd();
    }

    public static void showBanner_new() {
        // Clearing first keeps one banner on screen even if onAdReady fires repeatedly. If
        // initParams has not run, view_root_banner is null and this line throws.
        view_root_banner.removeAllViews();

        if (bannerView != null) {

            view_root_banner.addView(bannerView);
        }

    }

    public static void ShowBanner() {
        loadBnnaer_new();
    }

    /**
     * Destroys the SDK banner and empties the holder. bannerView and vivoBannerAd keep their
     * references until the next load replaces them.
     */
    public static void CloseBanner() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        view_root_banner.removeAllViews();
    }

    /**
     * Creates two overlays stacked above the game view: a wrap-content banner holder and a
     * full-screen template holder, in that order. It then builds the banner, interstitial and
     * reward parameters. Calling it twice would add a second pair of holders and orphan the first.
     */
    public static void initParams() {

        // The banner holder is only as large as the banner.
        FrameLayout.LayoutParams rl_root_banner = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view_root_banner = new FrameLayout(activity);
        view_root_banner.bringToFront();
        activity.addContentView(view_root_banner, rl_root_banner);

        // The template holder covers the screen, and topMargin 500 pushes its content down by
        // 500 px, bottom-centred.
        FrameLayout.LayoutParams fl_w_h = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container = new FrameLayout(activity);
        fl_w_h.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        fl_w_h.topMargin = 500;
        container.bringToFront();
        activity.addContentView(container, fl_w_h);


        // The params are read back from the view because addContentView attached them. The cast
        // relies on them being FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
        //距离底部xxpx
        layoutParams.bottomMargin = 0;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        view_root_banner.setLayoutParams(layoutParams);

        initBanner_new();
        initChaping();
        initvideo_new();
    }


    //插屏
    public static void initChaping() {
        AdParams.Builder builder = new AdParams.Builder(yuansheng_cp_posid);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        videoAdParams = builder.build();

        AdParams.Builder builder2 = new AdParams.Builder(chaping_posid);
        BackUrlInfo backUrlInfo2 = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder2.setBackUrlInfo(backUrlInfo2);
        imageAdParams = builder2.build();
    }

    /**
     * Last step of the interstitial fallback chain. The ad shows itself as soon as it is ready,
     * and a failure here is only logged, with no further retry.
     */
    public static void loadImgCPAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                showImgAd();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "图片插屏:显示失败" + vivoAdError);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        });
        // The load starts before the media listener is attached, which is the reverse of the order
        // used in loadVieoCPAd.
        vivoInterstitialAd.loadAd();
        //传入视频监听
        vivoInterstitialAd.setMediaListener(interstitialMediaListener);

    }

    /**
     * Overwrites vivoInterstitialAd, so an image interstitial still loading loses its reference.
     * showImgAd and showVideoAd then act on whichever object was assigned last.
     */
    public static void loadVieoCPAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                showVideoAd();

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // Failure starts an image interstitial load, which reassigns vivoInterstitialAd.
                // For example, video load fails, loadImgCPAd runs, its onAdReady fires, and
                // showImgAd shows the image ad.
                loadImgCPAd();
                Log.i(TAG, "视频插屏:显示失败" + vivoAdError);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
        vivoInterstitialAd.setMediaListener(interstitialMediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    public static void showImgAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }

    }

    /**
     * Video interstitials are shown with showVideoAd(activity). Image ones use showAd() in
     * showImgAd. Calling the wrong one for the loaded type is not guarded here.
     */
    public static void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(activity);
        }

    }

    /**
     * Entry point for the video interstitial path, which falls back to the image interstitial.
     */
    public static void showChaPing2() {
        loadVieoCPAd();
    }


    /**
     * Entry point for the native template interstitial, which also falls back to the image
     * interstitial on failure.
     */
    public static void showChaPing() {
        initmoban_new();
    }

    /**
     * Only builds rewardVideoAdParams. ShowVideo depends on this having run, which happens in
     * initParams.
     */
    public static void initvideo_new() {
        AdParams.Builder builder = new AdParams.Builder(video_posid);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");

        builder.setBackUrlInfo(backUrlInfo);
        Log.i(TAG, "激励视频:0");
        rewardVideoAdParams = builder.build();

    }

    /**
     * Every call loads a new rewarded video that plays itself on ready. The reward event to the
     * game is sent from onRewardVerify, not from close or completion.
     */
    public static void ShowVideo() {
        Log.i(TAG, "激励视频:1");
        // Each call builds a new reward ad and replaces the previous reference. Its callbacks act
        // only while it is still the ad in mVivoVideoAd, so a replaced ad leaves the newer one alone.
        final UnifiedVivoRewardVideoAd[] videoAd = new UnifiedVivoRewardVideoAd[1];
        mVivoVideoAd = videoAd[0] = new UnifiedVivoRewardVideoAd(activity, rewardVideoAdParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.i(TAG, "激励视频:2");
                // Example: call ShowVideo twice and ads A then B exist. mVivoVideoAd is B, so when
                // A becomes ready the check fails and A never shows, while B shows when it is
                // ready.
                if (mVivoVideoAd == videoAd[0]) {
                    mVivoVideoAd.showAd(activity);
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                if (mVivoVideoAd == videoAd[0]) {
                    mVivoVideoAd = null;
                }
                Log.i(TAG, "激励视频:显示失败" + vivoAdError);
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "激励视频:关闭");
                if (mVivoVideoAd == videoAd[0]) {
                    mVivoVideoAd = null;
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onRewardVerify() {
                // Unlike the other callbacks, this does not check whether the ad is still current,
                // so a replaced ad that still verifies a reward would also send playADSuccess.
                Jsni.java2JsEvent("playADSuccess");
            }
        });
        Log.i(TAG, "激励视频:3");
        //videoListener回调
        mVivoVideoAd.setMediaListener(rewardMediaListener);
        mVivoVideoAd.loadAd();
    }

    /**
     * Reuses the native interstitial position id, the same one behind videoAdParams. The load
     * result arrives in expressAdListener, whose onAdReady displays the view.
     */
    public static void initmoban_new() {
        AdParams.Builder builder = new AdParams.Builder(yuansheng_cp_posid);
        builder.setVideoPolicy(1);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), expressAdListener);
        nativeExpressAd.loadAd();
    }

    /**
     * Does nothing if no template view has been delivered yet. Otherwise it replaces the
     * container's content with the view, wrap-content sized and placed by the container's
     * bottom-centred layout.
     */
    public static void showMobanAd() {
        Log.i(TAG, "showMobanAd................1");
        if (nativeExpressView != null) {
            Log.i(TAG, "showMobanAd................2");
            //设置监听
            nativeExpressView.setMediaListener(templateMediaListener);
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            container.removeAllViews();
            container.addView(nativeExpressView, lp2);
        }
    }

    /**
     * Destroys any previous icon first, so only the newest floating icon ad is live.
     */
    public static void showIcon() {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
        }
        // floaticonListener.onAdReady shows it as soon as it loads.
        AdParams.Builder builder = new AdParams.Builder(icon_posid);
        unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd(activity, builder.build(), floaticonListener);
        unifiedVivoFloaticonAd.loadAd();
    }


    public static void CloseIcon() {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
        }

    }

    //视频
    public static MediaListener interstitialMediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i("onVideoStart", "onVideoStart................原生插屏");
        }

        @Override
        public void onVideoPause() {
            Log.i("onVideoPause", "onVideoPause................原生插屏");
            // Pausing marks the interstitial video as not playing. A later onVideoPlay sets it
            // back to true.
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            Log.i("onVideoPlay", "onVideoPlay................原生插屏");
            isPlaying = true;
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i("原生插屏 onVideoError", "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i("onVideoCompletion", "onVideoCompletion................原生插屏");
        }

        @Override
        public void onVideoCached() {
            // 视频缓存完成回调
            Log.v(TAG, "onVideoCached");
        }
    };

    //激励
    public static MediaListener rewardMediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }

        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }
    };

    //icon
    public static UnifiedVivoFloatIconAdListener floaticonListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow-浮层icon");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed-浮层icon:" + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            // The listener is shared by every icon load and shows whatever ad
            // unifiedVivoFloaticonAd holds at that moment, which is the newest one created by
            // showIcon.
            Log.i(TAG, "icon______onAdReady-浮层icon");
            unifiedVivoFloaticonAd.showAd(activity);
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick-浮层icon");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose-浮层icon");
        }

    };

    //监听回调
    public static UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdShow(VivoNativeExpressView view) {
            Log.i(TAG, "onAdShow................");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A template failure falls back to the image interstitial, just as the video
            // interstitial does.
            Log.i(TAG, "onAdFailed................" + vivoAdError);
            //重新调用图片插屏
            loadImgCPAd();
        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClick................");
        }

        @Override
        public void onAdReady(VivoNativeExpressView view) {
            Log.i(TAG, "onAdReady................");
            // Stored statically so showMobanAd can attach it. A later ready callback replaces the
            // reference without destroying the earlier view.
            nativeExpressView = view;
            showMobanAd();
        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClose................");
            // The view leaves the container before it is destroyed. The reference stays set, so
            // showMobanAd would still treat it as present.
            container.removeAllViews();
            if (nativeExpressView != null) {
                nativeExpressView.destroy();
            }
        }
    };

    //模板
    public static MediaListener templateMediaListener = new MediaListener() {

        // Template video events are only logged. Unlike interstitialMediaListener, none of them
        // change isPlaying.
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + " " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
        }
    };
}
