package com.drarotia.game.hotupdate;

public interface AriaDownloadCallback {
    void onPrgress(Integer total, Integer progress);

    void onSuccess();

    void onFail();
}
