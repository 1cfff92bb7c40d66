package com.drarotia.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import fi.iki.elonen.SimpleWebServer;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateIncrementalTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private SimpleWebServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void gameViewReplacesHotUpdateScreen() throws Exception {
        File content = StartApp.copyContent("incremental", temp.newFolder());
        server = StartApp.serve(new SimpleWebServer("127.0.0.1", 0, content, true));

        MainActivity activity = StartApp.launch();
        assertNotNull(activity.findViewById(R.id.progressBar));
        assertTrue(StartApp.waitForGameView(activity, 60000));
    }
}
