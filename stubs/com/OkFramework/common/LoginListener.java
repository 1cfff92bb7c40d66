// Stand-in for the channel SDK's LoginListener: answer of Lgame.login (success carries a LoginMessageInfo).
package com.OkFramework.common;

public interface LoginListener {
    void loginSuccess(Object obj);

    void fail(String err);
}
