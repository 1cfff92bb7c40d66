/*
 * Reports task progress, as total and done counts, and the final outcome.
 */
package com.drarotia.game.hotupdate;

public interface AriaDownloadCallback {
    void onProgress(Integer total, Integer progress);

    void onSuccess();

    void onFail();
}
