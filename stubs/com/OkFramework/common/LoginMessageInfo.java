// Stand-in for the channel SDK's LoginMessageInfo: the signed-in account.
package com.OkFramework.common;

public class LoginMessageInfo {
    private final String userName;
    private final String userCode;

    public LoginMessageInfo(String userName, String userCode) {
        this.userName = userName;
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserCode() {
        return userCode;
    }

    @Override
    public String toString() {
        return "LoginMessageInfo{userName=" + userName + ", userCode=" + userCode + "}";
    }
}
