package com.tbruyelle.rxpermissions3;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Part of the RxPermissions stand-in: a headless fragment that asks the framework for
 * permissions and hands the answer of each request to its callback.
 */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private int lastRequestCode;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Callback callback) {
        // Request codes stay within the low 8 bits the fragment host accepts.
        lastRequestCode = lastRequestCode % 255 + 1;
        callbacks.put(lastRequestCode, callback);
        requestPermissions(permissions, lastRequestCode);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        callbacks.remove(requestCode);
        callback.onResult(permissions, grantResults);
    }
}
