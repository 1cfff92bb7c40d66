package com.drarotia.game;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;

import fi.iki.elonen.SimpleWebServer;

/** Each hot-update test serves its own copy of a content folder on loopback. */
public abstract class HotUpdateTestBase {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    protected SimpleWebServer server;

    /** The game's cache folder, which getFileDirByUrl makes from EGRET_BASE_URL. */
    protected static File gameCache(MainActivity activity) {
        return new File(activity.getCacheDir(), "http/127.0.0.1#0A18080/game");
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }
}
