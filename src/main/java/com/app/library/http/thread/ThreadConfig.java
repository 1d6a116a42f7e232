/*
 * Holds immutable settings for building a thread pool, created only through Builder. In the
 * private constructor, each numeric field left at zero, and a null unit, falls back to a default,
 * so new Builder().build() gives a complete config. The package-private getters are read by
 * ThreadProxy when it builds its executor.
 */
package com.app.library.http.thread;

import java.util.concurrent.TimeUnit;

/**
 * <p>线程池配置</p>
 */
public class ThreadConfig {

    private final int corePoolSize;         // 核心线程
    private final int maximumPoolSize;      // 最大线程
    private final long keepAliveTime;       // 空闲线程存活时间
    private final TimeUnit unit;            // 时间类型
    private final int queueSize;            // 队列大小

    /**
     * Zero is the "unset" marker, so a caller cannot request zero. setKeepAliveTime(0) yields 30
     * and setQueueSize(0) yields 128. Negative values pass through unchanged.
     */
    private ThreadConfig(Builder builder) {
        // 核心线程
        this.corePoolSize = builder.corePoolSize == 0 ? ThreadConst.CORE_POOL_SIZE : builder.corePoolSize;
        // 最大线程
        this.maximumPoolSize = builder.maximumPoolSize == 0 ? ThreadConst.MAXIMUM_POOL_SIZE : builder.maximumPoolSize;
        // 空闲线程存活时间
        this.keepAliveTime = builder.keepAliveTime == 0 ? 30L : builder.keepAliveTime;
        // 时间类型
        this.unit = builder.unit == null ? ThreadConst.UNIT : builder.unit;
        // 队列大小
        this.queueSize = builder.queueSize == 0 ? 128 : builder.queueSize;
    }

    int getCorePoolSize() {
        return corePoolSize;
    }

    int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    long getKeepAliveTime() {
        return keepAliveTime;
    }

    TimeUnit getUnit() {
        return unit;
    }

    int getQueueSize() {
        return queueSize;
    }

    /**
     * The setters only record values and return the builder for chaining. Defaults are applied in
     * build, through the private constructor.
     */
    public static class Builder {

        private int corePoolSize;           // 核心线程池
        private int maximumPoolSize;        // 最大线程池
        private long keepAliveTime;         // 空闲线程存活时间
        private TimeUnit unit;              // 空闲线程存活单位
        private int queueSize;              // 队列大小

        public Builder setCorePoolSize(int corePoolSize) {
            this.corePoolSize = corePoolSize;
            return this;
        }

        public Builder setMaximumPoolSize(int maximumPoolSize) {
            this.maximumPoolSize = maximumPoolSize;
            return this;
        }

        public Builder setKeepAliveTime(long keepAliveTime) {
            this.keepAliveTime = keepAliveTime;
            return this;
        }

        public Builder setUnit(TimeUnit unit) {
            this.unit = unit;
            return this;
        }

        public Builder setQueueSize(int queueSize) {
            this.queueSize = queueSize;
            return this;
        }

        public ThreadConfig build() {
            return new ThreadConfig(this);
        }

    }

}
