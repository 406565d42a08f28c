/*
 * Connects an RxJava request to the attached MVP view. getData subscribes through RxNet and passes
 * each non-null result to apiSuccessResp. When isShowDialog is true, it also maps each failure to
 * a showErrorMsg code, or logs the user out on a login-expired error. Results and errors are
 * dropped while the inherited getMvpView() returns null. The synchronous getData, put, get and
 * unsubscribe hold no logic here and return null or do nothing.
 */
package business.com.datarepository.http;

import business.com.datarepository.contract.IDatarepository;
import business.com.datarepository.um.UMManage;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.CommonApp;
import com.zg.common.base.BaseResponse;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.elririx.RxNet;
import com.elririx.consumer.RxNetErrorConsumer;
import com.elririx.converter.ApiException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.HttpException;

public class HttpManage extends IDatarepository {

    /**
     * Filled by ARouter injection in the constructor and called only by the login-expired branch
     * of the error handler.
     */
    @Autowired
    IUserInfoService userInfoService;

    public HttpManage() {
        // Without this injection, userInfoService stays null and the logout call in the error
        // handler would fail.
        ARouter.getInstance().inject(this);
    }

    @Override
    public BaseResponse getData(int taskId, boolean isShowDialog) {
        // Returns null; this class serves only the asynchronous overload.
        return null;
    }

    @Override
    public <O> Disposable getData(Observable<O> observable, final int taskId, boolean isShowDialog) {
        // A null item or a missing view ends the callback silently. Otherwise the item is cast to
        // BaseResponse, so an Observable emitting any other type fails at that cast.
        Consumer consumer = (Consumer<O>) integer -> {
            if (integer == null || getMvpView() == null) {
                return;
            }
            getMvpView().apiSuccessResp((BaseResponse) integer, taskId);
        };

        // The error callbacks report taskIdInt, which comes from StringUtils.parseInt on the
        // decimal text of taskId with -1 as the fallback.
        final int taskIdInt = parseInt("" + taskId, -1);
        // Only this branch installs an error handler. With isShowDialog false, RxNet gets a null
        // error consumer, and this class never calls showErrorMsg for that request.
        if (isShowDialog) {
            return RxNet.beginRequest2(observable, consumer, new RxNetErrorConsumer() {
                @Override
                public void accept(Throwable throwable) {
                    // Every failure first records a umEvent with networkerror=1001, before any
                    // view check, so it is logged even when no view is attached.
                    ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
                    params.put("networkerror", "1001");
                    UMManage.umEvent(CommonApp.getApp(), "basicComponentID", params);
                    if (throwable instanceof ApiException) {
                        ApiException exception = ((ApiException) throwable);
                        String errorCode = exception.getErrorCode();
                        if (getMvpView() != null) {
                            // Task 79 gets its own handling: the server error code is passed on
                            // only when it parses to 100, otherwise the code is empty. The
                            // login-expired check below never runs for this task.
                            if (taskIdInt == 79) {
                                if (100 == StringUtils.parseInt(errorCode)) {
                                    getMvpView().showErrorMsg(taskIdInt, errorCode, exception.getErrorMessage());
                                } else {
                                    getMvpView().showErrorMsg(taskIdInt, "", exception.getErrorMessage());
                                }
                            } else {
                                // 90001: 登录信息失效
                                if (90001 == exception.getSuccessCode() || String.valueOf(90001).equals(errorCode)) {
                                    // Expiry matches either getSuccessCode() == 90001 or the error
                                    // code text "90001". The view then gets no showErrorMsg, and
                                    // because this sits inside the view check, logout happens only
                                    // while a view is attached.
                                    userInfoService.userLogout();
                                    ToastUtils.toast("您的用户信息已失效，请重新登录~");
                                } else {
                                    getMvpView().showErrorMsg(taskIdInt, errorCode, exception.getErrorMessage());
                                }
                            }
                        }
                    } else if (throwable instanceof java.net.UnknownHostException) {
                        // Non-API failures map to fixed local codes: 100 unknown host, 101 HTTP
                        // error with its own message, 102 socket timeout, 103 connect failure, 104
                        // anything else.
                        if (getMvpView() != null) {
                            getMvpView().showErrorMsg(taskIdInt, "100", "当前网络不可用,请检查你的网络设置");
                        }
                    } else if (throwable instanceof retrofit2.HttpException) {
                        if (getMvpView() != null) {
                            getMvpView().showErrorMsg(taskIdInt, "101", throwable.getMessage());
                        }
                    } else if (throwable instanceof java.net.SocketTimeoutException) {
                        if (getMvpView() != null) {
                            getMvpView().showErrorMsg(taskIdInt, "102", "网络请求超时,请稍后再试");
                        }
                    } else if (throwable instanceof java.net.ConnectException) {
                        if (getMvpView() != null) {
                            getMvpView().showErrorMsg(taskIdInt, "103", "网络连接失败,请稍后再试");
                        }
                    } else {
                        if (getMvpView() != null) {
                            getMvpView().showErrorMsg(taskIdInt, "104", "网络连接失败,请稍后再试");
                        }
                    }
                }

                @Override
                protected void error(Throwable throwable) {
                    super.error(throwable);
                }

            });
        } else {
            // No error consumer is installed, so a failure here reaches neither the view nor the
            // analytics event.
            return RxNet.beginRequest2(observable, consumer, null);
        }
    }

    /**
     * Delegates to StringUtils.parseInt with the given fallback.
     */
    public static int parseInt(String str, int defaultValue) {
        int result = StringUtils.parseInt(str, defaultValue);
        return result;
    }

    /**
     * No-op; key-value storage is handled by SPHelper.
     */
    @Override
    public void put(String key, Object value) {

    }

    /**
     * Always returns null, ignoring defaultValue.
     */
    @Override
    public Object get(String key, Object defaultValue) {
        return null;
    }

    /**
     * No-op; no subscriptions are tracked here.
     */
    @Override
    public void unsubscribe() {

    }

}
