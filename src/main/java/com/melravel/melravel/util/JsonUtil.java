package com.melravel.melravel.util;

import com.google.gson.Gson;

public class JsonUtil {

    /**
     * The object as JSON; a list of strings becomes e.g. ["a","b"].
     */
    public static String objetcToJson(Object object) {
        return new Gson().toJson(object);
    }
}
