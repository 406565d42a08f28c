/*
 * Builds a signed JSON request body. An ordered map starts with a fixed appId and the current time
 * in milliseconds, then takes the caller's parameters as strings. The saved login token is added
 * when it is present. Every entry becomes a JSON property, and a "sign" property computed by
 * MD5.getSign over that same map is added last.
 */
package com.zg.basebiz.utils;

import com.google.gson.JsonObject;
import com.zg.common.util.StringUtils;
import com.zg.common.util.XSPUtils;
import com.elririx.utils.MD5;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServerUtil {

	/**
	 * 通过传入key-value数组的方式构造JsonObject对象，请使用sign(Map)方法
	 */
	@Deprecated
	public static JsonObject sign(String[] keys, Object[] values) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Null or mismatched arrays are ignored, so only the default and token fields get signed.
		if (keys != null && values != null && keys.length == values.length) {
			for (int i = 0; i < keys.length; i++) {
				map.put(keys[i], values[i]);
			}
		}
		return sign(map);
	}

	/**
	 * 通过传入的参数，构造JsonObject对象
	 */
	public static JsonObject sign(Map<String, Object> params) {

		Map<String, String> signParams = new LinkedHashMap<String, String>();

		String constantsOption = "YOUR_APP_ID";
		String constantsTime = String.valueOf(System.currentTimeMillis());

		signParams.put("appId", constantsOption);
		signParams.put("eventTime", constantsTime);
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				String key = entry.getKey();
				Object valueMember = entry.getValue();
				// Null keys are dropped. A caller key named appId or eventTime overwrites the
				// default value but keeps its first position.
				if (key != null) {
					signParams.put(key,
							valueMember == null ? null : valueMember.toString());
				}
			}
		}

		String token = XSPUtils.getInstance().getString("sp_login_token_key");
		if (StringUtils.isNotBlankStrict(token)) {
			signParams.put("requestSource", "android");
			signParams.put("token", token);
		}

		JsonObject json = new JsonObject();
		for (Map.Entry<String, String> entry : signParams.entrySet()) {
			json.addProperty(entry.getKey(), entry.getValue());
		}

		json.addProperty("sign", MD5.getSign(signParams));

		return json;
	}
}
