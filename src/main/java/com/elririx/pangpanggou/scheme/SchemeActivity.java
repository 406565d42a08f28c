package com.elririx.pangpanggou.scheme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import business.com.datarepository.sphelper.SharePreferenceKey;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.elririx.pangpanggou.ui.WelcomeActivity;
import com.google.gson.JsonObject;
import com.zg.basebiz.bean.EventSchemeDataInfo;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.util.ActivityUtils;

/**
 * Takes the app's link, pangpanggou://open?type=1&id=goodsSourceId: keeps its type and id for the
 * main screen (sp_scheme_data, read by MainActivity.parseScheme), tells a running main screen at
 * once, and starts the app when none of its screens is open.
 */
public class SchemeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        if (link != null) {
            JsonObject data = new JsonObject();
            data.addProperty("type", link.getQueryParameter("type"));
            data.addProperty("id", link.getQueryParameter("id"));
            SharedPreferencesHelper.put(SharePreferenceKey.SP_SCHEME_DATA, data.toString());
            EventBusUtils.post(new EventSchemeDataInfo());
        }
        if (ActivityUtils.getStackSize() <= 1) {
            startActivity(new Intent(this, WelcomeActivity.class));
        }
        finish();
    }
}
