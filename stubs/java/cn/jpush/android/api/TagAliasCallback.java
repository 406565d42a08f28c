// Stand-in for the JPush SDK's TagAliasCallback (not served by any registry).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** code 0 is success. */
    void gotResult(int code, String alias, Set<String> tags);
}
