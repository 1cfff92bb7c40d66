/*
 * Drives each JS handler of MainActivity under Robolectric with hot update switched off. call
 * notes how many replies the engine had already sent to JS and makes the call through
 * StartApp.callFromJS. It returns only the replies added since, so each assertion sees just that
 * call's output. Handlers that answer nothing are judged by logs, counted with logCount by tag and
 * message prefix. AppConfig fields are static, so those a test changes are put back afterwards for
 * the other test classes.
 */
package com.drarotia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each JS handler that MainActivity registers, called the way the game's side calls it. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * Kept so the blank key set in plusXInitFailsWithoutAGameKey can be undone after each test.
     */
    private final String gameKey = AppConfig.PLUSX_SDK_GAME_KEY;
    private MainActivity activity;

    @Before
    public void startWithoutHotUpdate() {
        // Static, so it is set before launch and put back in restoreConfig.
        AppConfig.FLAG_HOTUPDATE = false;
        activity = StartApp.launch();
    }

    @After
    public void restoreConfig() {
        AppConfig.FLAG_HOTUPDATE = true;
        AppConfig.PLUSX_SDK_GAME_KEY = gameKey;
    }

    private List<String> call(String name, String message) {
        // The list size before the call marks where this call's replies begin.
        int before = StartApp.engine().callsToJS.size();
        // Fails the test when no handler takes the name.
        assertTrue(name, StartApp.callFromJS(name, message));
        List<String> replies = StartApp.engine().callsToJS;
        // A copy, since the engine's list keeps growing with later calls.
        return new ArrayList<>(replies.subList(before, replies.size()));
    }

    private static int logCount(String tag, String prefix) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) count++;
        }
        return count;
    }

    @Test
    public void echoScreenChannelAndDeviceAnswer() throws Exception {
        // sendToNative echoes its message back; the four @ handlers only log, so they add no
        // reply.
        assertEquals(Arrays.asList("sendToJS Native get message: hi"), call("sendToNative", "hi"));
        for (String logOnly : new String[] {"@onState", "@onError", "@onJSError", "@egretGameStarted"}) {
            assertEquals(0, call(logOnly, "x").size());
        }
        // 320 by 470 is the size of Robolectric's default screen.
        assertEquals(Arrays.asList("N2J_SCREEN_INFO {\"width\":320,\"height\":470}"), call("J2N_SCREEN_INFO", ""));
        // substring drops the reply name and its space, leaving the JSON body.
        JSONObject channel = new JSONObject(call("J2N_CHANNEL_INFO", "").get(0).substring("N2J_CHANNEL_INFO ".length()));
        assertEquals(AppConfig.BBG_CHANNEL_ID, channel.getString("channelId"));
        assertEquals(AppConfig.BBG_PACKAGE_ID, channel.getString("packageId"));

        JSONObject device = new JSONObject(call("J2N_DEVICE_ID", "").get(0).substring("N2J_DEVICE_ID ".length()));
        assertFalse(device.getString("deviceID").isEmpty());
        assertEquals(AppConfig.BBG_CHANNEL_ID, device.getString("channelID"));
        assertEquals(AppConfig.BBG_PACKAGE_ID, device.getString("packageID"));
        // After a second launch, J2N_DEVICE_ID must report the same deviceID as before.
        StartApp.launch();
        JSONObject again = new JSONObject(call("J2N_DEVICE_ID", "").get(0).substring("N2J_DEVICE_ID ".length()));
        assertEquals(device.getString("deviceID"), again.getString("deviceID"));
    }

    @Test
    public void vibratorRunsForTheGivenMilliseconds() {
        // The message is the vibration length in milliseconds, given as text.
        call("J2N_DEVICE_Vibrator", "150");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(150, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void videoAdLoadsThenShowReportsCompleteVerifyClose() {
        // A load with a userId answers start, init and cached, in that order, each carrying the
        // extraInfo.
        assertEquals(Arrays.asList("N2J_TT_LoadVideoAd_Start addPow", "N2J_TT_LoadVideoAd_Init addPow",
                "N2J_TT_LoadVideoAd_Cached addPow"),
                call("J2N_TT_LoadVideoAd", "{\"userId\":\"player-1\",\"extraInfo\":\"addPow\"}"));
        // Without a userId the load sends nothing and logs one error instead.
        assertEquals(0, call("J2N_TT_LoadVideoAd", "{\"extraInfo\":\"addPow\"}").size());
        assertEquals(1, logCount("MainActivity", "J2N_TT_LoadVideoAd|err:"));

        // Showing answers complete, then verify with rewardVerify false, then close.
        assertEquals(Arrays.asList("N2J_TT_ShowVideoAd_Complete addPow",
                "N2J_TT_ShowVideoAd_Verify {\"rewardVerify\":false,\"extraInfo\":\"addPow\"}",
                "N2J_TT_ShowVideoAd_Close addPow"), call("J2N_TT_ShowVideoAd", ""));
    }

    @Test
    public void bannerShowsCentredAtTheBottomUntilHidden() {
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(activity.getWindowManager());
        // The views present before the call let the test find the banner's single new view.
        List<View> before = new ArrayList<>(windows.getViews());
        call("J2N_TT_showBannerAd", "{\"width\":600,\"height\":150}");
        List<View> added = new ArrayList<>(windows.getViews());
        added.removeAll(before);
        assertEquals(1, added.size());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) added.get(0).getLayoutParams();
        assertEquals(600, params.width);
        assertEquals(150, params.height);
        // Centred horizontally, x is (320 - 600) / 2 = -140; at the bottom, y is 470 - 150 = 320.
        assertEquals((320 - 600) / 2, params.x);
        assertEquals(470 - 150, params.y);

        call("J2N_TT_hideBannerAd", "");
        // Hiding removes that same view from the window manager.
        assertFalse(windows.getViews().contains(added.get(0)));

        // A hide that comes while the banner is still loading: no banner appears.
        StartApp.engine().callFromJS("J2N_TT_showBannerAd", "{\"width\":600,\"height\":150}");
        // The show above went straight to the engine without idling, so its load is still pending
        // when this hide arrives.
        call("J2N_TT_hideBannerAd", "");
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the window list must equal the one from before any banner.
        assertEquals(before, windows.getViews());
    }

    @Test
    public void plusXInitsOnceThenLogsInAndReportsRoles() throws Exception {
        // Before init, auth sends no reply and shows a failure toast.
        assertEquals(0, call("J2N_PLUSX_AUTH", "").size());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        assertEquals(Arrays.asList("N2J_PLUSX_TRY_INIT {\"success\":true}"), call("J2N_PLUSX_TRY_INIT", ""));
        // A second init answers the same, but init is logged once, so the SDK is set up only on
        // the first call.
        assertEquals(Arrays.asList("N2J_PLUSX_TRY_INIT {\"success\":true}"), call("J2N_PLUSX_TRY_INIT", ""));
        assertEquals(1, logCount("Lgame", "init|"));

        // Login replies once with a userCode and the channel ids and reports an enterServer scene
        // through setExtraData.
        List<String> auth = call("J2N_PLUSX_AUTH", "");
        assertEquals(1, auth.size());
        JSONObject login = new JSONObject(auth.get(0).substring("N2J_PLUSX_AUTH ".length()));
        String userCode = login.getString("userCode");
        assertEquals(AppConfig.BBG_CHANNEL_ID, login.getString("channelID"));
        assertEquals(AppConfig.BBG_PACKAGE_ID, login.getString("packageID"));
        assertEquals(1, logCount("Lgame", "setExtraData|ExtraDataInfo{scene_Id=enterServer"));

        // Creating a role sends no reply; its report is the last Lgame log line and carries the
        // login's userCode.
        assertEquals(0, call("J2N_PLUSX_CREATEROLE", "").size());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Lgame");
        String createRole = logs.get(logs.size() - 1).msg;
        assertTrue(createRole, createRole.startsWith("setExtraData|ExtraDataInfo{scene_Id=createRole"));
        assertTrue(createRole, createRole.contains("userCode=" + userCode));
    }

    @Test
    public void plusXInitFailsWithoutAGameKey() {
        // A blank key makes init answer success false.
        AppConfig.PLUSX_SDK_GAME_KEY = "";
        assertEquals(Arrays.asList("N2J_PLUSX_TRY_INIT {\"success\":false}"), call("J2N_PLUSX_TRY_INIT", ""));
    }

    @Test
    public void wxAuthAnswersWithWeChatsCode() throws Exception {
        // The handler starts WXEntryActivity, and StartApp.callFromJS builds each started
        // activity, so WeChat's answer comes back within this call.
        List<String> replies = call("J2N_WX_AUTH", "");
        assertEquals(1, replies.size());
        assertTrue(replies.get(0), replies.get(0).startsWith("N2J_WX_AUTH "));
        JSONObject answer = new JSONObject(replies.get(0).substring("N2J_WX_AUTH ".length()));
        assertEquals(0, answer.getInt("errCode"));
        assertNotEquals("", answer.getString("code"));
        // The WXAPI log line shows that the auth request went out with the app id and the
        // snsapi_userinfo scope.
        assertEquals(1, logCount("WXAPI", "sendReq|" + AppConfig.WX_APP_ID + "|scope:snsapi_userinfo"));
    }

    @Test
    public void lifecycleReachesPlayerAnalyticsAndChannelSdk() {
        // A fresh activity; the log is cleared first so only this pause and resume are counted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLog.clear();
        controller.pause().resume();
        // Each pause and resume must reach the engine, analytics and the channel SDK exactly once.
        for (String[] tagAndStep : new String[][] {{"EgretNativeAndroid", "pause"}, {"EgretNativeAndroid", "resume"},
                {"MobclickAgent", "onPause|"}, {"MobclickAgent", "onResume|"}, {"Lgame", "onPause"}, {"Lgame", "onResume"}}) {
            assertEquals(tagAndStep[1], 1, logCount(tagAndStep[0], tagAndStep[1]));
        }
        // A back press must make the engine exit the game once.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, logCount("EgretNativeAndroid", "exitGame"));
    }
}
