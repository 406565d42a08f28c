/*
 * Chooses Retrofit's converters: request bodies go through the standard Gson factory, and every
 * response type gets an RxNetGsonResponseBodyConverter built on the same Gson.
 */
package com.elririx.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson bodies out; answers in through RxNetGsonResponseBodyConverter, which checks the status first.
 */
public class RxNetGsonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();
    /**
     * It is built from the same Gson, so requests and responses share one configuration.
     */
    private final GsonConverterFactory requestFactory = GsonConverterFactory.create(gson);

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up for each call's declared response type, so one factory serves
        // every bean.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RxNetGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
