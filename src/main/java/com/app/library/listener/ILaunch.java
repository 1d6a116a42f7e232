package com.app.library.listener;

/**
 * Types for registerForActivityResult: the launch input and the result travel in one Contract,
 * together with the callback that receives them.
 */
public interface ILaunch {

    /**
     * Receives the input the launch was made with and the result read back from the launched
     * screen.
     *
     * @param <I> 输入类型
     * @param <O> 输出类型
     */
    interface IListener<I, O> {
        void onResult(I i, O o);
    }

    /**
     * i and callback are fixed when launching; o starts empty and is filled in by the contract's
     * parseResult.
     *
     * @param <I> 输入类型
     * @param <O> 输出类型
     */
    class Contract<I, O> {
        /**
         * 输入参数
         */
        public final I i;
        /**
         * 返回结果
         */
        public O o;
        /**
         * 结果回调
         */
        public final IListener<I, O> callback;

        public Contract(I i, IListener<I, O> callback) {
            this.i = i;
            this.callback = callback;
        }
    }
}
