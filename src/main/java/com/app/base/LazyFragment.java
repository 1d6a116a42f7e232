/*
 * Calls loadData only on the fragment's first onResume; the flag is cleared before loading, so
 * every later resume returns early.
 */
package com.app.base;

public abstract class LazyFragment extends BaseFragment {

    protected boolean isFirstLoad = true;    //判断是否是第一次加载

    public LazyFragment() {
    }

    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {    //不是第一次加载
            return;
        }
        isFirstLoad = false;
        loadData();    //加载数据
    }

    protected abstract void loadData();
}
