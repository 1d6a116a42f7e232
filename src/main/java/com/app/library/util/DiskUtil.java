/*
 * Provides one process-wide instance holding a lazily built in-memory LRU of byte arrays, plus
 * disk cache operations on a directory the caller passes in. Memory entries are keyed by the raw
 * name, while disk entries are keyed by the MD5 hex of the name. Each disk call opens a
 * DiskLruCache on the directory, does one edit, get or remove, and closes it in a finally block,
 * so no disk handle outlives a call. The disk methods are synchronized on the instance, which
 * keeps these open-use-close sequences from interleaving within the process.
 */
package com.app.library.util;

import android.os.Build;
import android.os.StatFs;

import androidx.collection.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.Buffer;

/**
 * 内存缓存与磁盘缓存工具
 */
public class DiskUtil {

    /**
     * Passed to DiskLruCache.open. The library discards existing entries when this number changes.
     */
    private static final int DISK_CACHE_VERSION_CODE = 1;
    private static final int DISK_CACHE_VALUE_INDEX = 0;
    /**
     * One value file per entry, written and read at DISK_CACHE_VALUE_INDEX 0.
     */
    private static final int DISK_CACHE_VALUE_COUNT = 1;
    /**
     * 52,428,800 bytes. It is both the cache's maximum size and the free space the directory must
     * exceed before the cache is opened.
     */
    private static final long DISK_CACHE_SIZE = 1024 * 1024 * 50; //50M
    /**
     * Volatile so the double-checked creation in getLruCache publishes a fully built cache to
     * other threads.
     */
    private volatile LruCache<String, byte[]> mMemoryCache;

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * guarantees that only one DiskUtil is created.
     */
    private static class Inner {
        private static final DiskUtil INSTANCE = new DiskUtil();
    }

    private DiskUtil() {
    }


    /**
     * 获取单例
     *
     * @return DiskUtil
     */
    public static DiskUtil getInstance() {
        return DiskUtil.Inner.INSTANCE;
    }

    /**
     * 初始化 内存设置
     */
    private synchronized LruCache<String, byte[]> getLruCache() {
        if (mMemoryCache == null) {
            synchronized (LruCache.class) {
                int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);//kb
                // use 1/8 memory
                int cacheSize = maxMemory / 8;
                mMemoryCache = new LruCache<String, byte[]>(cacheSize) {
                    @Override
                    protected int sizeOf(String key, byte[] value) {
                        // Integer division makes any value under 1,024 bytes count as 0 KB, so
                        // such entries use none of the capacity.
                        return value.length / 1024;
                    }
                };
            }
        }
        return mMemoryCache;
    }

    /**
     * 添加内容到内存
     */
    public void putToMemoryCache(String fileName, byte[] content) {
        getLruCache().put(fileName, content);
    }

    /**
     * 从内存中读取内容
     */
    public byte[] getFromMemCache(String fileName) {
        return getLruCache().get(fileName);
    }

    /**
     * 从内存中删除内容
     */
    public void removeFromMemCache(String fileName) {
        getLruCache().remove(fileName);
    }

    /**
     * 打开缓存文件
     */
    private DiskLruCache getDiskLruCache(File dir) {
        DiskLruCache cache = null;

        long availableSpace;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            availableSpace = dir.getUsableSpace();
        } else {
            StatFs stats = new StatFs(dir.getPath());
            availableSpace = stats.getBlockSizeLong() * stats.getAvailableBlocksLong();
        }

        // With 50 MB or less of usable space, or when open throws, null is returned. The callers
        // then write nothing, read null or remove nothing.
        if (availableSpace > DISK_CACHE_SIZE) {
            try {
                cache = DiskLruCache.open(dir, DISK_CACHE_VERSION_CODE, DISK_CACHE_VALUE_COUNT, DISK_CACHE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cache;
    }

    /**
     * 添加内容到文件
     */
    public synchronized void putToDiskCache(File dir, String fileName, byte[] content) {
        DiskLruCache cache = getDiskLruCache(dir);
        if (cache == null) {
            return;
        }
        try {
            DiskLruCache.Editor editor = null;
            try {
                // edit returns null while another editor for the same key is open, and in that
                // case nothing is written.
                editor = cache.edit(hashKey(fileName));
                if (editor != null) {
                    OutputStream outputStream = editor.newOutputStream(DISK_CACHE_VALUE_INDEX);
                    try {
                        outputStream.write(content);
                    } finally {
                        outputStream.close();
                    }
                    // commit makes the new value visible to later reads, and flush writes the
                    // journal to disk.
                    editor.commit();
                    cache.flush();
                }
            } catch (IOException e) {
                try {
                    if (editor != null) {
                        // Aborting discards a partly written value, so a failed write leaves no
                        // incomplete entry behind.
                        editor.abort();
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                e.printStackTrace();
            }
        } finally {
            try {
                // cache is non-null here because of the early return, and closing it after every
                // call means the next call reopens it and re-reads its journal.
                cache.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从文件中读取内容
     */
    public synchronized byte[] getFromDiskCache(File dir, String fileName) {
        DiskLruCache cache = getDiskLruCache(dir);
        byte[] result = null;
        if (cache == null) {
            return result;
        }
        try {
            DiskLruCache.Snapshot snapShot = null;
            try {
                snapShot = cache.get(hashKey(fileName));
                if (snapShot != null) {
                    Buffer buffer = new Buffer();
                    // The whole value stream is read into the buffer and returned as one array. A
                    // missing key or an IOException leaves the result null.
                    buffer.readFrom(snapShot.getInputStream(DISK_CACHE_VALUE_INDEX));
                    result = buffer.readByteArray();
                    buffer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (snapShot != null) {
                    // Closing the snapshot releases the input streams it opened.
                    snapShot.close();
                }
            }
        } finally {
            try {
                cache.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 从文件中删除内容
     */
    public synchronized void removeFromDiskCache(File dir, String fileName) {
        DiskLruCache cache = getDiskLruCache(dir);
        if (cache == null) {
            return;
        }
        try {
            try {
                cache.remove(hashKey(fileName));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            try {
                cache.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String hashKey(String key) {
        String cacheKey;
        try {
            // Example: any name maps to 16 digest bytes, which become 32 lowercase hex characters,
            // so names of any length or character set give keys of fixed form. If MD5 is
            // unavailable, the decimal hashCode is used instead, which may start with '-'.
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF turns a negative byte into 0–255, so -1 becomes "ff". A single
            // digit is zero-padded, so 10 becomes "0a".
            String hex = Integer.toHexString(0xFF & aByte);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

}
