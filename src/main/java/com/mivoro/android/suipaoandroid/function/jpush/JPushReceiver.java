/*
 * Receives JPush broadcasts and acts on each by its action. A new registration ID is saved and
 * posted as a TextEvent. A received notification is shown in the status bar and may post a device
 * status change. An opened notification starts a screen chosen by the bizType in its JSON extras.
 * onReceive sets up the NotificationManager, the "default" channel and a shared builder once per
 * receiver instance, then dispatches. Both notification paths parse the extras into a JNotifyBean
 * and map its bizType to a ServiceAction, and startTargetActivity picks what to start from the
 * activities AppManager tracks.
 */
package com.mivoro.android.suipaoandroid.function.jpush;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.JPushNotifyActivity;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.activity.OverRunningActivity;
import com.mivoro.android.suipaoandroid.activity.SplashActivity;
import com.mivoro.android.suipaoandroid.baen.JNotifyBean;
import com.mivoro.android.suipaoandroid.event.DeviceStatusEvent;
import com.mivoro.android.suipaoandroid.event.TextEvent;
import com.mivoro.android.suipaoandroid.model.DeviceStatus;
import com.mivoro.android.suipaoandroid.model.ServiceAction;
import com.mivoro.suipao_core.util.AppManager;
import com.mivoro.suipao_core.util.LogUtils;
import com.mivoro.suipao_core.util.ObjectUtils;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * Null until the first onReceive on this instance sets it and creates the channel and the
     * builder; later calls reuse all three.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("------------极光推送-----------:");
        Log.d("JIGUANG", "------------极光推送-----------:: ");
        //拿到系统通知管理器
        if (notificationManager == null) {
            // Must be assigned before createNotificationChannel runs, because that method
            // registers the channel through this field. The builder's channel id "default" matches
            // the channel created there, which API 26 and later need before they show the
            // notification.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //兼容8.0
            createNotificationChannel(context);
            //创建Notification.Builder对象
            notificationBuilder = new NotificationCompat.Builder(context, "default");
        }
        //数据获取
        Bundle bundle = intent.getExtras();
        // A registration broadcast stores the ID read back from JPush under the preference key
        // that JPushTokenUtils.uploadPushToken reads, then posts it as a TextEvent. Custom
        // messages and unknown actions are only logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String registrationID = JPushInterface.getRegistrationID(context);
            JPushTokenUtils.saveRegistrationId(context, registrationID);
            TextEvent.post(registrationID);
            LogUtils.log("JPush用户注册成功:" + registrationID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.log("接受到推送下来的自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.log("接受到推送下来的通知");
            //构造通知栏内容
            showNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.log("用户点击打开了通知");
            //跳转到对应页面
            handleNotificationOpened(context, bundle);
        } else {
            LogUtils.log("Unhandled intent - " + intent.getAction());
        }
    }

    //显示通知
    private void showNotification(Context context, Bundle bundle) {

        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String notificationText = bundle.getString(JPushInterface.EXTRA_ALERT);

        //获取扩展信息
        String extraStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // The status-bar notification is built only when the alert text is non-empty. It always
        // uses id 1, so a new push replaces the one still shown rather than adding a second.
        if (!ObjectUtils.isEmpty(notificationText)) {
            //构建自定义通知栏样式
            notificationBuilder.setContentTitle(title)
                    .setContentText(notificationText)
                    .setContentText(notificationText)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setSmallIcon(R.drawable.aboutour_logo);
            Notification notification = notificationBuilder.build();
            notificationManager.notify(1, notification);
        }
        //用于处理对应消息推送操作，例如提示消息，切换状态
        if (!ObjectUtils.isEmpty(extraStr)) {
            JNotifyBean jNotifyBean = JNotifyBean.objectFromData(extraStr);
            if (!ObjectUtils.isNull(jNotifyBean)) {
                if (ObjectUtils.isNotEmpty(jNotifyBean.getBizType())) {
                    // Null for a bizType that is no ServiceAction constant name.
                    ServiceAction serviceAction = ServiceAction.of(jNotifyBean.getBizType());
                    if (ObjectUtils.isNotNull(serviceAction)) {
                        switch (serviceAction) {
                            case Stop:
                                DeviceStatusEvent.post(DeviceStatus.未使用);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /*
     * 用户点击打开了通知
     * */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        // A tap goes through the same parsing chain as showNotification. Stop opens
        // OverRunningActivity, message opens JPushNotifyActivity, and anything else starts
        // nothing.
        String extraStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
        //用于处理对应消息推送操作，例如提示消息，切换状态
        if (!ObjectUtils.isEmpty(extraStr)) {
            JNotifyBean jNotifyBean = JNotifyBean.objectFromData(extraStr);
            if (!ObjectUtils.isNull(jNotifyBean)) {
                if (ObjectUtils.isNotEmpty(jNotifyBean.getBizType())) {
                    ServiceAction serviceAction = ServiceAction.of(jNotifyBean.getBizType());
                    if (ObjectUtils.isNotNull(serviceAction)) {
                        switch (serviceAction) {
                            case Stop:
                                startTargetActivity(context, OverRunningActivity.class, jNotifyBean);
                                break;
                            case message:
                                startTargetActivity(context, JPushNotifyActivity.class, jNotifyBean);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据bizType跳转到相应的activity
     */
    public void startTargetActivity(Context context, Class<? extends Activity> TargetActivity, JNotifyBean notifyBean) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context here is a receiver's, not an
        // Activity's. The bean rides along under "jNotifyData" whichever activity is started.
        Intent targetIntent = new Intent();
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        targetIntent.putExtra("jNotifyData", notifyBean);
        //app没有打开的页面
        if (AppManager.getInstance().getActivityCount() == 0) {
            targetIntent.setClass(context, SplashActivity.class);
            context.startActivity(targetIntent);
        } else {
            //app进程存在，且主界面存在
            if (ObjectUtils.isNotNull(AppManager.getInstance().getActivity(Main2Activity.class))) {
                ServiceAction serviceAction = ServiceAction.valueOf(notifyBean.getBizType());
                if (ObjectUtils.isNotNull(serviceAction)) {
                    switch (serviceAction) {
                        // Message pushes also carry the bean's app message id as "messageid".
                        case message:
                            targetIntent.putExtra("messageid", notifyBean.getAppMessageId());
                            break;
                        default:
                            break;
                    }
                }
                targetIntent.setClass(context, TargetActivity);
                context.startActivity(targetIntent);
            }
        }
    }

    /*
     * 构建通知方式
     * 兼容Android8.0
     * */
    public void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Channel name";
            String description = "Channel description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // This is the id the builder in onReceive uses. Creating a channel whose id already
            // exists does not add a duplicate.
            NotificationChannel channel = new NotificationChannel("default", name, importance);
            channel.setDescription(description);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
