/*
 * One activity serves two passes. In the request pass it sends a SendAuth request and finishes at
 * once. In the response pass, handleIntent calls back into onResp. onResp builds a JSON answer,
 * hands it to MainActivity.sendN2JMsg and finishes.
 */
package com.drarotia.game.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.drarotia.game.AppConfig;
import com.drarotia.game.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Started with the ReqWxLogin extra, it sends WeChat an auth request. Started by WeChat with its
 * answer, it hands the result to JS as N2J_WX_AUTH.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static String TAG = "WXEntryActivity";
    public static final String ReqWxLogin = "ReqWxLogin";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is made on every create, and onNewIntent uses it, so it must exist before
        // any intent is handled.
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, false);
        if (getIntent().hasExtra(ReqWxLogin)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wx_login";
            api.sendReq(req);
            // Finishing right after sendReq leaves no screen behind; WeChat's answer arrives as a
            // later launch handled by the else branch.
            finish();
        } else {
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when this activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp|errCode:" + resp.errCode);
        // errCode goes in for every response, code only for SendAuth responses, so any other
        // response yields just {"errCode":n}.
        JSONObject json = new JSONObject();
        try {
            json.put("errCode", resp.errCode);
            if (resp instanceof SendAuth.Resp) {
                json.put("code", ((SendAuth.Resp) resp).code);
            }
        } catch (Exception ex) {
            // A JSON error is only logged; whatever was put before it is still sent.
            Log.d(TAG, "onResp|err:" + ex.getMessage());
        }
        // onResp sends an answer even on failure, so JS gets a reply for each response handled.
        MainActivity.sendN2JMsg("N2J_WX_AUTH", json.toString());
        finish();
    }
}
