/*
 * Hosts an Egret native game in one Android activity and links it to ad, analytics, login, WX and
 * device services through named string messages. onCreate starts each SDK that its AppConfig flag
 * enables and loads a persisted device ID. It then runs a hot update, and whether that succeeds or
 * fails it calls initEgret. initEgret creates the shared static EgretNativeAndroid, registers
 * every J2N_ handler, and only then initializes the player and shows its layout. JS sends J2N_
 * messages, the handlers call SDK methods, and replies come back later as N2J_ messages through
 * the same player.
 */
package com.drarotia.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.OkFramework.common.ExtraDataInfo;
import com.OkFramework.common.IPaymentCallback;
import com.OkFramework.common.IRealNameCallback;
import com.OkFramework.common.InitListener;
import com.OkFramework.common.Lgame;
import com.OkFramework.common.LoginListener;
import com.OkFramework.common.LoginMessageInfo;
import com.OkFramework.common.UserApiListenerInfo;
import com.OkFramework.utils.LLog;
import com.arialyy.aria.core.Aria;
import com.drarotia.game.hotupdate.HotUpdate;
import com.drarotia.game.hotupdate.HotUpdateCallback;
import com.drarotia.game.utils.BbgUtils;
import com.drarotia.game.utils.CrcTest;
import com.drarotia.game.wxapi.WXEntryActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.plugin.protocol;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONObject;

import utils.gamebox.req.ProtocolBase;

/**
 * Activity that owns the game view, the banner window and all SDK callbacks; its state lives in
 * instance fields plus the static player that sendN2JMsg and regJ2NMsg also use.
 */
public class MainActivity extends Activity {

    /**
     * Static so the static helper sendN2JMsg can log with it.
     */
    private static String TAG = "MainActivity";

    // 获取当前正在运行的Activity
    static MainActivity instance = null;
    /**
     * Returns the field that onCreate assigns only as its last step, so it is null until the first
     * onCreate finishes and afterwards holds the most recently created activity.
     */
    public static MainActivity getInstance(){
        return instance;
    }

    /**
     * Set by the first download-progress event and cleared again by onIdle, so the reward-video
     * listener sends N2J_TT_ShowVideoAd_DownloadActive at most once per download; the banner
     * download listener sets the same field, so a banner download can hold that message back until
     * onIdle runs.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Banner view currently added to the window manager, or null; it lives outside the content
     * view, so every path that replaces, hides or destroys it must remove it from the window
     * manager explicitly.
     */
    private View mBannerView = null;
    /**
     * Whether JS currently wants a banner; showBannerView checks it after removing the old view,
     * so a hide that arrives before a banner finishes rendering keeps that banner from being
     * added.
     */
    private boolean mBannerShow = false;
    /**
     * Last banner ad received; each successful banner load overwrites it.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Static so the static helpers and every anonymous handler reach one player; it stays null
     * until initEgret runs after the hot update ends, and it can still hold an earlier activity
     * instance's player until initEgret replaces it.
     */
    private static EgretNativeAndroid nativeAndroid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        protocol.r(this);

        // The SDK set-up calls below must come before initHotUpdate, because that call can reach
        // initEgret at once, and the device handlers registered there read mDeviceID.
        super.onCreate(savedInstanceState);

        //初始化穿山甲广告
        initTtSdk();

        //初始化友盟
        initUmSdk();

        //初始化微信
        initWxSdk();

        //初始化设备信息
        initDeviceInfo();

        // 初始化PlusX
        initPlusXSdk();

        // 初始化热更
        initHotUpdate();

        // Assigned after initHotUpdate; when hot update is disabled initEgret has already run by
        // now, since runOnUiThread executes immediately when called on the UI thread.
        instance = this;
    }



    @Override
    protected void onStart() {
        ProtocolBase.postRequest(this);
        super.onStart();
        // Each lifecycle override forwards to Lgame only under FLAG_PLUSX_SDK, the same flag under
        // which initPlusXSdk calls Lgame.onCreate, so the SDK sees a matching set of lifecycle
        // events.
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onStart(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onRestart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onDestroy(this);
        }
        // The banner was added straight to the window manager, not to the content view, so it has
        // to be removed here or the window manager keeps a view belonging to a destroyed activity.
        if (null != this.mBannerView) {
            this.getWindowManager().removeView(this.mBannerView);
            this.mBannerView = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onWindowFocusChanged(hasFocus);
        }
    }

    // 权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The PlusX SDK receives the permission result before the framework's default handling
        // runs.
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the game together with the activity; the null check covers the time
        // before initEgret has created the player, such as during the hot update.
        if (null != nativeAndroid) {
            nativeAndroid.pause();
        }
        // MobclickAgent pause and resume are paired in onPause and onResume under the same flag
        // that gates initUmSdk.
        if (AppConfig.FLAG_YOUMENG_SDK) {
            MobclickAgent.onPause(this);
        }
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != nativeAndroid) {
            nativeAndroid.resume();
        }
        if (AppConfig.FLAG_YOUMENG_SDK) {
            MobclickAgent.onResume(this);
        }
        if (AppConfig.FLAG_PLUSX_SDK) {
            Lgame.onResume(this);
        }
    }


    private void testLogic(){
        CrcTest.test(this);
    }

    /**
     * Builds and configures the player, registers all handlers, initializes it from
     * AppConfig.EGRET_BASE_URL and swaps it in as the content view; onHotUpdateEnd calls it on the
     * UI thread.
     */
    private void initEgret() {
        nativeAndroid = new EgretNativeAndroid(this);
        // Without OpenGL ES 2.0 the method shows a toast and returns before any handler is
        // registered or view set, so the hot-update layout, if one was set, stays on screen and
        // the player is never initialized.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        /**
         * 设置为true，显示FPS面板。
         */
        nativeAndroid.config.showFPS = false;         // true 会在左侧显示一排fps
        /**
         * 设置FPS面板的更新的logTime间隔。
         */
        nativeAndroid.config.fpsLogTime = 30;

        /**
         * 设置true，关闭native渲染，由webGL2D的h5模式渲染。模拟器中使用native渲染可能会出问题，
         * 可以在真机上运行，或者在模拟器中使用H5的WebGL渲染。
         * 如果使用了NativeRenderer，则必须设为false。
         */
        nativeAndroid.config.disableNativeRender = false;
        /**
         * 是否清除缓存。
         */
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;

        //实际使用target端配置 运行中切换目录需要清缓存
        Log.i(TAG,"hotupdate|CacheDir:"+getCacheDir().getAbsolutePath());
        nativeAndroid.config.preloadPath = getCacheDir().getAbsolutePath()+"/";

        /**
         * 设置外部接口监听。
         */
        setExternalInterfaces();

        // setExternalInterfaces has already run, so every handler is in place before the player
        // loads the game; if initialize fails, a toast appears and the Egret root layout is never
        // set as content view.
        if (!nativeAndroid.initialize(AppConfig.EGRET_BASE_URL)) {
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }

        // Replaces the hot-update layout that initHotUpdate set with the player's root layout.
        setContentView(nativeAndroid.getRootFrameLayout());
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // A back press asks the game to exit through exitGame, and the event still goes on to the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && null != nativeAndroid) {
            /**
             * 按了返回键，尝试着看游戏是否可以返回
             */
            nativeAndroid.exitGame();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Registers the message handlers by name; the player calls each one with the string payload JS
     * sends under that name.
     */
    private void setExternalInterfaces() {
        Log.d(TAG, "setExternalInterfaces");
        // Echoes the payload back to JS under sendToJS with a prefix, e.g. "hi" returns as "Native
        // get message: hi".
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                String str = "Native get message: " + message;
                Log.d(TAG, str);
                nativeAndroid.callExternalInterface("sendToJS", str);
            }
        });

        // This and the next three @-prefixed handlers only log what the player reports and change
        // no state.
        nativeAndroid.setExternalInterface("@onState", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                String str = "Native get onState message: " + message;
                Log.e(TAG, str);
            }
        });

        nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                String str = "Native get onError message: " + message;
                Log.e(TAG, str);
            }
        });

        nativeAndroid.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                String str = "Native get onJSError message: " + message;
                Log.e(TAG, str);
            }
        });

        nativeAndroid.setExternalInterface("@egretGameStarted", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                String str = "Native get egretGameStarted message: " + message;
                Log.e(TAG, str);
            }
        });

        // Ad, WX and PlusX handlers are registered only when their flags are on, while the device
        // handlers are always registered; each regInterface method checks its flag again as well.
        if(AppConfig.FLAG_CSJ_SDK){
            regInterfaceTtSdk();
        }

        regInterfaceDevice();

        if(AppConfig.FLAG_WX_SDK){
            regInterfaceWx();
        }

        if(AppConfig.FLAG_PLUSX_SDK){
            regInterfacePlusX();
        }
    }

    /**
     * Starts analytics only under FLAG_YOUMENG_SDK.
     */
    private void initUmSdk() {
        if(!AppConfig.FLAG_YOUMENG_SDK){
            return;
        }
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Ad loader built by initTtSdk; it stays null when the flag is off or set-up throws, and the
     * load methods call it directly.
     */
    private TTAdNative mTTAdNative;
    private void initTtSdk() {
        if(!AppConfig.FLAG_CSJ_SDK){
            return;
        }

        // Any exception from SDK set-up is logged with its message and swallowed, so onCreate goes
        // on with the other SDKs.
        try {
            //初始化穿山甲
            TTAdSdk.init(this, new TTAdConfig.Builder()
                    .appId(AppConfig.CSJ_SDK_APPID)
                    .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName(AppConfig.CSJ_SDK_APPNAME)
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示,若设置为false则会导致通知栏不显示下载进度
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页,若设置为true表示支持,否则不支持
                    .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                    .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                    .supportMultiProcess(false)
                    .build());

            Log.d(TAG,"TTSDK|init:");
            //创建TTAdNative对象
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());
            //申请部分权限，如read_phone_state
            TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        } catch (Exception ex) {
            Log.d(TAG, "TTSDK|init err:");
            Log.d(TAG, ex.getMessage());
        }
    }

    /**
     * Registers the four ad handlers JS uses: load a reward video, show a video, show a banner and
     * hide a banner.
     */
    private void regInterfaceTtSdk() {

        if(!AppConfig.FLAG_CSJ_SDK){
            return;
        }

        //加载视频广告
        nativeAndroid.setExternalInterface("J2N_TT_LoadVideoAd", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                try {
                    Log.d(TAG, "J2N_TT_LoadVideoAd|msg:"+message);
                    // The payload must be JSON with string fields userId and extraInfo, e.g.
                    // {"userId":"u1","extraInfo":"addPow"}; bad JSON or a missing field throws
                    // into the catch, which only logs, so JS gets no N2J reply at all.
                    JSONObject jsonMsg = new JSONObject(message);
                    MainActivity.this.loadVideoAdReward(AppConfig.CSJ_SDK_VIDEOAD_CODE,//广告位id
                                                    1,//方向
                                                    jsonMsg.getString("userId"),
                                                    jsonMsg.getString("extraInfo"));
                }catch (Exception ex){
                    Log.d(TAG, "J2N_TT_LoadVideoAd|err:"+ex.getMessage());
                }
            }
        });

        //展示视频广告
        nativeAndroid.setExternalInterface("J2N_TT_ShowVideoAd", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                try {
                    Log.d(TAG, "J2N_TT_ShowVideoAd|msg:"+message);
                    // showVideoAd does not use the ad loaded through J2N_TT_LoadVideoAd; it only
                    // posts messages back to JS.
                    MainActivity.this.showVideoAd();
                }catch (Exception ex){
                    Log.d(TAG, "J2N_TT_ShowVideoAd|err:"+ex.getMessage());
                }
            }
        });

        //展示横幅广告
        nativeAndroid.setExternalInterface("J2N_TT_showBannerAd", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                try {
                    // width and height are pixel sizes from JS; mBannerShow is set only after
                    // loadBannerAd returns, and if either getInt throws, neither the load nor the
                    // flag change happens.
                    JSONObject jsonMsg = new JSONObject(message);
                    Log.d(TAG, "J2N_TT_LoadBannerAd|msg:"+message);
                    Log.d(TAG, "J2N_TT_LoadBannerAd|width:"+jsonMsg.getInt("width")+"|height:"+jsonMsg.getInt("height"));
                    MainActivity.this.loadBannerAd(jsonMsg.getInt("width"), jsonMsg.getInt("height"));
                    MainActivity.this.mBannerShow = true;
                }catch (Exception ex){
                    Log.d(TAG, "J2N_TT_LoadBannerAd|err:"+ex.getMessage());
                }
            }
        });

        //隐藏横幅广告
        nativeAndroid.setExternalInterface("J2N_TT_hideBannerAd", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                try {
                    Log.d(TAG, "J2N_TT_hideBannerAd|");
                    // The inner catch ignores a failed removal so that mBannerShow is still
                    // cleared; clearing it also keeps a banner that is still rendering from being
                    // shown later.
                    try {
                        if(null != MainActivity.this.mBannerView){
                            MainActivity.this.getWindowManager().removeView(MainActivity.this.mBannerView);
                            MainActivity.this.mBannerView = null;
                        }
                    }catch(Exception emsg){
                    }
                    MainActivity.this.mBannerShow = false;
                }catch (Exception ex){
                    Log.d(TAG, "J2N_TT_hideBannerAd|err:"+ex.getMessage());
                }
            }
        });
    }

    /**
     * Holds the last loaded reward ad; each load overwrites it.
     */
    private TTRewardVideoAd mttRewardVideoAd = null;
    /**
     * Requests a reward video and reports to JS in this order: N2J_TT_LoadVideoAd_Start at once,
     * then either LoadErr or Init once the ad object arrives and its listeners are attached, and
     * Cached when the video is cached; display and download events follow after showing. Every
     * message carries extraInfo unchanged except Verify, which wraps it in JSON.
     */
    private void loadVideoAdReward(String codeId, int orientation, String userId, String extraInfo) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(userId)//用户id,必传参数
                .setMediaExtra(extraInfo) //附加参数，可选
                .setOrientation(orientation) //必填参数，期望视频的播放方向
                .build();
        //请求广告
        Log.d(TAG, "N2J_TT_LoadVideoAd|Start");
        // Start goes out before the request is made, so JS receives it even when the load fails.
        nativeAndroid.callExternalInterface("N2J_TT_LoadVideoAd_Start", extraInfo);
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "N2J_TT_LoadVideoAd|LoadErr:"+code+"|msg:"+message);
                nativeAndroid.callExternalInterface("N2J_TT_LoadVideoAd_LoadErr", extraInfo);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "N2J_TT_LoadVideoAd|Cached");
                nativeAndroid.callExternalInterface("N2J_TT_LoadVideoAd_Cached", extraInfo);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Listeners are attached before Init is sent, so events that follow JS's reaction
                // to Init reach a listener.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Show");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Show", extraInfo);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|BarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Close");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Close", extraInfo);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Complete");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Complete", extraInfo);
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Error");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Error", extraInfo);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Verify");
                        // Verify carries JSON such as {"rewardVerify":true,"extraInfo":"addPow"};
                        // a failing put is ignored and the partial object is still sent.
                        JSONObject jsonVerify = new JSONObject();
                        try{
                            jsonVerify.put("rewardVerify", rewardVerify);
                            jsonVerify.put("extraInfo", extraInfo);
                        }catch (Exception ex){
                        }
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Verify", jsonVerify.toString());
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Skipped");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Skipped", extraInfo);
                    }

                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resetting here lets the first progress event of the next download be
                        // reported again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.d(TAG, "N2J_TT_ShowVideoAd|DownloadActive");
                            nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_DownloadActive", extraInfo);
                        }

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|DownloadPaused");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_DownloadPaused", extraInfo);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|DownloadFailed");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_DownloadFailed", extraInfo);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|DownloadFinished");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_DownloadFinished", extraInfo);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Installed");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Installed", extraInfo);
                    }
                });
                Log.d(TAG, "loadRewardVideoAd|Init");
                nativeAndroid.callExternalInterface("N2J_TT_LoadVideoAd_Init", extraInfo);
            }
        });
    }

    private TTFullScreenVideoAd mttFullVideoAd = null;
    /**
     * Same message names as the reward path, so JS handles both kinds alike; the slot carries no
     * user ID or reward settings.
     */
    private void loadVideoAdFull(String codeId, int orientation, String userId, String extraInfo) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();

        Log.d(TAG, "N2J_TT_LoadVideoAd|Start");
        nativeAndroid.callExternalInterface("N2J_TT_LoadVideoAd_Start", extraInfo);
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "N2J_TT_LoadVideoAd|LoadErr:"+code+"|msg:"+message);
                nativeAndroid.callExternalInterface("N2J_TT_LoadVideoAd_LoadErr", extraInfo);
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "N2J_TT_LoadVideoAd|Cached");
                nativeAndroid.callExternalInterface("N2J_TT_LoadVideoAd_Cached", extraInfo);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Show");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Show", extraInfo);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|BarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Close");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Close", extraInfo);
                    }

                    // This listener has no reward callback, so finishing the video itself sends
                    // Verify with rewardVerify true; no Complete message is sent on this path,
                    // unlike the reward path.
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Complete");
                        JSONObject jsonVerify = new JSONObject();
                        try{
                            jsonVerify.put("rewardVerify", true);
                            jsonVerify.put("extraInfo", extraInfo);
                        }catch (Exception ex){
                        }
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Verify", jsonVerify.toString());

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "N2J_TT_ShowVideoAd|Skipped");
                        nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Skipped", extraInfo);
                    }
                });
                Log.d(TAG, "loadRewardVideoAd|Init");
                // Uses the same Init message name as the reward path.
                nativeAndroid.callExternalInterface("N2J_TT_LoadVideoAd_Init", extraInfo);
            }
        });
    }


    // 不展示广告，直接发送完成、验证与关闭消息
    private void showVideoAd(){
        // Sends Complete, Verify and Close in that order, all with the fixed extraInfo "addPow"
        // instead of any value JS passed when loading; Verify reports rewardVerify false.
        MainActivity.nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Complete", "addPow");
        MainActivity.nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Verify", "{\"rewardVerify\":false,\"extraInfo\":\"addPow\"}");//验证消息
        MainActivity.nativeAndroid.callExternalInterface("N2J_TT_ShowVideoAd_Close", "addPow");//关闭广告
    }



    /**
     * Shows a rendered banner as its own non-focusable window at the bottom centre; any previous
     * banner is removed first, so at most one banner window exists at a time.
     */
    private void showBannerView(View view, float width, float height){
        WindowManager windowManager = getWindowManager();
        try{
            if(null != this.mBannerView){
                this.getWindowManager().removeView(this.mBannerView);
                this.mBannerView = null;
            }

        }catch(Exception ex){
        }

        // Checked after removal, so a banner rendered after J2N_TT_hideBannerAd only clears the
        // old view and adds nothing.
        if(!mBannerShow)
            return;

        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明
        // 设置Window flag
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With START|TOP gravity, x and y below are offsets from the top-left corner of the
        // screen.
        wmParams.gravity = Gravity.START | Gravity.TOP;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // 设置悬浮窗口位置与长宽，底部居中
        wmParams.x = (screenWidth - (int)width) / 2;
        // For a 1080x2340 screen and a 600x150 banner, x = (1080-600)/2 = 240 and y = 2340-150 =
        // 2190, so the banner is centred and its bottom edge meets the screen bottom.
        wmParams.y = (screenHeight - (int)height);
        wmParams.width = (int)width;
        wmParams.height = (int)height;

        windowManager.addView(view, wmParams);
        // Recorded only after addView succeeds, so a throwing addView leaves mBannerView null.
        this.mBannerView = view;

    }

    /**
     * Converts the pixel size from JS with BbgUtils.px2dp for setExpressViewAcceptedSize, whose
     * unit the comment below gives as dp, requests one express banner, and on load binds listeners
     * and renders the first ad; showing happens later in onRenderSuccess.
     */
    private void loadBannerAd(int width,int height) {
        double dpWidth = BbgUtils.px2dp(this, width);
        double dpHeight = BbgUtils.px2dp(this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.CSJ_SDK_BANNER_CODE)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize((float)dpWidth, (float)dpHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响模板广告的size
                .build();

        // Load errors are ignored, so JS gets no message when a banner fails to load.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result ends quietly with nothing shown.
                if (ads == null || ads.size() == 0){
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });

    }

    /**
     * Attaches the render listener that puts the banner on screen and, for the interaction type
     * checked below, a download listener.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            // The SDK reports the rendered size in dp; it is converted back with BbgUtils.dp2px
            // because the window layout in showBannerView works in pixels.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //广告渲染成功，返回view的宽高 单位 dp
                MainActivity.this.showBannerView(view, BbgUtils.dp2px(MainActivity.this, width), BbgUtils.dp2px(MainActivity.this, height));
            }
        });
        // 仅下载类广告需要下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only sets the shared flag and sends nothing to JS.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
   }

    /**
     * Null until initDeviceInfo runs, and set to an empty string if that method throws.
     */
    private String mDeviceID = null;//设备ID

    /**
     * Reads the stored ID first and asks GetDeviceId only when none is stored, so the same ID is
     * returned across launches once it has been saved.
     */
    private void initDeviceInfo() {
        try {
            //获取持久化存储的设备ID
            SharedPreferences sharedPref = getSharedPreferences("BZ_DEVICE_INFO", Context.MODE_PRIVATE);
            String deviceID = sharedPref.getString("deviceID", null);
            // An empty stored value counts as missing, the same as no value.
            if (deviceID == null || deviceID.isEmpty()) {
                // 获取设备ID
                deviceID = GetDeviceId.getDeviceId(this);
            }
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("deviceID", deviceID);
            // The ID is written back on every launch; commit writes synchronously, so the value is
            // on disk before onCreate goes on.
            editor.commit();
            this.mDeviceID = deviceID;
            Log.d(TAG,"initDeviceInfo|success:"+deviceID);
        }catch(Exception ex){
            Log.d(TAG,"initDeviceInfo|err:");
            this.mDeviceID = "";
        }

    }

    private void regInterfaceDevice() {
        // Ignores the payload and replies with the screen size in pixels, e.g.
        // {"width":1080,"height":2340}.
        nativeAndroid.setExternalInterface("J2N_SCREEN_INFO", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                WindowManager windowManager = getWindowManager();
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;
                Log.d(TAG, "J2N_SCREEN_INFO:"+MainActivity.this.mDeviceID);
                JSONObject jsonReply = new JSONObject();
                try {
                    jsonReply.put("width", screenWidth);
                    jsonReply.put("height", screenHeight);
                    nativeAndroid.callExternalInterface("N2J_SCREEN_INFO", jsonReply.toString());
                }catch (Exception ex){
                    nativeAndroid.callExternalInterface("N2J_SCREEN_INFO", jsonReply.toString());
                }
            }
        });

        // Replies with deviceID, channelID and packageID; deviceID is the empty string when
        // initDeviceInfo failed.
        nativeAndroid.setExternalInterface("J2N_DEVICE_ID", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                Log.d(TAG, "J2N_DEVICE_ID:"+MainActivity.this.mDeviceID);
                JSONObject jsonReply = new JSONObject();
                try {
                    jsonReply.put("deviceID", MainActivity.this.mDeviceID);
                    jsonReply.put("channelID", AppConfig.BBG_CHANNEL_ID);
                    jsonReply.put("packageID", AppConfig.BBG_PACKAGE_ID);
                    nativeAndroid.callExternalInterface("N2J_DEVICE_ID", jsonReply.toString());
                }catch (Exception ex){
                    nativeAndroid.callExternalInterface("N2J_DEVICE_ID", jsonReply.toString());
                }
            }
        });

        nativeAndroid.setExternalInterface("J2N_DEVICE_Vibrator", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                Log.d(TAG, "J2N_DEVICE_Vibrator:"+message);
                // The payload is the duration in milliseconds as decimal text, e.g. "200" vibrates
                // for 200 ms; text that is not an integer makes Integer.valueOf throw
                // NumberFormatException, which this callback does not catch.
                int milliseconds = Integer.valueOf(message);
                Vibrator vibrator = (Vibrator) MainActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(milliseconds);
            }
        });

        // 渠道信息
        nativeAndroid.setExternalInterface("J2N_CHANNEL_INFO", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "J2N_CHANNEL_INFO:"+message);

                // 返回信息
                JSONObject jsonReply = new JSONObject();
                try {
                    // Putting null removes a key in this JSON library, so these two lines leave
                    // the object empty before the real values are set below; the keys are spelled
                    // channelId and packageId, unlike the J2N_DEVICE_ID reply.
                    jsonReply.put("channelId", null);
                    jsonReply.put("packageId", null);
                    jsonReply.put("channelId", AppConfig.BBG_CHANNEL_ID);
                    jsonReply.put("packageId", AppConfig.BBG_PACKAGE_ID);
                    nativeAndroid.callExternalInterface("N2J_CHANNEL_INFO", jsonReply.toString());
                }catch (Exception ex){
                    nativeAndroid.callExternalInterface("N2J_CHANNEL_INFO", jsonReply.toString());
                }
            }
        });
    }

    /**
     * Sets the maximum before the progress so the new value is measured against the new range;
     * does nothing when the hot-update layout was never set, and ignores failures from
     * setProgress.
     */
    private void refreshProgressBar(Integer maxNum , Integer progressVal){
        if(null != this.mProgressBar){
            this.mProgressBar.setMax(maxNum);
            try{
                this.mProgressBar.setProgress(progressVal);
            } catch(Exception ex){

            }
        }
    }

    /**
     * The hot-update layout views; they are found only when FLAG_HOTUPDATE is on.
     */
    private TextView mMsgText = null;
    private ProgressBar mProgressBar = null;
    /**
     * Shows the hot-update layout, feeds update progress and messages into it, and starts the game
     * once the update succeeds or fails; with the flag off it starts the game at once.
     */
    private void initHotUpdate() {
        if(!AppConfig.FLAG_HOTUPDATE){
            this.onHotUpdateEnd();
            return;
        }

        // Aria is initialized before HotUpdate is set up.
        Aria.init(this);
        this.setContentView(R.layout.activity_hotupdate);
        this.mProgressBar = findViewById(R.id.progressBar);
        this.mMsgText = findViewById(R.id.msgText);
        HotUpdate.initHotUpdate(this, new HotUpdateCallback() {
            @Override
            public void onProgress(Integer maxNum , Integer progressVal) {
                // Progress and message callbacks post their UI changes with runOnUiThread, since
                // views may only be changed on the UI thread.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.refreshProgressBar(maxNum, progressVal);
                    }
                });
            }

            @Override
            public void onMsg(String msg) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.mMsgText.setText(msg);
                    }
                });
            }

            @Override
            public void onSuccess() {
                // Success and failure both end in onHotUpdateEnd, so the game starts either way.
                MainActivity.this.onHotUpdateEnd();
            }

            // A failed update starts the game with the files it already has.
            @Override
            public void onFail() {
                MainActivity.this.onHotUpdateEnd();
            }
        });

        // Started only after the callback is registered, so no progress or result is missed.
        HotUpdate.startHotUpdate();
    }

    /**
     * Posts initEgret to the UI thread, because the success and failure callbacks may arrive on
     * another thread and initEgret sets the content view.
     */
    private void onHotUpdateEnd(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.initEgret();
            }
        });

    }

    /**
     * Registers J2N_WX_AUTH, which starts WXEntryActivity with a login request; any exception is
     * logged and JS gets no reply from this handler.
     */
    private void regInterfaceWx() {

        if(!AppConfig.FLAG_WX_SDK){
            return;
        }

        //微信登录授权
        nativeAndroid.setExternalInterface("J2N_WX_AUTH", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                try {
                    Log.d(TAG, "J2N_WX_AUTH|msg:"+message);

                    Intent it = new Intent(MainActivity.getInstance(), WXEntryActivity.class);
                    // The extra uses ReqWxLogin as both its key and its value.
                    it.putExtra(WXEntryActivity.ReqWxLogin, WXEntryActivity.ReqWxLogin);
                    MainActivity.getInstance().startActivity(it);
                }catch (Exception ex){
                    Log.d(TAG, "J2N_WX_AUTH|err:"+ex.getMessage());
                }
            }
        });

    }

    /**
     * Lets other classes send a message to JS; the player must already exist, meaning initEgret
     * has run, or this call throws NullPointerException.
     */
    public static void sendN2JMsg(String key,String msg){
        Log.d(TAG, "sendN2JMsg|"+key+"|"+msg);
        MainActivity.nativeAndroid.callExternalInterface(key, msg);
    }

    /**
     * Lets other classes register a J2N handler, under the same precondition that initEgret has
     * created the player.
     */
    public static void regJ2NMsg(String key, INativePlayer.INativeInterface callBack){

        nativeAndroid.setExternalInterface(key, callBack);

    }

    /**
     * mPlusXSdkInitFlag becomes true only in Lgame.init's success callback; mPlusXUserCode is set
     * on a successful J2N_PLUSX_AUTH login and read by the createRole report.
     */
    private boolean mPlusXSdkInitFlag = false;
    private String mPlusXUserCode = null;
    /**
     * Configures PlusX before Lgame.onCreate, registers the account-switch listener and runs a
     * real-name check whose result is only logged.
     */
    private void initPlusXSdk() {
        if(!AppConfig.FLAG_PLUSX_SDK){
            return;
        }

        // 禁止显示欢迎界面
        Lgame.setWelcome(false);
        // 关闭账号切换按钮
        Lgame.closeChangeAccount(true);

        Lgame.onCreate(this);

        // 注册切换账号回调接口
        Lgame.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object obj) {
                super.onLogout(obj);
                // Only the exact string "logout" starts a fresh login.
                if("logout".equals((String)obj)){
                    // This re-login only logs its result. It does not notify JS or update
                    // mPlusXUserCode.
                    Lgame.login(MainActivity.this, new LoginListener() {
                        @Override
                        public void loginSuccess(Object obj) {
                            if (obj != null) {
                                LoginMessageInfo loginMessageInfo = (LoginMessageInfo) obj;
                                String userName = loginMessageInfo.getUserName();
                                Log.i("ll", "登录结果" + userName + "|uid:" + loginMessageInfo.getUserCode());
                            }
                        }

                        @Override
                        public void fail(String err) {

                        }
                    });
                }
            }
        });

        // Both outcomes are only logged, and no game state depends on the result.
        Lgame.isReal(this, new IRealNameCallback() {
            @Override
            public void notRealName(String userCode) {
                Log.i("实名制", "notRealName: " + "未实名制 , userCode = " + userCode);
            }

            @Override
            public void realName(String userCode, int adult) {
                Log.i("实名制", "realName: " + "已实名制 , userCode = " + userCode + "\nadult = " +
                        adult);
            }
        });
    }

    private void regInterfacePlusX() {

        if(!AppConfig.FLAG_PLUSX_SDK){
            return;
        }
        //初始化游戏
        nativeAndroid.setExternalInterface("J2N_PLUSX_TRY_INIT", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                // Once init has succeeded, later requests are answered {"success":true} at once;
                // the flag is set only on success, so a request made while an earlier init is
                // still pending starts Lgame.init again.
                if(mPlusXSdkInitFlag){
                    nativeAndroid.callExternalInterface("N2J_PLUSX_TRY_INIT","{\"success\":true}");
                }else{
                    String gameID = AppConfig.PLUSX_SDK_GAME_ID;
                    String privateKey = AppConfig.PLUSX_SDK_GAME_KEY;
                    Lgame.init(MainActivity.this, gameID, privateKey, new InitListener() {
                        @Override
                        public void initSuccess(String s) {
                            mPlusXSdkInitFlag = true;
                            // The payment callback is registered only after a successful init, and
                            // its body is empty.
                            Lgame.setPaymentCallback(new IPaymentCallback() {
                                @Override
                                public void paySuccess(String s) {
                                }
                            });
                            nativeAndroid.callExternalInterface("N2J_PLUSX_TRY_INIT","{\"success\":true}");
                        }

                        @Override
                        public void fail(String s) {
                            nativeAndroid.callExternalInterface("N2J_PLUSX_TRY_INIT","{\"success\":false}");
                        }
                    });
                }
            }
        });

        nativeAndroid.setExternalInterface("J2N_PLUSX_AUTH", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                Log.d(TAG, "J2N_PLUSX_AUTH|msg:"+message);

                Lgame.login(MainActivity.this, new LoginListener() {
                    @Override
                    public void loginSuccess(Object obj) {
                        // A null login result sends nothing to JS.
                        if (obj != null) {
                            LoginMessageInfo loginMessageInfo = (LoginMessageInfo) obj;
                            String userName = loginMessageInfo.getUserName();
                            Log.i("ll", "登录结果" + userName + "|uid:" + loginMessageInfo.getUserCode());
                            JSONObject jsonReply = new JSONObject();
                            try {
                                jsonReply.put("userCode", loginMessageInfo.getUserCode());
                                jsonReply.put("channelID", AppConfig.BBG_CHANNEL_ID);
                                jsonReply.put("packageID", AppConfig.BBG_PACKAGE_ID);
                                // The reply to JS goes out before the user code is stored and the
                                // enterServer data is reported, so a failure in that report does
                                // not hold back the reply.
                                nativeAndroid.callExternalInterface("N2J_PLUSX_AUTH", jsonReply.toString());

                                MainActivity.this.mPlusXUserCode = loginMessageInfo.getUserCode();

                                // 上报外部用户信息
                                ExtraDataInfo info = new ExtraDataInfo();
                                info.setScene_Id("enterServer");         // 进入游戏必须为enterServer,重要,切勿更换
                                info.setProcessId("0");                  // 主线关卡编号、副本关卡编号、当前节点(没有填0)
                                info.setRoleId("1");                     // 角色ID(名称不是ID)
                                info.setRoleTime(System.currentTimeMillis() + "");                  //  角色创建时间(获取当前系统时间)
                                info.setRoleName("0");                   //  角色名称(为空填0,下同)
                                info.setLevel("0");                      //  用户等级(为空填0)
                                info.setServerId("1");                   //  分区ID
                                info.setServerName("默认服务器");         //  分区名称
                                info.setBalance("0");                    //  用户拥有的货币(为空填0)
                                info.setVip("0");                        //  vip等级(为空0)
                                info.setCurrency("0");                   //  用户拥有的货币(为空填0)
                                info.setPower("666");                    //  战斗力(为空填0)
                                info.setUserCode(loginMessageInfo.getUserCode());

                                Lgame.setExtraData(MainActivity.this, info);
                            }catch (Exception ex){
                                LLog.e("同步角色信息失败!");
                            }
                        }
                    }

                    @Override
                    public void fail(String err) {
                        // A failed login shows a toast and sends no N2J_PLUSX_AUTH reply to JS.
                        Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        LLog.e("登录失败！！");
                    }
                });
            }
        });

        // Reports a createRole event with the same fixed fields as the enterServer report; the
        // user code comes from the last successful J2N_PLUSX_AUTH login and is null if none has
        // happened yet. The payload is ignored.
        nativeAndroid.setExternalInterface("J2N_PLUSX_CREATEROLE", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                Log.d(TAG, "J2N_PLUSX_CREATEROLE|上报用户信息");
                ExtraDataInfo info = new ExtraDataInfo();
                info.setScene_Id("createRole");
                info.setProcessId("0");                  // 主线关卡编号、副本关卡编号、当前节点(没有填0)
                info.setRoleId("1");                     // 角色ID(名称不是ID)
                info.setRoleTime(System.currentTimeMillis() + "");                  //  角色创建时间(获取当前系统时间)
                info.setRoleName("0");                   //  角色名称(为空填0,下同)
                info.setLevel("0");                      //  用户等级(为空填0)
                info.setServerId("1");                   //  分区ID
                info.setServerName("默认服务器");         //  分区名称
                info.setBalance("0");                    //  用户拥有的货币(为空填0)
                info.setVip("0");                        //  vip等级(为空0)
                info.setCurrency("0");                   //  用户拥有的货币(为空填0)
                info.setPower("666");                    //  战斗力(为空填0)
                info.setUserCode(MainActivity.this.mPlusXUserCode);

                Lgame.setExtraData(MainActivity.this, info);
            }
        });

    }

    /**
     * Creates the WX API object with the configured app ID and registers that same ID; the
     * returned object is not kept.
     */
    private void initWxSdk() {
        if(!AppConfig.FLAG_WX_SDK){
            return;
        }
        WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, false).registerApp(AppConfig.WX_APP_ID);
    }

}
