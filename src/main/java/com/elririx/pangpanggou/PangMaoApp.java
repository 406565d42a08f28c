/*
 * Application subclass whose getApp casts the shared CommonApp instance to this type.
 */
package com.elririx.pangpanggou;

import com.zg.basebiz.PangAPP;
import com.zg.common.CommonApp;

/**
 * The Application the manifest names.
 */
public class PangMaoApp extends PangAPP {

    public static PangMaoApp getApp() {
        return (PangMaoApp) CommonApp.getApp();
    }
}
