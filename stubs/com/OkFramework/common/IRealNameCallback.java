// Stand-in for the channel SDK's IRealNameCallback: answer of the real-name check.
package com.OkFramework.common;

public interface IRealNameCallback {
    void notRealName(String userCode);

    void realName(String userCode, int adult);
}
