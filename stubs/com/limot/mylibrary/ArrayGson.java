// Stand-in for the maker's Gson helper (mylibrary.ArrayGson): plain Gson plus a list reader.
package com.limot.mylibrary;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArrayGson {
    private Gson mGson = new Gson();

    public String toJson(Object object) {
        return mGson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return mGson.fromJson(json, classOfT);
    }

    /**
     * json 数组转成 classOfT 的列表
     */
    public <T> ArrayList<T> fromJsonList(String json, Class<T> classOfT) {
        return mGson.fromJson(json, TypeToken.getParameterized(ArrayList.class, classOfT).getType());
    }
}
