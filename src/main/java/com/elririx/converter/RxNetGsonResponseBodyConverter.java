/*
 * Retrofit response converter that reads the body once as a string. It first parses the text into
 * an HttpStatus envelope to check its success flag, and any value other than 1 throws an
 * ApiException. On success it parses the same text again with the type adapter into T. A static
 * helper uses reflection to map an int to the name of a matching constant field.
 */
package com.elririx.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.common.util.StringUtils;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

@NBSInstrumented
public class RxNetGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    RxNetGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /* Converter 中的转换方法
     * 将response的body转换为我们定义的数据
     * */
    @Override
    public T convert(@NonNull ResponseBody responseBody) throws IOException {
        //拿到API返回的数据
        String value = responseBody.string();
        //创建我们定义的数据模型
        HttpStatus httpStatus = (HttpStatus) (!(gson instanceof Gson) ? gson.fromJson(value, HttpStatus.class)
                : NBSGsonInstrumentation.fromJson(gson, value, HttpStatus.class));
        // A null envelope, as from an empty body, gets a placeholder whose success is "-1", so the
        // check below fails with code -1.
        if(httpStatus == null){
            httpStatus = new HttpStatus();
            httpStatus.setSuccess("-1");
            httpStatus.setMessage("网络响应异常");
        }
        //判断数据是否请求成功
        int code = StringUtils.parseInt(httpStatus.getSuccess());
        // The body is closed before throwing, because the finally block below is never reached on
        // this path.
        if (code != 1) {
            responseBody.close();
            //ApiException是自定义的异常模型
            throw new ApiException(code, httpStatus.getErrorCode(), httpStatus.getMsg());
        }

        MediaType mediaType = responseBody.contentType();
        Charset charset = mediaType != null ? mediaType.charset(Util.UTF_8) : Util.UTF_8;
        // The body stream was already consumed by string(), so the text is turned back into bytes
        // in the response charset, defaulting to UTF-8.
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(value.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(byteInputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            // The adapter reads the whole response text, so T must model the full envelope and not
            // only a payload field.
            return adapter.read(jsonReader);
        } finally {
            responseBody.close();
        }
    }
    /**
     * Scans the declared fields of the named class and returns the name of the first one whose
     * value equals the boxed key, or null if none match. If the class cannot be loaded, the
     * exception propagates.
     */
    static String getKey(int key) throws Exception {
        Class clazz =  Class.forName("com.zg.basebiz.constant.TaskConstantId");
        Field[] fs = clazz.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            f.setAccessible(true); // 设置些属性是可以访问的

            try {
                // getField finds only public fields, and get(null) works only for static ones;
                // anything else throws and is logged below, and the loop continues.
                Object val = clazz.getField(f.getName()).get(null);
                // 得到此属性的值
                if(Integer.valueOf(key).equals(val)){
                    return f.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

}
