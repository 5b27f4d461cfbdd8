/*
 * Plays seven script calls in a fixed order against one AppActivity, letting each call's posted ad
 * answers run before printing what is on screen.
 */
package org.cocos2dx.javascript;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// Plays the game script's part, as the engine and its script are not here: starts AppActivity
// under Robolectric, calls VIVOADSDK's static methods by name as jsb.reflection.callStaticMethod
// does, and prints the log and the holders' child counts after each.
// Run: mvn -B test -Dtest=GameScript [-Dvivo.ad.nofill=<position id>]
@RunWith(RobolectricTestRunner.class)
public class GameScript {

    @Test
    public void play() throws Exception {
        // Echoes log lines, such as ad show lines and script emits, to standard output so the run
        // reads as a transcript.
        ShadowLog.stream = System.out;
        ViewGroup content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
        for (String call : new String[]{"ShowBanner", "showChaPing", "showChaPing2", "ShowVideo", "showIcon", "CloseIcon", "CloseBanner"}) {
            System.out.println("== script: VIVOADSDK." + call + "()");
            // Needs a public static method of exactly that name with no parameters; otherwise
            // getMethod throws and the run stops there.
            VIVOADSDK.class.getMethod(call).invoke(null);
            // Runs the load answers the ads posted to the main looper, so their shows happen
            // before the counts below.
            ShadowLooper.idleMainLooper();
            System.out.println("== banner holder: " + VIVOADSDK.view_root_banner.getChildCount()
                    + " view(s), template container: " + VIVOADSDK.container.getChildCount()
                    + " view(s), over the game: " + content.getChildCount() + " (the two holders and the float icon)");
        }
    }
}
