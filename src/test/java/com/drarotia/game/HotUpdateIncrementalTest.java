/*
 * Runs an update from the incremental content while the server records each requested URI. The
 * test then asserts which files were fetched and what the cache holds. It also asserts that the
 * progress bar ended at 100.
 */
package com.drarotia.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import fi.iki.elonen.SimpleWebServer;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateIncrementalTest extends HotUpdateTestBase {
    @Test
    public void fetchesOnlyChangedAndNewFilesThenShowsTheGame() throws Exception {
        File content = StartApp.copyContent("incremental", temp.newFolder());
        // A concurrent set, because the server records requests on its own threads while the test
        // thread reads the set.
        final Set<String> requested = new ConcurrentSkipListSet<>();
        server = StartApp.serve(new SimpleWebServer("127.0.0.1", 0, content, true) {
            @Override
            public Response serve(IHTTPSession session) {
                requested.add(session.getUri());
                return super.serve(session);
            }
        });

        MainActivity activity = StartApp.launch();
        // The bar is looked up before the update ends, while the hot-update screen is still shown.
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        assertNotNull(bar);
        assertTrue(StartApp.waitForGameView(activity, 60000));

        // index.html and level1.json must be fetched one by one, while main.js and the v2.zip
        // package must not be requested, so the update went file by file.
        assertTrue(requested.contains("/v2/index.html"));
        assertTrue(requested.contains("/v2/resource/level1.json"));
        assertFalse(requested.contains("/v2/main.js"));
        assertFalse(requested.contains("/v2.zip"));
        File game = gameCache(activity);
        for (String name : new String[] {"index.html", "resource/level1.json", "packCrcInfo.json", "packFileMap.json"}) {
            assertArrayEquals(name, Files.readAllBytes(new File(content, "v2/" + name).toPath()),
                    Files.readAllBytes(new File(game, name).toPath()));
        }
        // main.js was never requested, so it must not appear in the cache either.
        assertFalse(new File(game, "main.js").exists());
        // Once every file has arrived the bar must read 100.
        assertEquals(100, bar.getProgress());
    }
}
