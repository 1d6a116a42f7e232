/*
 * Uploads a list of files with one request per file and gathers the server replies in the order of
 * the list. start() builds one Task per file and adds each to a ThreadQueue wrapped in MainThread.
 * Each task posts a form with its file and an optional type code, and stores the reply in a
 * TreeMap keyed by file index. When the map holds one entry per file, onSuccess gets the values in
 * index order. A failed request cancels the queue with DISCARD and reports onFailure. A file that
 * does not exist skips its request and counts as done, with its path as the result.
 */
package com.app.library.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.app.library.Logger;
import com.app.library.http.Result;
import com.app.library.http.RxHttp;
import com.app.library.http.callback.Listener;
import com.app.library.thread.MainThread;
import com.app.library.thread.ThreadQueue;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 批量上传文件图片
 */
@SuppressWarnings("unused")
public class UploadUtil {
    /**
     * Passed to every submit call together with the listener.
     */
    @NonNull
    private final Lifecycle lifecycle;
    /*** 需要上传的路径全地址 */
    @NonNull
    private final String url;
    /*** 文件参数名 */
    @NonNull
    private final String fileKey;
    /*** 上传文件数据 */
    @NonNull
    private final List<File> fileParameter;
    /*** 区分文件或者附加参数 */
    @Nullable
    private final String bodyKey;
    /*** 区分文件或者附加参数 */
    @Nullable
    private final FileType bodyParameter;
    /*** 上传任务队列 */
    @NonNull
    private final ThreadQueue threadQueue = new ThreadQueue();
    /**
     * Must be set through setCallback before start(), because every listener and branch calls it
     * directly.
     */
    @Nullable
    private Callback callback;

    /**
     * Keeps the list reference as given; it is only read when start() runs, so changes made to it
     * before then change what gets uploaded.
     */
    public UploadUtil(@NonNull Lifecycle lifecycle,
                      @NonNull String url,
                      @NonNull String fileKey,
                      @NonNull List<File> fileParameter,
                      @Nullable String bodyKey,
                      @Nullable FileType bodyParameter) {
        this.url = url;
        this.lifecycle = lifecycle;
        this.fileKey = fileKey;
        this.fileParameter = fileParameter;
        this.bodyKey = bodyKey;
        this.bodyParameter = bodyParameter;
    }

    @NonNull
    public UploadUtil setCallback(@NonNull Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Each call builds fresh tasks and a fresh result map but reuses the same ThreadQueue. An
     * empty list queues nothing, so no callback ever fires.
     */
    public void start() {
        final LinkedList<Task> tasks = new LinkedList<>();

        final int size = fileParameter.size();
        for (int i = 0; i < size; i++) {
            // Positions run from 0 to size-1 and become the TreeMap keys that fix the output
            // order.
            tasks.add(new Task(i, url, fileKey, fileParameter.get(i), bodyKey, bodyParameter));
        }

        // TreeMap 按任务序号排序保存结果
        final TreeMap<Integer, String> taskMap = new TreeMap<>();

        // All tasks of one run share the map, and a run is complete once its size equals the task
        // count. For example, with 3 files the run ends at the third put, whatever order the
        // replies arrive in.
        for (Task task : tasks) {
            threadQueue.add(() -> new MainThread(() -> {
                // 判断文件对象是否存在
                if (task.fileParameter.exists()) {
                    // 提交上传
                    RxHttp.postFrom(task.url)
                            // 加入文件
                            .addFileParameter(task.fileKey, task.fileParameter)
                            // 加入参数; a null FileType sends none, as the form leaves out null values
                            .addBodyParameter(task.bodyKey, task.bodyParameter == null ? null : task.bodyParameter.code)
                            // 提交
                            .submit(new Listener<Result<String>>() {
                                @Override
                                public void onStart() {
                                    // Fires once per submitted file, not once per batch.
                                    callback.onStart();
                                }

                                @Override
                                public void onSuccess(Result<String> result) {
                                    // 添加到list中(从索引从0开始, 顺序添加)
                                    taskMap.put(task.position, result.data);

                                    // 判断是否跟任务集合个数一样
                                    if (taskMap.size() == tasks.size()) {
                                        // Only the reply that fills the map triggers this call.
                                        // Replies arriving for positions 2, 0 and 1 still yield
                                        // the results for 0, 1 and 2, in that order.
                                        callback.onSuccess(getReturnData(taskMap));
                                    }
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    // 若是上传失败, 调用取消队列全部任务
                                    threadQueue.cancel(ThreadQueue.QuitType.DISCARD);
                                    // 上传异常
                                    Logger.e(e.getMessage());
                                    callback.onFailure(e);
                                }

                                @Override
                                public void onFinish() {
                                    // 成功之后回调任务
                                    if (taskMap.size() == tasks.size()) {
                                        // Fires only from a request that finds the map already
                                        // full.
                                        callback.onFinish();
                                    }
                                }
                            }, lifecycle);
                } else {
                    // 添加到list中(从索引从0开始, 顺序添加)
                    String imagePath = task.fileParameter.getPath();
                    final String StartSlash = "/";
                    // A file that does not exist counts as already uploaded. Its path minus a
                    // leading slash becomes the result, e.g. "/data/a.jpg" becomes "data/a.jpg"
                    // and a stored "upload/a.jpg" stays as it is, whatever the working folder.
                    if (imagePath.startsWith(StartSlash)) {
                        imagePath = imagePath.substring(1);
                    }
                    taskMap.put(task.position, imagePath);

                    // 判断是否跟任务集合个数一样
                    if (taskMap.size() == tasks.size()) {
                        // This branch calls both onSuccess and onFinish itself, because no request
                        // listener exists for a missing file.
                        callback.onSuccess(getReturnData(taskMap));
                        callback.onFinish();
                    }
                }
            }));
        }
    }

    /**
     * 按序号顺序取出返回数据
     */
    @NonNull
    private LinkedList<String> getReturnData(@NonNull TreeMap<Integer, String> taskMap) {
        // A TreeMap iterates in ascending key order, so the list follows the file positions.
        LinkedList<String> list = new LinkedList<>();
        for (Map.Entry<Integer, String> entry : taskMap.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * 内部任务对象
     */
    private static final class Task {
        /**
         * Index of the file in the original list, used as its result key.
         */
        public int position;
        @NonNull
        public String url;
        @NonNull
        public String fileKey;
        @NonNull
        public File fileParameter;
        @Nullable
        public String bodyKey;
        @Nullable
        public FileType bodyParameter;

        public Task(int position,
                    @NonNull String url,
                    @NonNull String fileKey,
                    @NonNull File fileParameter,
                    @Nullable String bodyKey,
                    @Nullable FileType bodyParameter) {
            this.position = position;
            this.url = url;
            this.fileKey = fileKey;
            this.fileParameter = fileParameter;
            this.bodyKey = bodyKey;
            this.bodyParameter = bodyParameter;
        }
    }

    public interface Callback {
        /*** 提交之前执行 */
        void onStart();

        /*** 提交所有任务成功 */
        void onSuccess(@NonNull List<String> data);

        /*** 请求失败 */
        void onFailure(@NonNull Exception e);

        /*** 请求结束处理, 全部任务完成后回调 */
        void onFinish();
    }

    /**
     * The body value that is sent is code, not the name: 1 for IMG and 4 for VIDEO.
     */
    public enum FileType {
        IMG(1, "图片"),
        VIDEO(4, "视频"),
        ;
        /**
         * Public and not final, so reassigning it changes what every later upload sends.
         */
        public int code;
        public String name;

        FileType(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
