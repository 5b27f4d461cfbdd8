/*
 * Tests VIVOADSDK under Robolectric the way the script drives it: each test builds a fresh
 * AppActivity, makes static calls, then idles the main looper so the ads' posted load answers run.
 * Results are read in three places: the children of the banner holder, the template container and
 * the content view; the VivoAdStandIn log, one line per show; and the bridge's log, one line per
 * script emit. The vivo.ad.nofill system property turns chosen position ids into load failures.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VIVOADSDKTest {

    /**
     * The activity's content view, to which both holders and the float icon are added directly.
     */
    private ViewGroup content;

    @Before
    public void startGame() {
        // VIVOADSDK's ads are static: none is left from an earlier test.
        VIVOADSDK.vivoBannerAd = null;
        VIVOADSDK.vivoInterstitialAd = null;
        VIVOADSDK.nativeExpressView = null;
        VIVOADSDK.isPlaying = false;
        // Building the activity runs AppActivity.onCreate, which constructs VIVOADSDK and so
        // attaches both holders to content.
        content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
    }

    @After
    public void clearNoFill() {
        // System properties last for the whole JVM, so without this a no-fill id would make later
        // tests' loads fail.
        System.clearProperty("vivo.ad.nofill");
    }

    /**
     * Makes one call, then runs everything queued on the main looper, including load answers and
     * whatever they post in turn.
     */
    private static void script(Runnable call) {
        call.run();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static List<String> shows() {
        return logs("VivoAdStandIn");
    }

    // What the script calls

    @Test
    public void startPutsBannerHolderBottomCentreAndTemplateContainerOverTheGame() {
        assertSame(content, VIVOADSDK.view_root_banner.getParent());
        assertSame(content, VIVOADSDK.container.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) VIVOADSDK.view_root_banner.getLayoutParams()).gravity);
    }

    @Test
    public void bannerShowsInHolderAndCloseBannerEmptiesIt() {
        script(VIVOADSDK::ShowBanner);
        assertEquals(1, VIVOADSDK.view_root_banner.getChildCount());
        // One line means the banner view was attached to a window exactly once.
        assertEquals(List.of("banner shown, position YOUR_BANNER_POSITION_ID"), shows());
        script(VIVOADSDK::CloseBanner);
        assertEquals(0, VIVOADSDK.view_root_banner.getChildCount());
    }

    @Test
    public void imageInterstitialShowsWhenLoaded() {
        // Loading alone is enough: the ready answer goes straight on to show the image
        // interstitial.
        script(VIVOADSDK::loadImgCPAd);
        assertEquals(List.of("image interstitial shown, position YOUR_INTERSTITIAL_POSITION_ID"), shows());
    }

    @Test
    public void videoInterstitialShowsAndPlays() {
        script(VIVOADSDK::showChaPing2);
        assertEquals(List.of("video interstitial shown, position YOUR_NATIVE_INTERSTITIAL_POSITION_ID"), shows());
        // The video interstitial fires start, play and completion within one show, and the flag is
        // still set after all three.
        assertTrue(VIVOADSDK.isPlaying);
    }

    @Test
    public void nativeTemplateGoesIntoContainer() {
        script(VIVOADSDK::showChaPing);
        assertEquals(1, VIVOADSDK.container.getChildCount());
        // The view held in nativeExpressView is the one placed, so a later close acts on what is
        // on screen.
        assertSame(VIVOADSDK.nativeExpressView, VIVOADSDK.container.getChildAt(0));
        assertEquals(List.of("native template shown, position YOUR_NATIVE_INTERSTITIAL_POSITION_ID"), shows());
    }

    @Test
    public void rewardVerifiedSendsPlayADSuccessToScript() {
        script(VIVOADSDK::ShowVideo);
        // The reward video runs show, reward and close inside its show call, so after one idle
        // there is exactly one emit and the field is already cleared.
        assertEquals(List.of("cc.game.emit(\"playADSuccess\")"), logs("Cocos2dxJavascriptJavaBridge"));
        assertNull(VIVOADSDK.mVivoVideoAd);
    }

    @Test
    public void floatIconShowsOverTheGameAndCloseIconTakesItAway() {
        int before = content.getChildCount();
        script(VIVOADSDK::showIcon);
        // The icon is added to content itself, one child beside the holders already there.
        assertEquals(before + 1, content.getChildCount());
        script(VIVOADSDK::CloseIcon);
        assertEquals(before, content.getChildCount());
    }

    // Fallbacks, failures, replacements and early calls

    @Test
    public void noFillForNativeInterstitialFallsBackToImageInterstitial() {
        System.setProperty("vivo.ad.nofill", "YOUR_NATIVE_INTERSTITIAL_POSITION_ID");
        script(VIVOADSDK::showChaPing2);
        script(VIVOADSDK::showChaPing);
        String image = "image interstitial shown, position YOUR_INTERSTITIAL_POSITION_ID";
        // Both native-interstitial entry points fail to load for this id and each falls back once,
        // so the image line appears twice and no template reaches the container.
        assertEquals(List.of(image, image), shows());
        assertEquals(0, VIVOADSDK.container.getChildCount());
    }

    @Test
    public void failedRewardSendsNothingAndClearsTheAd() {
        System.setProperty("vivo.ad.nofill", "YOUR_REWARD_VIDEO_POSITION_ID");
        script(VIVOADSDK::ShowVideo);
        assertEquals(List.of(), logs("Cocos2dxJavascriptJavaBridge"));
        // A failed load never reaches the show, so there is no emit, yet the field is cleared just
        // as after a success.
        assertNull(VIVOADSDK.mVivoVideoAd);
    }

    @Test
    public void secondRewardShowsWhenTheFirstFailsBeforeIt() {
        // Two calls queue two load answers before either runs.
        VIVOADSDK.ShowVideo();
        VIVOADSDK.ShowVideo();
        System.setProperty("vivo.ad.nofill", "YOUR_REWARD_VIDEO_POSITION_ID");
        // Runs only the first answer, which fails because its id is listed; the second then
        // answers ready once the list is cleared.
        ShadowLooper.runMainLooperOneTask();
        System.clearProperty("vivo.ad.nofill");
        ShadowLooper.idleMainLooper();
        // Exactly one emit shows that the first load's failure did not stop the second reward.
        assertEquals(List.of("cc.game.emit(\"playADSuccess\")"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void templateCloseRemovesAndDestroysItsView() {
        script(VIVOADSDK::showChaPing);
        VivoNativeExpressView view = VIVOADSDK.nativeExpressView;
        script(() -> VIVOADSDK.expressAdListener.onAdClose(view));
        assertEquals(0, VIVOADSDK.container.getChildCount());
        // No children left in the view shows it was also destroyed, since destroy empties it.
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void secondBannerReplacesTheFirst() {
        script(VIVOADSDK::ShowBanner);
        View first = VIVOADSDK.view_root_banner.getChildAt(0);
        script(VIVOADSDK::ShowBanner);
        assertEquals(1, VIVOADSDK.view_root_banner.getChildCount());
        // A new view, not the old one added again: each ShowBanner loads a fresh banner and the
        // holder keeps only the latest.
        assertNotSame(first, VIVOADSDK.view_root_banner.getChildAt(0));
    }

    @Test
    public void showsBeforeAnyLoadDoNothing() {
        script(VIVOADSDK::showImgAd);
        script(VIVOADSDK::showVideoAd);
        script(VIVOADSDK::showMobanAd);
        // With the ads reset in startGame, each show call finds nothing loaded and must neither
        // log nor add a view.
        assertEquals(List.of(), shows());
        assertEquals(0, VIVOADSDK.container.getChildCount());
    }
}
