package com.app.library.http.callback;

import com.app.library.http.task.request.RequestGeneric;

/**
 * 网络返回回调方法
 */
public abstract class Listener<T> extends RequestGeneric<T>
{
    /**
     * 开始
     */
    public abstract void onStart();

    /**
     * 网络success
     */
    public abstract void onSuccess(T response);

    /**
     * 结束
     */
    public abstract void onFinish();

    /**
     * 失败
     */
    public abstract void onFailure(Exception e);


}
