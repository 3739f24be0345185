/*
 * Wraps Gson conversions so that failures come back as null instead of thrown exceptions. The
 * no-argument createGson lazily builds one shared default Gson, which the fromJson and toJson
 * overloads without a Gson parameter use. The list-based createGson builds a new instance on every
 * call that skips fields by name, and the overloads taking a Gson let callers pass that instance
 * in.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Object转Json字符 Json转Object
 */
public class GsonUtil {

    private static Gson gson;

    public static Gson createGson(){
        // Built on first use and then returned to every later caller.
        if(gson==null)
            gson = new GsonBuilder().create();
        return gson;
    }

    public static Gson createGson(String field){
        List<String> list = new ArrayList<>();
        list.add(field);
        return createGson(list);
    }

    /**
     * Matches only a field's declared name, in any class, so excluding "id" skips every field
     * named id anywhere in the object graph.
     */
    public static Gson createGson(List<String> list){
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {

            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                for(String l:list){
                    // Null entries in the list never match.
                    if(l!=null&&l.equals(f.getName()))return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        return gson;
    }

    public static <T> T fromJson(String json,Class<T> classOfT){
        // A null input and a parse failure both return null, so the caller cannot tell them apart.
        if(json==null)return null;
        try{
            return createGson().fromJson(json,classOfT);
        }catch(Exception e){
            return null;
        }
    }

    public static <T> T fromJson(Gson gson,String json, Class<T> classOfT){
        if(json==null)return null;
        try{
            return gson.fromJson(json,classOfT);
        }catch(Exception e){
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type){
        if(json==null)return null;
        try{
            return createGson().fromJson(json,type);
        }catch(Exception e){
            return null;
        }
    }

    public static <T> T fromJson(Gson gson,String json, Type type){
        if(json==null)return null;
        try{
            return gson.fromJson(json,type);
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Any serialization error yields null rather than an exception.
     */
    public static String toJson(Object obj){
        try{
            return createGson().toJson(obj);
        }catch(Exception e){
            return null;
        }
    }
}
