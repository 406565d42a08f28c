/*
 * Wraps one private shared-preferences file, "ppg_data", behind static put, get, remove and clear
 * calls that all go through a lazily built singleton. put stores a value with the editor method
 * matching its runtime class. get reads the whole file and converts the value it finds to the type
 * of the default passed in. Writes through put commit synchronously, while remove and clear apply
 * asynchronously. The file comes from CommonApp.getApp(), so the application object must exist
 * before the first call.
 */
package business.com.datarepository.sphelper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.common.CommonApp;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ZGMapUtils;

import java.util.Map;

@NBSInstrumented
public class SharedPreferencesHelper {
    /**
     * SharedPreference文件名
     */
    public static final String FILE_NAME = "ppg_data";

    /**
     * Not final, because attrGet re-fetches it when null. The single editor is reused for every
     * write.
     */
    private SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile SharedPreferencesHelper sharedPreferencesHelper;

    public SharedPreferencesHelper() {
        sharedPreferences = CommonApp.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    private static SharedPreferencesHelper getInstance() {
        if (sharedPreferencesHelper == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (SharedPreferencesHelper.class) {
                if (sharedPreferencesHelper == null) {
                    sharedPreferencesHelper = new SharedPreferencesHelper();
                }
            }
        }
        return sharedPreferencesHelper;
    }

    /**
     * 存储方法
     */
    public static void put(String key, Object value) {
        SharedPreferencesHelper.getInstance().attrPut(key, value);
    }

    /**
     * 获取方法
     */
    public static Object get(String key, Object defaultValue) {
        return SharedPreferencesHelper.getInstance().attrGet(key, defaultValue);
    }

    /**
     * 从文件中删除一条数据
     */
    public static void remove(String key) {
        // apply() updates the in-memory map at once and writes to disk in the background, so an
        // immediate get already sees the removal.
        SharedPreferencesHelper.getInstance().editor.remove(key).apply();
    }

    /**
     * 清空SharedPreference文件
     */
    public static void clear() {
        SharedPreferencesHelper.getInstance().editor.clear().apply();
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {
        // The String default makes attrGet return toString() of whatever is stored, so the cast
        // cannot fail; a missing key or empty file gives "".
        return (String)SharedPreferencesHelper.get(SharePreferenceKey.USERID, "");
    }

    /**
     * 放到缓存中
     */
    private void attrPut(String key, Object value) {
        // Null and the text "null" are saved as "", so the key exists afterwards, and a later get
        // returns "" rather than the caller's default.
        if (value == null || value.equals("null")) {
            value = "";
        }
        if (value instanceof String) {
            editor.putString(key, (String)value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Map) {
            // A Map is saved as Gson JSON text; for example, a map of a to 1 becomes {"a":1}.
            editor.putString(key, new Gson().toJson(value));
        } else {
            // Any other type, Double included, is saved as its toString() text; for example, 2.5
            // becomes "2.5".
            editor.putString(key, value.toString());
        }

        // commit() writes synchronously on the calling thread, unlike remove and clear.
        editor.commit();
    }

    /**
     * 获取值
     */
    public Object attrGet(String key, Object defaultValue) {
        // The constructor always sets this field, so the re-fetch only guards against it having
        // been set to null later.
        if (sharedPreferences == null) {
            sharedPreferences = CommonApp.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        Object returnValue = null;
        // getAll() returns every entry; an empty file returns the default before any lookup.
        Map file = sharedPreferences.getAll();
        if (ZGMapUtils.isEmpty(file)) {
            return defaultValue;
        }

        Object getValue = file.get(key);
        if (getValue == null) {
            return defaultValue;
        }

        // The default, not the stored value, decides the result type. For example, an Integer 5
        // read with default "" comes back as "5", and a stored "12" read with default 0 goes
        // through StringUtils.parseInt with 0 as the fallback.
        if (defaultValue instanceof String) {
            returnValue = getValue.toString();
        } else if (defaultValue instanceof Integer) {
            returnValue = StringUtils.parseInt(getValue.toString(), (Integer)defaultValue);
        } else if (defaultValue instanceof Long) {
            returnValue = StringUtils.parseLong(getValue.toString(), (Long)defaultValue);
        } else if (defaultValue instanceof Double) {
            returnValue = StringUtils.parseDouble(getValue.toString(), (Double)defaultValue);
        } else if (defaultValue instanceof Float) {
            returnValue = StringUtils.parseFloat(getValue.toString(), (Float)defaultValue);
        } else if (defaultValue instanceof Boolean) {
            // Once a value exists, Boolean reads ignore the default and pass the raw stored object
            // to StringUtils.parseBoolean.
            returnValue = StringUtils.parseBoolean(getValue);
        } else {
            // A null default or one of any other type also yields the stored value as a String.
            returnValue = getValue.toString();
        }

        return returnValue;
    }

}
