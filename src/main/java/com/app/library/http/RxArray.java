/*
 * Wrapper for a response whose list data arrives under a "res" field.
 */
package com.app.library.http;

import java.util.List;

public class RxArray<T>
{

    /**
     * 网络返回的列表数据是 "res" : [...]
     *
     */
    public List<T> res;

}
