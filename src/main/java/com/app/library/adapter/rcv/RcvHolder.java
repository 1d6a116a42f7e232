/*
 * View holder that wraps a view binding. When given a RcvListener, it forwards clicks and long
 * clicks on the root view, reporting both the layout position and the binding-adapter position.
 */
package com.app.library.adapter.rcv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;

public class RcvHolder<T extends ViewBinding> extends RecyclerView.ViewHolder
        implements RxIAction, View.OnLongClickListener {

    private RcvListener mListener;
    private final T viewBind;

    public RcvHolder(T viewBind){
        this(viewBind, null);
    }

    public RcvHolder(T viewBind, RcvListener listener) {
        super(viewBind.getRoot());
        this.viewBind = viewBind;
        // With no listener, no click or long-click handler is attached to the root here.
        if (listener == null)
            return;

        this.mListener = listener;
        RxView.addClick(viewBind.getRoot(), this);
        viewBind.getRoot().setOnLongClickListener(this);
    }

    public T getViewBind(){
        return viewBind;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null)
            return;

        // onClick comes from RxIAction, since OnLongClickListener declares only onLongClick.
        mListener.onItemClick(view, getLayoutPosition(), getBindingAdapterPosition());
    }

    @Override
    public boolean onLongClick(View v) {
        if (mListener == null) {
            return false;
        }

        mListener.onItemLongClick(v, getLayoutPosition(), getBindingAdapterPosition());
        // Returning true consumes the long press, so the view does not also report a click for it.
        return true;
    }
}
