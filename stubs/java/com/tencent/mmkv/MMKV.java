/*
 * Each change updates the in-memory map and then rewrites the whole file while holding the
 * instance monitor, and reads look only at the map. defaultMMKV hands out one cached instance for
 * the folder that initialize last set.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Tencent MMKV (the served package needs a native library this host cannot load).
 * A key-value store kept in memory and written whole to files/mmkv/mmkv.default on every change
 * (temp file, then rename), read back by the first defaultMMKV() of the process. Parcelables are
 * stored as their marshalled Parcel bytes. Storing a null String, Set, byte[] or Parcelable removes
 * the key. A missing key, or one stored as another type, decodes to the default. No
 * multi-process sharing, no encryption, no mmap.
 */
public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static final byte TYPE_INT = 'I';
    private static final byte TYPE_LONG = 'J';
    private static final byte TYPE_FLOAT = 'F';
    private static final byte TYPE_DOUBLE = 'D';
    private static final byte TYPE_BOOL = 'Z';
    private static final byte TYPE_STRING = 'S';
    private static final byte TYPE_STRING_SET = 'T';
    private static final byte TYPE_BYTES = 'B';

    private static File rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /**
     * Sets the folder of the store: files/mmkv of the app.
     */
    public static void initialize(Context context) {
        // This initialize returns nothing and loads no native code, whereas the MMKV library's
        // initialize returns the root folder path as a String.
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.equals(rootDir)) {
            // Another app folder (a new process or a new test) opens the store kept there.
            defaultInstance = null;
        }
        rootDir = dir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            // If initialize never ran, rootDir is null and File(null, name) resolves to
            // mmkv.default relative to the working directory; the MMKV library instead throws
            // IllegalStateException until initialize has been called.
            defaultInstance = new MMKV(new File(rootDir, DEFAULT_ID));
        }
        return defaultInstance;
    }

    /**
     * This takes only an in-process ReentrantLock, which is separate from the monitor the
     * synchronized methods use, so it does not block their reads or writes. The MMKV library's
     * lock() locks the store's file across processes.
     */
    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = values.get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public synchronized byte[] decodeBytes(String key) {
        Object value = values.get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : null;
    }

    /**
     * Rebuilds the value through tClass's CREATOR from the bytes encode(String, Parcelable) wrote.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcelable.Creator<T> creator;
        try {
            creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no public CREATOR", e);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /**
     * A copy of every entry; Parcelables appear as their bytes.
     */
    public synchronized Map<String, ?> getAll() {
        // This stub returns a copy of the entries, while the MMKV library's getAll throws
        // UnsupportedOperationException because it keeps no value types.
        return new HashMap<>(values);
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                values.put(key, read(in, type));
            }
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot read " + file, e);
        }
    }

    private static Object read(DataInputStream in, byte type) throws IOException {
        switch (type) {
            case TYPE_INT:
                return in.readInt();
            case TYPE_LONG:
                return in.readLong();
            case TYPE_FLOAT:
                return in.readFloat();
            case TYPE_DOUBLE:
                return in.readDouble();
            case TYPE_BOOL:
                return in.readBoolean();
            case TYPE_STRING:
                return readString(in);
            case TYPE_STRING_SET:
                int size = in.readInt();
                Set<String> set = new HashSet<>();
                for (int i = 0; i < size; i++) {
                    set.add(readString(in));
                }
                return set;
            case TYPE_BYTES:
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return bytes;
            default:
                throw new IOException("unknown type " + type);
        }
    }

    /**
     * Writes every entry to a temp file and renames it over the store, so a crash mid-write
     * leaves the previous version.
     */
    private boolean save() {
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File tmp = new File(dir, file.getName() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                write(out, entry.getValue());
            }
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
        return tmp.renameTo(file);
    }

    @SuppressWarnings("unchecked")
    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value instanceof Integer) {
            out.writeByte(TYPE_INT);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(TYPE_LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Float) {
            out.writeByte(TYPE_FLOAT);
            out.writeFloat((Float) value);
        } else if (value instanceof Double) {
            out.writeByte(TYPE_DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof Boolean) {
            out.writeByte(TYPE_BOOL);
            out.writeBoolean((Boolean) value);
        } else if (value instanceof String) {
            out.writeByte(TYPE_STRING);
            writeString(out, (String) value);
        } else if (value instanceof Set) {
            Set<String> set = (Set<String>) value;
            out.writeByte(TYPE_STRING_SET);
            out.writeInt(set.size());
            for (String item : set) {
                writeString(out, item);
            }
        } else {
            byte[] bytes = (byte[]) value;
            out.writeByte(TYPE_BYTES);
            out.writeInt(bytes.length);
            out.write(bytes);
        }
    }

    /**
     * Strings go as length-prefixed UTF-8: writeUTF stops at 64 KB, a saved JSON list may not.
     */
    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes("UTF-8");
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, "UTF-8");
    }
}
