package com.app.library.adapter.rcv;

/**
 * VP2类似的功能 - RecyclerView ViewPage静止状态监听类
 */
public interface RcvLinearListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放当前位置监听（当前没有移动数据）
     *
     * @param isNext   下一页 true 上一页false
     * @param position 位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 当前页面被选中监听
     *
     * @param position 位置
     * @param isNext   下一页 true 上一页false
     */
    void onPageSelected(int position, boolean isNext);

}
