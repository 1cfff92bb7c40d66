package com.drarotia.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.Paths;
import java.util.stream.Stream;

import fi.iki.elonen.SimpleWebServer;

/**
 * The start: runs the app as Android would, under Robolectric. It serves the hot-update content
 * of stubs/hotupdate/{branch} on loopback, creates MainActivity, lets the hot update run until
 * the game view replaces the hot-update screen, then plays the game's JS side from the calls file
 * (a handler name, a space, the message, on each line). The engine stand-in prints each N2J reply.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String branch = System.getProperty("branch", "incremental");
        int port = new URL(AppConfig.BBG_HOTUPDATE_BASE_PACKAGE_ROOT).getPort();
        SimpleWebServer server = serve(new SimpleWebServer("127.0.0.1", port, new File("stubs/hotupdate", branch), true));
        try {
            MainActivity activity = launch();
            if (!waitForGameView(activity, 60000)) {
                throw new AssertionError("the game view was not shown");
            }
            System.out.println("game view shown after the hot update (" + branch + ")");
            printFiles(new File(activity.getCacheDir(), "http"));
            String calls = System.getProperty("calls");
            if (calls == null) return;
            for (String line : Files.readAllLines(Paths.get(calls))) {
                if (line.trim().isEmpty()) continue;
                int space = line.indexOf(' ');
                String name = space < 0 ? line : line.substring(0, space);
                String message = space < 0 ? "" : line.substring(space + 1);
                System.out.println("> " + name + " " + message);
                if (!callFromJS(name, message)) System.out.println("no handler: " + name);
            }
        } finally {
            server.stop();
        }
    }

    private static void printFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) printFiles(f);
            else System.out.println("cached: " + f.getPath().substring(f.getPath().indexOf("/http/") + 1));
        }
    }

    /** Starts the hot-update server on loopback and points AppConfig at it. */
    public static SimpleWebServer serve(SimpleWebServer server) throws IOException {
        server.start();
        String root = "http://127.0.0.1:" + server.getListeningPort() + "/";
        AppConfig.BBG_HOTUPDATE_BASE_PACKAGE_ROOT = root;
        AppConfig.BBG_HOTUPDATE_BASE_PACKAGE_VER_JSON = root + "version.json";
        return server;
    }

    /** Copies the content of stubs/hotupdate/{branch} into a folder of the caller's. */
    public static File copyContent(String branch, File dest) throws IOException {
        Path from = Paths.get("stubs/hotupdate", branch);
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path to = dest.toPath().resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(to);
                else Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return dest;
    }

    /** The device's part: free space on its storage, then MainActivity as the launcher starts it. */
    public static MainActivity launch() {
        if (Boolean.getBoolean("verbose")) ShadowLog.stream = System.out;
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 100000, 100000, 100000);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The player that MainActivity made, or null before the hot update ends. */
    public static EgretNativeAndroid engine() {
        return ReflectionHelpers.getStaticField(MainActivity.class, "nativeAndroid");
    }

    /** Runs the main looper and waits for the game view to replace the hot-update screen. */
    public static boolean waitForGameView(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (engine() != null && content.getChildAt(0) == engine().getRootFrameLayout()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Hands a call from the game's side to the engine, then runs what it set off as the host would. */
    public static boolean callFromJS(String name, String message) {
        boolean handled = engine().callFromJS(name, message);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Robolectric.buildActivity(classOf(started), started).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return handled;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        return (Class<? extends Activity>) ReflectionHelpers.loadClass(StartApp.class.getClassLoader(), intent.getComponent().getClassName());
    }
}
