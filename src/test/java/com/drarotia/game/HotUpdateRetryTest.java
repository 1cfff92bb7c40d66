/*
 * Removes level1.json from the served content so that its download fails. Waits up to 60 seconds
 * for the slow-network message, then writes the file back. Expects the game view and the file in
 * the cache.
 */
package com.drarotia.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import fi.iki.elonen.SimpleWebServer;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateRetryTest extends HotUpdateTestBase {
    @Test
    public void retriesAFailedFileUntilTheServerServesIt() throws Exception {
        File content = StartApp.copyContent("incremental", temp.newFolder());
        File level = new File(content, "v2/resource/level1.json");
        // The bytes are kept so the same file can be written back once the failure has shown.
        byte[] levelData = Files.readAllBytes(level.toPath());
        assertTrue(level.delete());
        server = StartApp.serve(new SimpleWebServer("127.0.0.1", 0, content, true));

        MainActivity activity = StartApp.launch();
        TextView msg = activity.findViewById(R.id.msgText);
        long end = System.currentTimeMillis() + 60000;
        while (!"网络慢, 请耐心等待...".contentEquals(msg.getText()) && System.currentTimeMillis() < end) {
            // Idling the main looper lets posted UI work, such as setting the message text, take
            // effect.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("retry message shown", "网络慢, 请耐心等待...".contentEquals(msg.getText()));

        // With the file back, a later retry can fetch it; the game view showing proves the update
        // then completed.
        Files.write(level.toPath(), levelData);
        assertTrue(StartApp.waitForGameView(activity, 60000));
        File game = gameCache(activity);
        assertTrue(new File(game, "resource/level1.json").exists());
    }
}
