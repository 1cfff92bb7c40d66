// Stand-in for the WeChat OpenSDK's request base: the WeChat app can't run here.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
