// Stand-in for the Cocos2d-x engine's script bridge (not the engine): there is no script engine
// behind it, so the script line it is given goes to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
