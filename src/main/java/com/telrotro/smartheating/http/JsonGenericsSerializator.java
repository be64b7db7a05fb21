/*
 * Turns a JSON response string into an instance of the requested class with one reusable Gson.
 * Malformed JSON makes Gson throw JsonSyntaxException to the caller.
 */
package com.telrotro.smartheating.http;

import com.google.gson.Gson;

import okhttp.callback.IGenericsSerializator;

public class JsonGenericsSerializator implements IGenericsSerializator {
    public Gson gson = new Gson();



    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        T t = gson.fromJson(response, classOfT);
        return t;
    }
}
