/*
 * Receives hot-update progress, status messages and the final outcome.
 */
package com.drarotia.game.hotupdate;

public interface HotUpdateCallback {
    void onProgress(Integer maxNum, Integer progressVal);

    void onMsg(String msg);

    void onSuccess();

    void onFail();
}
