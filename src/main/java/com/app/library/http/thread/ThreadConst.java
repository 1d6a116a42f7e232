package com.app.library.http.thread;

import java.util.concurrent.TimeUnit;

/**
 * <p>线程池默认配置</p>
 */
public final class ThreadConst {

    /**
     * CPU核数
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 核心线程数: CPU核数 + 1, e.g. 9 on an 8-core device.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    /**
     * 最大线程数: CPU核数 * 2 + 1, always at least CORE_POOL_SIZE, as ThreadPoolExecutor requires.
     */
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * 空闲线程存活时间的单位
     */
    public static final TimeUnit UNIT = TimeUnit.SECONDS;

    private ThreadConst() {
    }
}
