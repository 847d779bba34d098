package com.yymobile.core.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Hears of a request whose answer is a JSON array of clazz.
 */
public abstract class JsonArrayResponseCallback<T> {
    private final Class<?> clazz;

    public JsonArrayResponseCallback(Class<?> clazz) {
        this.clazz = clazz;
    }

    public abstract void onSuccess(List<T> list);

    /** code: the HTTP error status, or -1. */
    public abstract void onResultFailure(int code, String message);

    List<T> parse(String body) {
        return new Gson().fromJson(body, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
