// Stand-in for the JPush SDK's ActionHelper (not served by any registry): alias/tags go to JPushInterface's state.
package cn.jpush.android.local;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

public final class ActionHelper {
    private static final ActionHelper INSTANCE = new ActionHelper();

    private ActionHelper() {
    }

    public static ActionHelper getInstance() {
        return INSTANCE;
    }

    /** A null alias or null tags leave that part unchanged; the last two arguments are not used by the stand-in. */
    public void setAliasAndTagsWithCallBack(Context context, String alias, Set<String> tags, TagAliasCallback callback,
                                            int sequence, int protoType) {
        JPushInterface.setAliasAndTags(context, alias, tags, callback);
    }
}
