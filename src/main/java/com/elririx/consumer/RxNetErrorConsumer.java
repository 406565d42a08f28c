/*
 * Rx error consumer that turns network failures into user-facing messages. Unknown-host and
 * connection failures become ApiException -1000, and socket timeouts become -1001. Any other
 * throwable is passed through as it is. error then shows a toast only for ApiException, and it
 * ignores null and every other type. Subclasses can override error to handle other cases.
 */
package com.elririx.consumer;

import com.zg.common.util.ToastUtils;
import com.elririx.converter.ApiException;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RxNetErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException){
            //没有网络|域名解析失败|连接失败
            error(new ApiException(-1000,String.valueOf(-1000), "当前网络不可用,请检查你的网络设置"));
        }else if (throwable instanceof SocketTimeoutException){
            //超时
            error(new ApiException(-1001,String.valueOf(-1001), "网络请求超时,请稍后再试"));
        }else{
            //未知异常
            error(throwable);
        }
    }

    /**
     * 异常处理
     * @param throwable
     */
    protected void error(Throwable throwable){
        if (throwable == null){
            return;
        }
        // Throwables passed through from accept that are not ApiException end here with no toast
        // and no rethrow.
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            ToastUtils.toast(exception.getMessage());
        }
    }
}
