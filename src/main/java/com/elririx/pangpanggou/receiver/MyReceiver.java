/*
 * Turns JPush broadcasts into app notifications, voice cues and in-app signals. onReceive logs
 * registration ids, reports opened notifications back to JPush, and sends both custom messages
 * (type 1) and notifications (type 0) through myStyleNotice. That method runs three steps in
 * order: setCustomNot posts a notification whose tap target depends on the extraMsgType in the
 * "extra" JSON and on login state, getOnlineHelpNotification asks PlayerService for a sound, and
 * processCustomMessage rebroadcasts the raw extra and keeps the pending-grab counter. Each step
 * parses the extra string itself, and login state is the "isLocalNeedLogin" preference equalling
 * "1".
 */
package com.elririx.pangpanggou.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import business.com.balancebusiness.activity.bill.BillCaptainActivity;
import business.com.balancebusiness.activity.reconlication.AccountsReconlicationActivity;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.login.LoginActivity;

import cn.jpush.android.api.JPushInterface;

import com.tallavia.business.ui.MyCarActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.privelio.activity.OrderDetailActivity;
import com.zg.basebiz.event.EventLoginState;
import com.zg.basebiz.ui.ZGWebViewActivity;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.util.LogUtils;
import com.zg.common.util.StringUtils;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.provider.UserInfoServiceImpl;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
@NBSInstrumented
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";
    /**
     * Set by setCustomNot just before it calls backNotice; holds the last computed id for this
     * receiver instance.
     */
    int notificationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        Bundle bundle = intent.getExtras();
        // Every branch below reads the extras, so an intent without them is ignored entirely;
        // actions that match no branch are ignored too.
        if (bundle == null) return;

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtils.d("JPush====[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//透传消息
            LogUtils.d("JPush====[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            // The type flag tells setCustomNot which title and message keys to read; 1 means a
            // custom message.
            myStyleNotice(context, bundle, 1);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//推送消息
            LogUtils.d("JPush====[MyReceiver] 接收到推送下来的通知的自定义消息: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            // 0 marks a JPush notification, which also decides how the notification id is chosen.
            myStyleNotice(context, bundle, 0);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.d("JPush====[MyReceiver] 用户点击打开了通知");
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));

        }
    }

    /**
     * 自定义通知样式  收到信息也会有一个消息弹出
     */
    public void myStyleNotice(Context context, Bundle bundle, int type) {
        // One try covers all three steps in this order, so an exception from an earlier step skips
        // the later ones and is only printed.
        try {
            setCustomNot(context, bundle, type);
            getOnlineHelpNotification(context, bundle);
            processCustomMessage(context, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 抢单待处理数量++
     */
    private void saveGrabNumber() {

        // The counter is stored as an int and starts at 0 when absent; for example, a stored 3 is
        // saved back as 4.
        int number = (int) SharedPreferencesHelper.get("grab_wait_num", 0);

        SharedPreferencesHelper.put("grab_wait_num", ++number);
    }

    /**
     * 解析自定义消息
     */
    private void processCustomMessage(Context context, Bundle extras) {

        extras.getString(JPushInterface.EXTRA_MESSAGE);
        String extra = extras.getString(JPushInterface.EXTRA_EXTRA);

        //发送广播通知系统获得了新消息
        Intent intent = new Intent();
        // The raw extra string, possibly null, goes out in an app-scoped broadcast before any
        // parsing, so listeners get it whatever its message type.
        intent.setAction("com.elririx.driver.pushaction");
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.elririx.driver.pushtype", extra);
        context.sendBroadcast(intent);

        String extramsgtype = "";
        try {
            // A null or non-JSON extra leaves extramsgtype empty, and a missing key also gives an
            // empty string, so no counter increment follows.
            JSONObject extraObj = new JSONObject(extra);
            extramsgtype = extraObj.optString("extraMsgType");

        } catch (Exception e) {
            e.printStackTrace();
        }

        //登录状态下抢单待处理+1     【干线-新确认订单】 【整车-新运单】
        if ("1".equals((String) SharedPreferencesHelper.get("isLocalNeedLogin", ""))) {
            if ("101".equals(extramsgtype) || "117".equals(extramsgtype)) {
                saveGrabNumber();
            }

        } else {
            SharedPreferencesHelper.put("grab_wait_num", 0);//置为0
        }
    }

    /**
     * 收到消息播放声音
     */
    public static void getOnlineHelpNotification(Context context, Bundle bundle) {

        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String extramsgtype = "";
        try {
            // A parse failure leaves extramsgtype empty, which matches no branch below, so no
            // sound is requested.
            JSONObject extraObj = new JSONObject(extra);
            extramsgtype = extraObj.optString("extraMsgType");
            extraObj.optString("sound");

        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 正常模式／勿扰模式／振动模式／静音模式
        int ringerMode = audio.getRingerMode();
        // Silent and vibrate modes never request a sound; the other cases also require the
        // "yuyinbtn" preference, which counts as "openbtn" when unset.
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT://静音模式
            case AudioManager.RINGER_MODE_VIBRATE://振动模式
                break;
            case AudioManager.RINGER_MODE_NORMAL://正常模式
                String yuyinbtn = (String) SharedPreferencesHelper.get("yuyinbtn", "openbtn");
                if (yuyinbtn.equals("openbtn")) {
                    // In normal mode, types 101, 117 and 2222 request sound 1 and types 102 and
                    // 113 request sound 2; for example, "113" sends play=2.
                    if ("101".equals(extramsgtype) || "117".equals(extramsgtype) || "2222".equals(extramsgtype)) {//接受派单 【干线-新确认订单】 【整车-新运单】通知 语音
                        // Restricted to this package; it only takes effect while PlayerService's
                        // inner receiver is registered, which happens in that service's
                        // onStartCommand.
                        Intent media_intent = new Intent(PlayerService.MEDIA_PLAY_ACTION);
                        media_intent.setPackage(context.getPackageName());
                        media_intent.putExtra("play", 1);
                        context.sendBroadcast(media_intent);
                    }
                    if ("102".equals(extramsgtype) || "113".equals(extramsgtype)) {//取消单 【取消运单】 【整车取消订单】
                        Intent media_intent = new Intent(PlayerService.MEDIA_PLAY_ACTION);
                        media_intent.setPackage(context.getPackageName());
                        media_intent.putExtra("play", 2);
                        context.sendBroadcast(media_intent);
                    }
                }
                break;
            // A raw mode value of 3 follows the normal-mode rules, except that "117" requests no
            // sound.
            case 3:
                if (((String) SharedPreferencesHelper.get("yuyinbtn", "openbtn")).equals("openbtn")) {
                    if ("101".equals(extramsgtype) || "2222".equals(extramsgtype)) {
                        Intent media_intent = new Intent(PlayerService.MEDIA_PLAY_ACTION);
                        media_intent.setPackage(context.getPackageName());
                        media_intent.putExtra("play", 1);
                        context.sendBroadcast(media_intent);
                    } else if ("102".equals(extramsgtype) || "113".equals(extramsgtype)) {
                        Intent media_intent = new Intent(PlayerService.MEDIA_PLAY_ACTION);
                        media_intent.setPackage(context.getPackageName());
                        media_intent.putExtra("play", 2);
                        context.sendBroadcast(media_intent);
                    }
                }
                break;
        }
    }

    //显示通知栏
    private void setCustomNot(Context context, Bundle bundle, int type) {

        String title = "";
        String message = "";
        // Type 0 reads the alert and the notification title, and type 1 reads the custom message
        // and its title; any other type leaves both as empty strings.
        if (type == 0) {
            bundle.keySet();
            message = bundle.getString(JPushInterface.EXTRA_ALERT);
            title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        } else if (type == 1) {
            message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            title = bundle.getString(JPushInterface.EXTRA_TITLE);
        }

        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

        JSONObject voiceTypeJson = null;
        try {
            voiceTypeJson = new JSONObject(extra);
        } catch (Exception e) {
            LogUtils.e("推送的extra不是json格式，离了大谱");
        }

        // A null or non-JSON extra, or an empty JSON object, posts no notification at all.
        if (voiceTypeJson == null || voiceTypeJson.length() == 0) {
            return;
        }

        String extramodule = voiceTypeJson.optString("extraModule");
        String extramsgtype = voiceTypeJson.optString("extraMsgType");
        String extrabiddingid = voiceTypeJson.optString("extraBiddingId");
        String extracarrierorderid = voiceTypeJson.optString("extraCarrierOrderId");
        String extraordercode = voiceTypeJson.optString("extraOrderCode");
        voiceTypeJson.optString("sound");
        Class<?> clazz = null;
        Intent intent = new Intent();
        String isLocalNeedLogin = (String) SharedPreferencesHelper.get("isLocalNeedLogin", "");
        // For type 0 the id is JPush's notification id; otherwise the message id is parsed with a
        // fallback of 0, so all unparseable ids share 0 and replace one another.
        if (type == 0) {//状态栏通引起
            notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        } else {
            notificationId = StringUtils.parseInt(bundle.getString(JPushInterface.EXTRA_MSG_ID), 0);
        }

        //如果在登录状态
        if ("1".equals(isLocalNeedLogin)) {
            // For cancel and change types, a blank carrier order id drops the message, because
            // these targets open the order detail with that id.
            if ((extramsgtype.equals("102") || extramsgtype.equals("113") || extramsgtype.equals("103") || extramsgtype.equals("104") || extramsgtype.equals("105"))) {

                if (StringUtils.isBlankStrict(extracarrierorderid)) {//部分通知内容没有运单id，当做不是合法消息
                    return;
                }
            }
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP
            // brings an existing instance forward and removes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            switch (extramsgtype) {
                case "1111"://踢人
                    // The logout runs as soon as the message arrives, not when the user taps; the
                    // notification then opens the login screen.
                    new UserInfoServiceImpl().userLogout();
                    intent.setClass(context, LoginActivity.class);
                    break;
                case "2222":// 接受派单
                case "101":// 【干线】确认订单
                    clazz = MainActivity.class;
                    intent.setClass(context, clazz);
                    break;
                case "117"://接受派单
                    clazz = MainActivity.class;
                    intent.setClass(context, clazz);
                    break;
                case "102":// 【整车订单】取消订单
                case "113":// 【干线】取消订单
                case "103":// 【整车订单】货源信息变更
                case "104":// 【整车订单】车辆调整
                case "105":// 【整车订单】位置变更
                    intent.setClass(context, OrderDetailActivity.class);
                    intent.putExtra("carrierOrderId", extracarrierorderid);
                    break;
                case "106":// 【车辆】黑名单
                case "107":// 【车辆】停用
                    intent.setClass(context, MyCarActivity.class);
                    break;
                case "114":  // 【账单】承运方确认
                    String userroletype = (String) SharedPreferencesHelper.get("userRoleType", "");
                    // Role "2" opens BillCaptainActivity; any other role opens reconciliation with
                    // status "3" and an empty month.
                    if (userroletype.equals("2")) {
                        clazz = BillCaptainActivity.class;
                        intent.setClass(context, clazz);
                    } else {
                        clazz = AccountsReconlicationActivity.class;
                        intent.setClass(context, clazz);
                        intent.putExtra("status", "3");
                        intent.putExtra("selectMonth", "");
                    }
                    break;
                case "116":  // 【账单】运营服务费审核成功
                    Log.e("TAG", "业务已废弃");
                    break;
                case "110":  //提现到账
                case "111":  //提现申请成功
                case "112":  //提现申请失败
                case "119":  //企业认证审核被拒绝
                case "115":
                    clazz = MainActivity.class;
                    intent.setClass(context, clazz);
                    break;
                case "120":  // 新增H5、native路径
                    // A non-blank H5 URL takes priority; otherwise module "100" opens main on tab
                    // index 2; otherwise nothing is posted.
                    String noticeContentUrl = voiceTypeJson.optString("extraH5Url");
                    if (StringUtils.isNotBlankStrict(noticeContentUrl)) {
                        intent.setClass(context, ZGWebViewActivity.class);
                        intent.putExtra("noticeContentUrl", noticeContentUrl);
                    } else if ("100".equals(extramodule)) {
                        intent.setClass(context, MainActivity.class);
                        intent.putExtra("main_tab_index", 2);

                    } else {
                        return;
                    }
                    break;
                default:
                    // For any unlisted type, module "2" opens order detail with the carrier order
                    // id, and any other module opens main.
                    if (extramodule.equals("2")) {//货主
                        clazz = OrderDetailActivity.class;
                        intent.setClass(context, clazz);
                        intent.putExtra("carrierOrderId", extracarrierorderid);
                    } else {
                        clazz = MainActivity.class;
                        intent.setClass(context, clazz);
                    }
                    break;
            }
            // Both values go on every logged-in target, including the login screen for "1111".
            intent.putExtra("code", extramsgtype);
            intent.putExtra("extraModule", extramodule);

            backNotice(context, notificationId, title, message, intent);
        } else {//未登录
            // When logged out, a login-state event with 1111 is posted and the tap opens login
            // carrying all five extras, with no flags set on the intent.
            EventBusUtils.post(new EventLoginState(1111));
            intent.setClass(context, LoginActivity.class);

            intent.putExtra("code", extramsgtype);
            intent.putExtra("extraModule", extramodule);
            intent.putExtra("extraBiddingId", extrabiddingid);
            intent.putExtra("extraCarrierOrderId", extracarrierorderid);
            intent.putExtra("extraOrderCode", extraordercode);

            backNotice(context, notificationId, title, message, intent);
        }

    }

    /**
     * 创建一个后台Notice
     */
    private void backNotice(Context context, int notificationId, String title, String message, Intent intent) {
        //创建notification管理者
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; calling create again for the same id leaves the
        // user's settings for that channel unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("胖猫司机", "胖猫司机", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        VdsAgent.onPendingIntentGetActivityShortBefore(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // With FLAG_UPDATE_CURRENT and notificationId as the request code, a later notice with the
        // same id and target reuses this PendingIntent and overwrites its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.ic_app);
        // setDefaults asks only for vibration; on Android O and later the channel's own settings
        // govern sound and vibration.
        Notification notification = new NotificationCompat.Builder(context, "胖猫司机")
                .setLargeIcon(bm)
                .setSmallIcon(R.mipmap.ic_app)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(System.currentTimeMillis())
                .setTicker(message)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(notificationId, notification);
        VdsAgent.onNotify(notificationManager, notificationId, notification);
    }
}
