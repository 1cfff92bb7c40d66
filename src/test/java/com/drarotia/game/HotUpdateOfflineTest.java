/*
 * Checks that the game view still appears when the update server cannot be reached.
 */
package com.drarotia.game;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fi.iki.elonen.SimpleWebServer;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateOfflineTest extends HotUpdateTestBase {
    @Test
    public void startsTheGameWhenTheServerCannotBeReached() throws Exception {
        // Starting and then stopping a server on port 0 points AppConfig at a free loopback port
        // where nothing listens any more.
        StartApp.serve(new SimpleWebServer("127.0.0.1", 0, temp.getRoot(), true)).stop();

        MainActivity activity = StartApp.launch();
        assertTrue(StartApp.waitForGameView(activity, 30000));
    }
}
