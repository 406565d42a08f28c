/*
 * Validates an upgrade payload and shows the upgrade dialog for it. newInstance wraps the bean
 * together with a fresh UpdateDialog. show skips a null or destroyed FragmentManager, dismisses
 * any UpdateDialog already attached so only the new one remains, refuses a blank download URL with
 * a toast, and then passes the bean as the serializable argument "update_info", the key
 * UpdateDialog reads.
 */
package com.zg.basebiz.view.upgrade;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

import java.util.List;

/**
 * @Description APP升级管理类
 */
public class UpdateManager {

    private final UpdateDialog mUpdateDialog;
    private final ResponseLoginBean updateBean;

    private UpdateManager(@NonNull ResponseLoginBean updateBean){
        this.updateBean = updateBean;
        this.mUpdateDialog = new UpdateDialog();
    }

    public static UpdateManager newInstance(@NonNull ResponseLoginBean updateBean){
        return new UpdateManager(updateBean);
    }

    public void show(FragmentManager fragmentManager){
        if(fragmentManager==null||fragmentManager.isDestroyed()) {
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if(CollectionUtils.isNotEmpty(fragments)){
            for (Fragment fragment : fragments) {
                if(fragment instanceof UpdateDialog){
                    ((UpdateDialog) fragment).dismiss();
                }
            }
        }
        // Checked after old dialogs are dismissed, so a blank URL closes an existing upgrade
        // dialog without showing another.
        if(StringUtils.isBlankStrict(updateBean.getUpdateUrl())){
            ToastUtils.toast("下载url不能为空");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("update_info",updateBean);
        mUpdateDialog.setArguments(bundle);
        mUpdateDialog.show(fragmentManager);
    }

}
