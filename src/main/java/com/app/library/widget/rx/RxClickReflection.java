/*
 * Swaps a view's current click listener for an RxClickProxy that wraps it, reaching View's private
 * listener holder by reflection. RxView calls it right after setOnClickListener, so there is a
 * listener to wrap. Any reflection failure is printed and the view keeps its plain listener.
 */
package com.app.library.widget.rx;

import android.view.View;

import java.lang.reflect.Field;

public class RxClickReflection {
    public static void setReflection(View view) {
        try {
            Class<View> viewClass = View.class;
            //获取mListenerInfo属性
            Field listenerInfoField = viewClass.getDeclaredField("mListenerInfo");
            listenerInfoField.setAccessible(true);
            Class<?> listenerInfoClass = listenerInfoField.getType();
            //mListenerInfo属性实例对象
            Object listenerInfoInstance = listenerInfoField.get(view);

            // getField finds only public fields, and this lookup relies on that.
            Field onClickListener = listenerInfoClass.getField("mOnClickListener");
            //获取系统的OnClickListener
            View.OnClickListener originalOnClickListener = (View.OnClickListener) onClickListener.get(listenerInfoInstance);
            // Calling this twice wraps the existing proxy inside a new one.
            onClickListener.set(listenerInfoInstance, new RxClickProxy(originalOnClickListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setReflection(View view, long interval, RxIAgain again) {
        try {
            Class<View> viewClass = View.class;
            //获取mListenerInfo属性
            Field listenerInfoField = viewClass.getDeclaredField("mListenerInfo");
            listenerInfoField.setAccessible(true);
            Class<?> listenerInfoClass = listenerInfoField.getType();
            //mListenerInfo属性实例对象
            Object listenerInfoInstance = listenerInfoField.get(view);

            Field onClickListener = listenerInfoClass.getField("mOnClickListener");
            //获取系统的OnClickListener
            View.OnClickListener originalOnClickListener = (View.OnClickListener) onClickListener.get(listenerInfoInstance);
            onClickListener.set(listenerInfoInstance, new RxClickProxy(originalOnClickListener, interval, again));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
