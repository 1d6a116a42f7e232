package com.app.library.adapter.rcv.bean;

import java.io.Serializable;

/**
 * 描述: 键值对bean, 用于列表中成对展示的数据
 *
 * @param <K> key数据类型
 * @param <V> value数据类型
 */
public class RcvMap<K, V> implements Serializable {
    /**
     * 用于标记key
     */
    private K key;
    /**
     * 用于标记value
     */
    private V value;

    /**
     * 构造函数, key和value之后再设置
     */
    public RcvMap() {
    }

    /**
     * 构造函数
     *
     * @param key   key
     * @param value value
     */
    public RcvMap(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
