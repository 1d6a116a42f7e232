package com.app.library.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数字输入限制: caps the digits before and after the decimal point of an EditText, then reports
 * the accepted text.
 */
public class WatcherUtil implements TextWatcher {

    private final EditText editText;
    /**
     * 整数位数
     */
    private final int integerLength;
    /**
     * 小数位数
     */
    private final int decimalLength;

    private IListener listener;

    /**
     * @param integerLength 整数最多位数, e.g. 5 keeps "12345" out of "123456"
     * @param decimalLength 小数最多位数, e.g. 2 keeps "1.25" out of "1.256"
     */
    public WatcherUtil(EditText editText, int integerLength, int decimalLength) {
        this.editText = editText;
        this.integerLength = integerLength;
        this.decimalLength = decimalLength;
    }

    /**
     * 设置输入变化监听, returns this so it can be passed straight to addTextChangedListener.
     */
    public WatcherUtil setIListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf(".");
        // Trimming the Editable calls this method again with the shorter text, and that call
        // reports it, so the listener only ever sees text within the limits.
        if (point >= 0) {
            if (text.length() - point - 1 > decimalLength) {
                s.delete(point + decimalLength + 1, text.length());
                return;
            }
            if (point > integerLength) {
                s.delete(integerLength, point);
                return;
            }
        } else if (text.length() > integerLength) {
            s.delete(integerLength, text.length());
            return;
        }
        if (listener != null) {
            listener.onChanged(editText, s);
        }
    }

    /**
     * 输入变化监听
     */
    public interface IListener {
        void onChanged(EditText view, Editable editable);
    }
}
