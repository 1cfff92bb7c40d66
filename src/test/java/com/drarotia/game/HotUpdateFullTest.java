/*
 * Serves the full content on loopback and launches the app, which must show the game view within
 * 60 seconds. Each listed file in the game cache must then match, byte for byte, the one under v2
 * of the served content.
 */
package com.drarotia.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import fi.iki.elonen.SimpleWebServer;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateFullTest extends HotUpdateTestBase {
    @Test
    public void unzipsThePackageIntoTheCacheThenShowsTheGame() throws Exception {
        File content = StartApp.copyContent("full", temp.newFolder());
        server = StartApp.serve(new SimpleWebServer("127.0.0.1", 0, content, true));

        MainActivity activity = StartApp.launch();
        assertTrue(StartApp.waitForGameView(activity, 60000));

        File game = gameCache(activity);
        // The two pack JSON files are compared as well, so they must end up in the cache next to
        // the game files.
        for (String name : new String[] {"index.html", "main.js", "resource/level1.json", "packCrcInfo.json", "packFileMap.json"}) {
            assertArrayEquals(name, Files.readAllBytes(new File(content, "v2/" + name).toPath()),
                    Files.readAllBytes(new File(game, name).toPath()));
        }
    }
}
