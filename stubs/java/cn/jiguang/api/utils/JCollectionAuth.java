// Stand-in for the JPush/JCore SDK's JCollectionAuth (not served by any registry): the stand-in collects nothing,
// so the consent needs no keeping.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean isAuth) {
    }
}
