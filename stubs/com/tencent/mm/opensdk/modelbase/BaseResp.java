// Stand-in for the WeChat OpenSDK's response base: the WeChat app can't run here.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String transaction;
}
