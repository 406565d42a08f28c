// Stand-in for the real-person verification SDK's RPEventListener (not served by any registry).
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
