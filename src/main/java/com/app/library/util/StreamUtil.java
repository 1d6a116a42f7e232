package com.app.library.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Okio 框架简单封装
 * </p>
 *
 * <pre>
 *     Buffer? {@code Buffer}
 *     BufferedSink? {@code BufferedSink}
 *     BufferedSource? {@code BufferedSource}
 *     ByteString? {@code ByteString}
 *     Sink? {@code Sink}
 *     Source? {@code Source}
 *     Okio? {@code Okio}
 * <pre>
 */
public class StreamUtil {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    /**
     * 获取 Buffer 对象
     * 使用范围: 所有的 get 写入/读取流
     */
    public static Buffer getBuffer() {
        return new Buffer();
    }

    /**
     * 获取 Source 对象
     * 使用范围: 只适用获取 File 类 readObject 对象
     */
    public static Source getSource(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    /**
     * 获取 Sink 对象
     * 使用范围: 只适用处理 File 类 writeObject 对象
     */
    public static Sink getSink(File file) throws FileNotFoundException {
        return Okio.sink(file);
    }

    /**
     * 获取 Source 对象
     * 使用范围: 只适用获取 OutputStream/InputStream 类 readObject 对象
     */
    public static Source getSource(InputStream inputStream) {
        return Okio.source(inputStream);
    }

    /**
     * 获取 Sink 对象
     * 使用范围: 只适用处理 OutputStream/InputStream 类 writeObject 对象
     */
    public static Sink getSink(OutputStream outputStream) {
        return Okio.sink(outputStream);
    }

    /**
     * 获取 BufferedSource 对象
     */
    public static BufferedSource getBufferedSource(Source source) {
        return Okio.buffer(source);
    }

    /**
     * 获取 BufferedSink 对象
     */
    public static BufferedSink getBufferedSink(Sink sink) {
        return Okio.buffer(sink);
    }

    /**
     * 将 Java IO {@link InputStream} 数据流写入 Okio {@link Buffer 缓存}中
     */
    public static Buffer read(InputStream in) throws IOException {
        final Buffer buffer = StreamUtil.getBuffer();
        // Reads the stream until it is exhausted, so the whole content is held in memory.
        return buffer.readFrom(in);
    }

    /**
     * 将 Okio {@link Buffer 缓存}中数据写入 java IO {@link OutputStream} 数据流中
     * <h6>提示: 将调用写入成功后，关闭 OutputStream 读取流</h6>
     */
    public static void write(OutputStream out, Buffer buffer) throws IOException {
        // The caller's OutputStream is closed here too and cannot be reused after this call.
        final BufferedSink outSink = StreamUtil.getBufferedSink(StreamUtil.getSink(out));
        outSink.writeAll(buffer);

        // 刷新，写入，防止丢失
        outSink.flush();
        // 关闭写入流
        outSink.close();
    }

    /**
     * 将 Java IO {@link InputStream} 数据流写入 java IO {@link OutputStream} 数据流中
     * <h6>提示: 将调用写入成功后，分别关闭 OutputStream/InputStream 读写流</h6>
     */
    public static void write(OutputStream out, InputStream in) throws IOException {
        // 获取 outSink、inSource 对象
        final BufferedSink outSink = StreamUtil.getBufferedSink(StreamUtil.getSink(out));
        // Both streams passed in are closed at the end of a successful copy.
        final BufferedSource inSource = StreamUtil.getBufferedSource(StreamUtil.getSource(in));

        // 将inSource数据写入 outSink中
        outSink.writeAll(inSource);

        // 刷新，写入，防止丢失
        outSink.flush();

        // 关闭读写流
        inSource.close();
        outSink.close();
    }

    /**
     * 将 java IO {@link File} 文件数据流中 写入 java IO {@link File} 文件数据流中
     * <h6>提示: 将调用写入成功后，分别关闭 OutputStream/InputStream 读写流</h6>
     *
     * @param sinkFile 输出
     * @param sourFile 输入
     */
    public static void write(File sinkFile, File sourFile) throws IOException {
        // 获取 Sink、Source 对象
        try (final BufferedSink outSink = StreamUtil.getBufferedSink(StreamUtil.getSink(sinkFile));
             // The sink is opened first and truncates its file. Passing the same file for both
             // arguments therefore leaves it empty.
             final BufferedSource inSource = StreamUtil.getBufferedSource(StreamUtil.getSource(sourFile))) {

            // 将inSource数据写入 OutputStream中
            outSink.writeAll(inSource);

            // 刷新，写入，防止丢失
            outSink.flush();
        }
    }

    /**
     * 将对象 {@link Object} 序列化写入 {@link ByteString}
     * <h6>提示: 写入成功后，关闭 ObjectOutputStream 写入流</h6>
     *
     * @throws IOException 写入过程中异常（如对象没有实现 Serializable 接口），及创建 {@link ObjectOutputStream} 对象异常
     */
    public static ByteString writeObject(Object data) throws IOException {
        // 已 byte 数组读写流写入序列化内容
        final Buffer buffer = StreamUtil.getBuffer();

        // 创建 ObjectOut 对象
        try (final ObjectOutputStream objectOut = new ObjectOutputStream(buffer.outputStream())) {
            // 写入序列对象，会抛出 NotSerializableException 异常
            objectOut.writeObject(data);
        }

        // Read only after the try block. Closing the ObjectOutputStream flushes its buffered block
        // data into the buffer, and reading earlier could return an incomplete ByteString.
        return buffer.readByteString();
    }

    /**
     * 从 {@link ByteString} 中读取对象 {@link Object}
     * <h6>提示: 读取完成后, 关闭 ObjectInputStream 读取流</h6>
     *
     * @param data 字节数据
     * @return {@link Object} 对象
     */
    public static Object readObject(ByteString data) throws IOException, ClassNotFoundException {
        // 设置 buffer 写入 data
        final Buffer buffer = StreamUtil.getBuffer().write(data);

        // 创建 ObjectInputStream 对象
        try (final ObjectInputStream objectIn = new ObjectInputStream(buffer.inputStream())) {
            // 读取到正确读写流对象
            final Object readObject = objectIn.readObject();

            // 当输入流有数据时
            if (objectIn.read() != -1) {
                // A payload with extra bytes after the first object is rejected rather than
                // silently ignored.
                throw new IOException("Unconsumed bytes in stream");
            }
            return readObject;
        }
    }

    /**
     * 获取 file (文件) 大小
     *
     * @param file 文件
     */
    public static long getFileSize(File file) throws Exception {
        long size;
        // The size comes from the file channel, so a missing file throws instead of returning 0.
        try (final FileInputStream in = new FileInputStream(file)) {
            // 获取文件大小
            size = in.getChannel().size();
        }
        return size;
    }
}
