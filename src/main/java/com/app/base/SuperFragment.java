/*
 * Base fragment that adopts its host as a result callback: onAttach stores the context as
 * mCallback when it implements Callback, and onDetach clears it, so mCallback is non-null only
 * while the fragment is attached to such a host.
 */
package com.app.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class SuperFragment extends Fragment {

    /**
     * Fragment向宿主Activity回传结果
     */
    public interface Callback {
        void callback(Object o);
    }

    /**
     * 宿主Activity实现了Callback时不为null
     */
    protected Callback mCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            mCallback = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference ensures the fragment holds no detached host.
        mCallback = null;
    }
}
