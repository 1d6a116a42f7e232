/*
 * A process-wide singleton that lazily builds one ThreadPoolExecutor and forwards execute, submit
 * and remove to it. The pool is created on first use from the stored ThreadConfig, or from a
 * default config if none was set. It is rebuilt whenever the previous pool is shut down or
 * terminated. Because setConfig only stores the config, it affects the pool only if called before
 * the first task or after the pool has died.
 */
package com.app.library.http.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * <p>线程池代理类(提供线程执行任务的统一入口)</p>
 */
public class ThreadProxy {

    private ThreadConfig mThreadConfig;
    /**
     * volatile so that the unlocked first check in initThreadPool sees a fully constructed
     * executor.
     */
    private volatile ThreadPoolExecutor mExecutor;

    /**
     * Holder idiom: the JVM initialises INSTANCE on the first getInstance call, and
     * class-initialisation locking keeps it a single instance.
     */
    private static class Holder {
        private static final ThreadProxy INSTANCE = new ThreadProxy();
    }

    private ThreadProxy() {
        // 私有构造，单例
    }

    public static ThreadProxy getInstance() {
        return Holder.INSTANCE;
    }

    private ThreadConfig getDefaultConfig() {
        return new ThreadConfig.Builder().build();
    }

    private void initConfig() {
        if (mThreadConfig == null) {
            setConfig(getDefaultConfig());
        }
    }

    /**
     * The outer test skips locking once a live pool exists. The inner test stops two threads that
     * both saw no live pool from each building one.
     */
    private ThreadPoolExecutor initThreadPool() {
        // DCL
        if (mExecutor == null
                || mExecutor.isShutdown()
                || mExecutor.isTerminated()) {
            //加锁
            synchronized (ThreadProxy.class) {
                // 然后再一次判断是否线程池处于死亡状态。然后在重新new一个
                if (mExecutor == null
                        || mExecutor.isShutdown()
                        || mExecutor.isTerminated()) {
                    // The queue is bounded by queueSize, 128 by default, so threads beyond the
                    // core count start only once it is full. When it is full and the maximum
                    // number of threads is busy, DiscardPolicy drops the task silently.
                    // ThreadPoolExecutor rejects, for example, a maximum below the core size with
                    // IllegalArgumentException.
                    initConfig();
                    // 线程池阻塞队列
                    final BlockingQueue<Runnable> blocking = new LinkedBlockingQueue<>(mThreadConfig.getQueueSize());
                    //	线程工厂
                    ThreadFactory factory = Executors.defaultThreadFactory();
                    // 拒绝策略
                    ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
                    // 线程池真正创建地方
                    mExecutor = new ThreadPoolExecutor(
                            // 核心线程池
                            mThreadConfig.getCorePoolSize(),
                            // 最大线程池
                            mThreadConfig.getMaximumPoolSize(),
                            // 空闲线程存活时间
                            mThreadConfig.getKeepAliveTime(),
                            // 存活时间的时间类型
                            mThreadConfig.getUnit(),
                            // 队列
                            blocking,
                            // 线程工厂
                            factory,
                            // 拒绝策略
                            discardPolicy
                    );
                    // 允许核心线程空闲时被回收
                    mExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return mExecutor;
    }

    /**
     * 设置线程池配置
     */
    public ThreadProxy setConfig(ThreadConfig threadConfig) {
        this.mThreadConfig = threadConfig;
        // Returns the singleton so calls can be chained.
        return getInstance();
    }

    /**
     * 执行一个Runnable任务
     */
    public void execute(final Runnable runnable) {
        initThreadPool().execute(runnable);
    }

    /**
     * 提交一个Runnable任务
     *
     * @return Future
     */
    public <T> Future<?> submit(final Runnable runnable) {
        // A task dropped by DiscardPolicy never runs, so the returned Future never completes.
        return initThreadPool().submit(runnable);
    }

    /**
     * 移除任务
     */
    public void remove(final Runnable runnable) {
        // Removal only affects tasks still waiting in the queue. Calling this also creates the
        // pool if none is live.
        initThreadPool().remove(runnable);
    }

}
