/*
 * Shared string constants: property-style key names for an app id and two secret keys, and the
 * parameter names used for the token, the signature and the request source.
 */
package com.elririx.common;

public interface ConstantSet {
    //appId
    public static final String APPID = "blm.carrier.id";
    //appKey
    public static final String SECRET_KEY = "blm.carrier.key";
    //appKey
    public static final String SECRET_KEY_NEW = "blm.app.carrier.key";

    /**
     * token的key
     */
    public static final String TOKEN_KEY = "token";

    /**
     * 签名key
     */
    public static final String SIGN_KEY = "sign";

    public static final String REQUEST_SOURCE_KEY = "requestSource";
}
