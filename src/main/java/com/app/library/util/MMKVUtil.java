/*
 * Static wrappers around the default MMKV instance, a key-value store. initialize must run once
 * with a context before any other method, since every method goes through the shared KV field and
 * only initialize sets it. Each put returns the result of the library's encode. Most getters come
 * in two forms: one without a default and one that returns a caller-given default for a missing
 * key.
 */
package com.app.library.util;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;

public class MMKVUtil {

    /**
     * Null until initialize runs, so any other call made before that throws a
     * NullPointerException.
     */
    private static MMKV KV;

    public static void initialize(Context context){
        MMKV.initialize(context);
        KV = MMKV.defaultMMKV();
    }

    /**
     * Callers pair lock with unlock around a group of reads and writes, and both act on the same
     * default instance.
     */
    public static void lock() {
        KV.lock();
    }

    public static void unlock() {
        KV.unlock();
    }


    public static boolean putInt(String key, int value) {
        return KV.encode(key, value);
    }

    public static int getInt(String key) {
        return KV.decodeInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return KV.decodeInt(key, defaultValue);
    }

    public static boolean putLong(String key, long value) {
        return KV.encode(key, value);
    }

    public static long getLong(String key) {
        return KV.decodeLong(key);
    }

    public static long getLong(String key, long defaultValue) {
        return KV.decodeLong(key, defaultValue);
    }

    public static boolean putFloat(String key, float value) {
        return KV.encode(key, value);
    }

    public static float getFloat(String key) {
        return KV.decodeFloat(key);
    }

    public static float getFloat(String key, float defaultValue) {
        return KV.decodeFloat(key, defaultValue);
    }

    /**
     * value is unboxed to a double for the encode call, so a null Double throws a
     * NullPointerException.
     */
    public static boolean putDouble(String key, Double value) {
        return KV.encode(key, value);
    }

    public static double getDouble(String key) {
        return KV.decodeDouble(key);
    }

    /**
     * defaultValue is unboxed before the call, so passing null fails even when the key exists.
     */
    public static double getDouble(String key, Double defaultValue) {
        return KV.decodeDouble(key, defaultValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        return KV.encode(key, value);
    }

    public static boolean getBoolean(String key) {
        return KV.decodeBool(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return KV.decodeBool(key, defaultValue);
    }

    public static boolean putString(String key, String value) {
        return KV.encode(key, value);
    }

    public static String getString(String key) {
        return KV.decodeString(key);
    }

    public static String getString(String key, String defaultValue) {
        return KV.decodeString(key, defaultValue);
    }

    public static boolean putStringSet(String key, Set<String> value) {
        return KV.encode(key, value);
    }

    public static Set<String> getStringSet(String key) {
        return KV.decodeStringSet(key);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return KV.decodeStringSet(key, defaultValue);
    }

    /**
     * Unlike the other types, the byte array getter has no form that takes a default value.
     */
    public static boolean putByte(String key, byte[] value) {
        return KV.encode(key, value);
    }

    public static byte[] getBytes(String key) {
        return KV.decodeBytes(key);
    }

    public static boolean putParcelable(String key, Parcelable value) {
        return KV.encode(key, value);
    }

    /**
     * tClass tells the library which Parcelable class to rebuild the stored value as.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass){
        return KV.decodeParcelable(key,tClass);
    }


    public static void remove(String key) {
        KV.removeValueForKey(key);
    }

    /**
     * Removes every key in the array in a single call to the store.
     */
    public static void remove(String[] key) {
        KV.removeValuesForKeys(key);
    }

    /**
     * Wipes every key of the default instance, not only keys written through this class's typed
     * setters.
     */
    public static void clearAll() {
        KV.clearAll();
    }

    public static Map<String, ?> getAll() {
        return KV.getAll();
    }

    public static boolean contain(String key) {
        return KV.contains(key);
    }
}
