package com.app.library.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p>任务队列: 在一个子线程中按添加顺序依次执行</p>
 */
public class ThreadQueue {

    /**
     * 取消队列的方式
     */
    public enum QuitType {
        /**
         * 丢弃未执行的任务, 并中断正在执行的任务
         */
        DISCARD,
        /**
         * 不再接收新任务, 已添加的任务执行完后退出
         */
        SAFELY
    }

    private ExecutorService executor;

    /**
     * 添加任务
     * <p>
     * A queue that was cancelled starts a new thread on the next add, so an owner can cancel in
     * onStop and add again after it comes back.
     */
    public synchronized void add(Runnable runnable) {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(runnable);
    }

    /**
     * 取消队列
     */
    public synchronized void cancel(QuitType type) {
        if (executor == null) {
            return;
        }
        if (type == QuitType.DISCARD) {
            // Queued tasks are dropped; a running task is interrupted but runs on unless it checks.
            executor.shutdownNow();
        } else {
            executor.shutdown();
        }
    }
}
