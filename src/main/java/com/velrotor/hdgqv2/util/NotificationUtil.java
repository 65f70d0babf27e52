/*
 * Builds a notification for background location. On Android O and above it first registers one
 * channel, named by the package, using light and badge options from the JSON. It then sets the
 * title, text, app icon and a tap intent that opens PandoraEntryActivity. The manager and the
 * created flag are static, so the channel options apply only on the first call per process. The
 * two getters supply defaults for absent keys or a null JSON.
 */
package com.velrotor.hdgqv2.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.PandoraEntryActivity;

/**
 * 定位通知辅助工具
 */
public class NotificationUtil {
    // 通知id
    public final static int NOTIFY_ID = 2024;
    private final static String NOTIFICATION_CHANNEL_NAME = "AMapBackgroundLocation";
    private static NotificationManager notificationManager = null;
    /**
     * Set after the first successful channel creation; later calls skip creation and reuse the
     * same channel id.
     */
    private static boolean isCreatedChannel = false;

    /**
     * 构建通知，失败时返回null
     */
    public static Notification buildNotification(Context context, JSONObject json) {
        // Stays null if any step below throws, which callers see as failure.
        Notification notification = null;
        try {
            Notification.Builder builder = null;
            Context ctx = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android O及以上需要通过通知渠道创建通知
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) ctx
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                }
                // The channel id is the package name, so all notifications built here share one
                // channel.
                String channelId = ctx.getPackageName();
                if(!isCreatedChannel){
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.enableLights(getBooleanValue(json,"enableLights",true));//是否开启通知指示灯
                    // An unparsable color string makes parseColor throw; the outer catch then
                    // returns null.
                    notificationChannel.setLightColor(Color.parseColor(getString(json,"lightColor","#0000FF")));//指示灯颜色
                    notificationChannel.setShowBadge(getBooleanValue(json,"showBadge",true));//是否在桌面图标上显示角标
                    notificationManager.createNotificationChannel(notificationChannel);
                    isCreatedChannel = true;
                }
                builder = new Notification.Builder(ctx.getApplicationContext(), channelId);
            } else {
                // The builder before O takes no channel.
                builder = new Notification.Builder(context.getApplicationContext());
            }

            String appName = "应用";
            // Zero is kept if the package lookup fails.
            int iconId = 0;
            try{
                //获取应用icon
                PackageManager packageManager = ctx.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
                iconId = packageInfo.applicationInfo.icon;
                //获取应用名称
                int labelRes = packageInfo.applicationInfo.labelRes;//应用名称对应的资源ID
                // If the label is a raw string, labelRes is 0 and getString throws, so appName
                // keeps its default.
                appName = ctx.getResources().getString(labelRes);
            }catch (Exception e) {
                e.printStackTrace();
            }
            // The title defaults to the app name resolved above when the JSON has no contentTitle.
            String contentTitle = getString(json,"contentTitle",appName);
            String contentText = getString(json,"contentText","正在后台运行");

            builder.setSmallIcon(iconId)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setWhen(System.currentTimeMillis());
            Intent nfIntent = new Intent(context, PandoraEntryActivity.class); //点击跳转到主界面
            // Uses request code 0 and no extras; FLAG_IMMUTABLE is set from M upward, otherwise
            // the flags are 0.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, nfIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0)); // 设置PendingIntent

            notification = builder.build(); // 获取构建好的Notification
        } catch (Exception e){
            e.printStackTrace();
        }
        return notification;
    }

    /**
     * 获取应用名称，失败时返回空字符串
     */
    public static String getAppName(Context context) {
        // An empty string is returned when the lookup or label resolution fails, for example a
        // raw-string label with labelRes 0.
        String applicationName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;//应用名称对应的资源ID
            applicationName = context.getResources().getString(labelRes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return applicationName;
    }

    /**
     * 获取参数设置的布尔值，没有设置则取默认值
     */
    public static boolean getBooleanValue(JSONObject json, String key, boolean def){
        // A present key with a null value does not fall back to def; fastjson getBooleanValue then
        // yields false.
        if(json!=null && json.containsKey(key)){
            return json.getBooleanValue(key);
        }
        return def;
    }

    /**
     * 获取参数设置的字符串值，没有设置则取默认值
     */
    public static String getString(JSONObject json, String key, String def){
        // Likewise, a present key with a null value returns null, not def.
        if(json!=null && json.containsKey(key)){
            return json.getString(key);
        }
        return def;
    }
}
