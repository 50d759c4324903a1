package com.melravel.melravel.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * JSON parsing through fastjson.
 */
public class FastJsonUtils {

    public static <T> T getSingleBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Parses into the generic type the reference names, e.g. Map&lt;String, String&gt;.
     */
    public static <T> T getBeanMap(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }
}
