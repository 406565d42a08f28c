package com.elririx;

import com.elririx.consumer.RxNetErrorConsumer;
import com.elririx.converter.RxNetGsonConverterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The network client: one Retrofit for the base URL given at start-up.
 */
public class RxNet {

    private static RxNet sDefault;
    private final Retrofit retrofit;

    private RxNet(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new RxNetGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized void init(String baseUrl) {
        sDefault = new RxNet(baseUrl);
    }

    public static RxNet getDefault() {
        return sDefault;
    }

    public <S> S getService(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * Sends on an io thread and answers on the main thread. Without an error consumer, errors go
     * to the default one, which toasts server messages.
     */
    public static <O> Disposable beginRequest2(Observable<O> observable, Consumer<? super O> consumer,
                                               RxNetErrorConsumer errorConsumer) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer != null ? errorConsumer : new RxNetErrorConsumer());
    }
}
