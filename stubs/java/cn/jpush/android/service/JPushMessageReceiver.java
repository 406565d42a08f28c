// Stand-in for the JPush SDK's JPushMessageReceiver (not served by any registry): turns the stand-in's alias
// result broadcast (action ACTION_RECEIVE_MESSAGE, which the manifest entry of the subclass must declare) into
// onAliasOperatorResult.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String OPERATION_ALIAS = "alias";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())
                && OPERATION_ALIAS.equals(intent.getStringExtra(EXTRA_OPERATION))) {
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0),
                    intent.getStringExtra(EXTRA_ALIAS), intent.getIntExtra(EXTRA_ERROR_CODE, 0)));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
