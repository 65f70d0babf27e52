/*
 * Robolectric tests that read the app's merged manifest and resources to check three things: the
 * launcher entry screen, the two WeChat callback screens, and NotificationUtil's notification and
 * option helpers. All tests share one application context. Their only cross-test state is the
 * notification channel, which stays for the rest of the process once created.
 */
package com.app.shangma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.alibaba.fastjson.JSONObject;
import com.app.shangma.wxapi.WXEntryActivity;
import com.app.shangma.wxapi.WXPayEntryActivity;
import com.velrotor.hdgqv2.util.NotificationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.PandoraEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit makes a new instance for each test, so this field is read again per test from the
     * Robolectric application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the exported flag as the manifest declares it; an undeclared activity makes
     * getActivityInfo throw NameNotFoundException, which fails the calling test.
     */
    private boolean exported(String name) throws Exception {
        return context.getPackageManager()
                .getActivityInfo(new ComponentName(context.getPackageName(), name), 0).exported;
    }

    @Test
    public void launcherOpensTheMainScreen() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(PandoraEntryActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so a false isFinishing means the entry screen
        // stays open instead of closing itself at once.
        assertFalse(Robolectric.buildActivity(PandoraEntryActivity.class, launch).setup().get().isFinishing());
    }

    @Test
    public void weChatResultOpensAndCloses() throws Exception {
        assertTrue(exported("com.app.shangma.wxapi.WXEntryActivity"));
        // Exported is needed so another app's process can start this screen; it must also finish
        // during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void weChatPayResultAnswersUnpaidAndCloses() throws Exception {
        assertTrue(exported("com.app.shangma.wxapi.WXPayEntryActivity"));
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(pay.isFinishing());
        // The result code is read from the shadow after setup, so it must be set before the
        // activity finishes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    /** The channel is made once per process, so every build call lies in this one test. */
    @Test
    public void buildsTheLocationNotificationOnThePackageChannel() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String id = context.getPackageName();
        // The test expects an unparseable lightColor to give null before any channel exists, as
        // the next assertion checks.
        assertNull(NotificationUtil.buildNotification(context, JSONObject.parseObject("{lightColor:'blue-ish'}")));
        assertNull(manager.getNotificationChannel(id));

        Notification n = NotificationUtil.buildNotification(context, JSONObject.parseObject(
                "{enableLights:false,lightColor:'#FF0000',showBadge:false,contentTitle:'Tracking',contentText:'On'}"));
        // The channel id is the package name, so all calls share one channel.
        assertEquals(id, n.getChannelId());
        assertEquals("Tracking", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("On", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
        assertEquals(PandoraEntryActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // The content intent must be immutable and must open PandoraEntryActivity.
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        NotificationChannel channel = manager.getNotificationChannel(id);
        assertFalse(channel.shouldShowLights());
        // "#FF0000" parses to the same int as Color.RED, so the channel takes the parsed colour.
        assertEquals(Color.RED, channel.getLightColor());
        assertFalse(channel.canShowBadge());

        n = NotificationUtil.buildNotification(context, JSONObject.parseObject(
                "{enableLights:true,lightColor:'#00FF00',showBadge:true,contentTitle:'Again'}"));
        assertEquals("Again", n.extras.getString(Notification.EXTRA_TITLE));
        // The second call passes different lights, colour and badge values, yet the channel stays
        // equal to the first one, so only the first call's settings last.
        assertEquals(channel, manager.getNotificationChannel(id));

        // A null options object falls back to the app label as title and a fixed default text.
        n = NotificationUtil.buildNotification(context, null);
        assertEquals("Shangma", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("正在后台运行", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void appNameIsTheManifestLabel() {
        assertEquals("Shangma", NotificationUtil.getAppName(context));
    }

    @Test
    public void optionsFallBackToTheirDefaults() {
        JSONObject json = JSONObject.parseObject("{on:true,title:'T',unset:null}");
        assertTrue(NotificationUtil.getBooleanValue(json, "on", false));
        assertTrue(NotificationUtil.getBooleanValue(json, "absent", true));
        assertTrue(NotificationUtil.getBooleanValue(null, "on", true));
        // Defaults apply only to a null object or an absent key; a key present with null gives
        // false here, not the default true.
        assertFalse(NotificationUtil.getBooleanValue(json, "unset", true));
        assertEquals("T", NotificationUtil.getString(json, "title", "d"));
        assertEquals("d", NotificationUtil.getString(json, "absent", "d"));
        assertEquals("d", NotificationUtil.getString(null, "title", "d"));
        // Likewise an explicit null string gives null rather than the default "d".
        assertNull(NotificationUtil.getString(json, "unset", "d"));
    }
}
