package com.drarotia.game;

/**
 * The app's switches and settings. The URLs point at this machine, where the start serves the
 * hot-update content; tests point them at their own server.
 */
public class AppConfig {
    // SDK switches
    public static boolean FLAG_HOTUPDATE = true;
    public static boolean FLAG_CSJ_SDK = true;
    public static boolean FLAG_YOUMENG_SDK = true;
    public static boolean FLAG_WX_SDK = true;
    public static boolean FLAG_PLUSX_SDK = true;

    // 穿山甲广告
    public static String CSJ_SDK_APPID = "5000001";
    public static String CSJ_SDK_APPNAME = "drarotia";
    public static String CSJ_SDK_VIDEOAD_CODE = "900000001";
    public static String CSJ_SDK_BANNER_CODE = "900000002";

    // 游戏首页与热更新
    public static String EGRET_BASE_URL = "http://127.0.0.1:18080/game/index.html";
    public static String BBG_HOTUPDATE_BASE_PACKAGE_VER_JSON = "http://127.0.0.1:18080/version.json";
    public static String BBG_HOTUPDATE_BASE_PACKAGE_ROOT = "http://127.0.0.1:18080/";

    // 渠道
    public static String BBG_CHANNEL_ID = "1001";
    public static String BBG_PACKAGE_ID = "2001";

    // PlusX
    public static String PLUSX_SDK_GAME_ID = "3001";
    public static String PLUSX_SDK_GAME_KEY = "drarotia-game-key";

    // 微信
    public static String WX_APP_ID = "wx0000000000000001";
}
