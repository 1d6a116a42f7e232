/*
 * Holds one group value together with its list of children and a folded flag, for grouped
 * multi-layout lists; folded starts true unless the three-argument constructor sets it. Two
 * instances count as equal when their groups are equal, whatever their children or folded state.
 */
package com.app.library.adapter.rcv.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 描述: 多布局分组解析bean, 用于多布局列表时分组展示
 *
 * @param <K> group数据类型
 * @param <V> child数据类型
 */
public class RcvData<K, V> implements Serializable {
    /**
     * 用于标记group 默认折叠起来
     */
    public boolean folded = true;
    /**
     * 用于标记Group
     */
    public K group;
    /**
     * 用于标记child
     */
    public List<V> child;

    /**
     * 构造函数
     *
     * @param group group
     * @param child child
     */
    public RcvData(K group, List<V> child) {
        this.group = group;
        // A null child list is replaced by a new empty ArrayList, so child is not null after
        // construction; a non-null list is stored as the same reference, not copied.
        if (child == null) {
            this.child = new ArrayList<>();
        } else {
            this.child = child;
        }
    }

    /**
     * 构造函数
     *
     * @param folded 是否折叠
     * @param group  group
     * @param child  child
     */
    public RcvData(K group, List<V> child, boolean folded) {
        this(group, child);
        this.folded = folded;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RcvData<?, ?> unit = (RcvData<?, ?>) o;
        return Objects.equals(group, unit.group);
    }

    @Override
    public int hashCode() {
        // Hashes only group, matching equals, so a change to child or folded does not move an
        // instance within a hash set.
        return Objects.hash(group);
    }

    @NonNull
    @Override
    public String toString() {
        return "Unit{" +
                "group=" + group +
                ", children=" + child +
                ", folded=" + folded +
                '}';
    }
}
