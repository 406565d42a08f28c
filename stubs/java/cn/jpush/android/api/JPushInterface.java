// Stand-in for the JPush SDK's JPushInterface (not served by any registry): keeps registration, alias and
// stopped state in memory; alias results reach the app's JPushMessageReceiver as a broadcast, like the SDK's own,
// and deliverMessage hands a custom message to the app's receiver as the SDK does when one arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static String registrationId = "";
    private static String alias = "";
    private static Set<String> tags = new HashSet<>();
    private static boolean stopped;
    private static int lastMsgId = 10000;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Registers this install once per process and announces the id with ACTION_REGISTRATION_ID. */
    public static void init(Context context) {
        String id;
        synchronized (JPushInterface.class) {
            if (!registrationId.isEmpty()) {
                return;
            }
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            registrationId = id;
        }
        context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, id));
    }

    /** "" until init has run. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static void onKillProcess(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void reportNotificationOpened(Context context, String msgId) {
    }

    /** Sets the alias; the result goes to the app's JPushMessageReceiver.onAliasOperatorResult. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        synchronized (JPushInterface.class) {
            alias = newAlias == null ? "" : newAlias;
        }
        sendAliasResult(context, sequence, newAlias);
    }

    /** Clears the alias; the result goes to the app's JPushMessageReceiver.onAliasOperatorResult. */
    public static void deleteAlias(Context context, int sequence) {
        String old;
        synchronized (JPushInterface.class) {
            old = alias;
            alias = "";
        }
        sendAliasResult(context, sequence, old);
    }

    /** A null alias or null tags leave that part unchanged; "" clears the alias. */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        String resultAlias;
        Set<String> resultTags;
        synchronized (JPushInterface.class) {
            if (newAlias != null) {
                alias = newAlias;
            }
            if (newTags != null) {
                tags = new HashSet<>(newTags);
            }
            resultAlias = alias;
            resultTags = new HashSet<>(tags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, resultAlias, resultTags));
        }
    }

    /**
     * A custom message arriving for this install: broadcast with ACTION_MESSAGE_RECEIVED to the
     * app's receivers. Nothing arrives before init or while push is stopped; returns whether it
     * was delivered.
     */
    public static boolean deliverMessage(Context context, String title, String message, String extras) {
        String msgId;
        synchronized (JPushInterface.class) {
            if (registrationId.isEmpty() || stopped) {
                return false;
            }
            msgId = String.valueOf(++lastMsgId);
        }
        context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).setPackage(context.getPackageName())
                .addCategory(context.getPackageName())
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_EXTRA, extras)
                .putExtra(EXTRA_MSG_ID, msgId));
        return true;
    }

    private static void sendAliasResult(Context context, int sequence, String resultAlias) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_OPERATION, JPushMessageReceiver.OPERATION_ALIAS)
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageReceiver.EXTRA_ALIAS, resultAlias)
                .putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }
}
