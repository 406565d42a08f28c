/*
 * Holds the upgrade dialog's state and runs the APK download. The constructor derives the
 * forced-update flag from the bean. doDownload checks the bean, the URL and external storage,
 * names the file after the new version, and downloads it with OkGo tagged with this view model.
 * The FileCallback posts status, progress text, speed and fraction to the LiveData fields that the
 * layout binding and UpdateDialog observe, and the dialog reads apkFile once downloadStatus
 * reaches SUCCESS. UpdateViewModelFactory passes the bean into the constructor for
 * ViewModelProvider.
 */
package com.zg.basebiz.view.upgrade;

import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.utils.FileUtils;
import com.zg.common.CommonApp;
import com.zg.common.PageStatus;
import com.zg.common.base.BaseViewModel;
import com.zg.common.util.LogUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

import java.io.File;

public class UpdateViewModel extends BaseViewModel {

    private final ResponseLoginBean updateBean;

    public final MutableLiveData<Boolean> isForceUpdate = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> hideIgnoreBtn = new MutableLiveData<>(false);
    public final MutableLiveData<PageStatus> downloadStatus = new MutableLiveData<>();
    public final MutableLiveData<String> downloadProgress = new MutableLiveData<>();
    public final MutableLiveData<Float> downloadPercent = new MutableLiveData<>();
    public final MutableLiveData<String> networkSpeed = new MutableLiveData<>();
    public final MutableLiveData<Object> dismissOb = new MutableLiveData<>();
    public final MutableLiveData<String> updateTextOb = new MutableLiveData<>("立即更新");
    public File apkFile;



    public UpdateViewModel(ResponseLoginBean updateBean){
        this.updateBean = updateBean;
        // A null bean counts as a forced update, so the ignore button is hidden as well.
        isForceUpdate.setValue(updateBean==null|| StringUtils.parseBoolean(updateBean.getIsForceUpdate()));
        // The ignore button starts hidden exactly when the update is forced; onStart later hides
        // it for every download.
        hideIgnoreBtn.setValue(isForceUpdate.getValue());
    }

    public String getDescription(){
        String content = "请升级版本";
        if(updateBean!=null&& !StringUtils.isBlankStrict(updateBean.getUpdateInfo())){
            // Every "br" substring becomes a newline, e.g. "Fixes.brNew UI" becomes "Fixes.", a
            // line break, then "New UI".
            content = updateBean.getUpdateInfo().replaceAll("br","\n");
        }
        return content;
    }

    public void dismiss(){
        // postValue lets this be called from any thread; the dialog closes on any non-null value.
        dismissOb.postValue("cancel");
    }

    public void doDownload(){
        if(updateBean==null){
            ToastUtils.toast("数据源异常[0x01]");
            return;
        }
        String apkUrl = updateBean.getUpdateUrl();
        if(StringUtils.isBlankStrict(apkUrl)){
            ToastUtils.toast("数据源异常[0x02]");
            return;
        }
        // Uses the app-specific external directory "apk"; getExternalFilesDir returns null when
        // shared storage is unavailable.
        File fileSaveDir = CommonApp.getApp().getExternalFilesDir("apk");
        if(fileSaveDir==null|| !FileUtils.checkSDCard()){
            ToastUtils.toast("设备存储卡不可用[0x03]");
            return;
        }
        // If the directory is missing and cannot be created, the method stops before any network
        // request.
        if(!fileSaveDir.exists() && !fileSaveDir.mkdirs()){
            ToastUtils.toast("设备存储卡不可用[0x04]");
            return;
        }
        // Dots are stripped from the version, e.g. "2.3.1" gives "231.apk"; getNewVersion must be
        // non-null here or this line throws.
        String apkName = updateBean.getNewVersion().replaceAll("\\.", "")+".apk";
        apkFile = new File(fileSaveDir, apkName);
        // FileCallback writes into apkFile's directory under apkFile's name; the request is tagged
        // with this view model.
        OkGo.<File>get(apkUrl).tag(this).execute(new FileCallback(apkFile.getParent(), apkFile.getName()) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                // EMPTY is posted at start; the first progress callback switches it to LOADING.
                downloadStatus.postValue(PageStatus.EMPTY);
                hideIgnoreBtn.postValue(true);
                updateTextOb.postValue("请稍后..");
            }

            @Override
            public void onSuccess(Response<File> response) {
                updateTextOb.postValue("下载完成，正在安装..");
                // SUCCESS makes UpdateDialog call openAPKFile on apkFile.
                downloadStatus.postValue(PageStatus.SUCCESS);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // ERROR ends the download, and a toast tells the user to try again later.
                downloadStatus.postValue(PageStatus.ERROR);
                ToastUtils.toast("下载出错了，待会再试吧~",1);
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // LOADING is re-posted on every progress callback.
                downloadStatus.postValue(PageStatus.LOADING);
                // Byte counts are formatted for display and joined as "downloaded/total", e.g.
                // "3.1 MB/12 MB".
                String totalSize = Formatter.formatFileSize(CommonApp.getApp(), progress.totalSize);
                String downloadLength = Formatter.formatFileSize(CommonApp.getApp(), progress.currentSize);
                LogUtils.e("downloadLength="+downloadLength);
                downloadProgress.postValue(downloadLength + "/" + totalSize);
                String netSpeed = Formatter.formatFileSize(CommonApp.getApp(), progress.speed);
                networkSpeed.postValue(String.format("%s/s",netSpeed));
                // fraction runs from 0 to 1; the dialog formats it as a percent and scales it by
                // 10000 for the progress bar.
                downloadPercent.postValue(progress.fraction);
            }

        });
    }

    /**
     * Needed because ViewModelProvider's default factory can only call a no-arg constructor.
     */
    public static class UpdateViewModelFactory implements ViewModelProvider.Factory {
        private final ResponseLoginBean updateBean;

        public UpdateViewModelFactory(ResponseLoginBean updateBean) {
            this.updateBean = updateBean;
        }

        /**
         * Ignores modelClass and always builds an UpdateViewModel with the stored bean;
         * UpdateDialog requests only that class.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new UpdateViewModel(updateBean);
        }
    }
}
