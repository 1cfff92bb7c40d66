// Stand-in for the game engine and its renderer, which can't run here. It keeps the JS handlers
// that the app registers, hands a call from the game's side to the handler of that name, and
// passes each call to JS on to the game's side, which here prints and records it.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EgretNativeAndroid {
    private static final String TAG = "EgretNativeAndroid";

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public String preloadPath;
    }

    public final Config config = new Config();
    /** What the game's side received, as "name message", in order. */
    public final List<String> callsToJS = new CopyOnWriteArrayList<>();

    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final FrameLayout rootFrameLayout;
    private String url;

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
    }

    public boolean checkGlEsVersion() {
        return true;
    }

    public boolean initialize(String url) {
        this.url = url;
        Log.d(TAG, "initialize|" + url);
        return url != null && !url.isEmpty();
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String message) {
        callsToJS.add(name + " " + message);
        System.out.println(name + " " + message);
    }

    /** A call from the game's side; false when no handler has that name. */
    public boolean callFromJS(String name, String message) {
        INativePlayer.INativeInterface callback = interfaces.get(name);
        if (callback == null) return false;
        callback.callback(message);
        return true;
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void exitGame() {
        Log.d(TAG, "exitGame");
    }
}
