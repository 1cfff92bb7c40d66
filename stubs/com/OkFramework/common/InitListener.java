// Stand-in for the channel SDK's InitListener: answer of Lgame.init.
package com.OkFramework.common;

public interface InitListener {
    void initSuccess(String msg);

    void fail(String msg);
}
