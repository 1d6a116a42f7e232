/*
 * Queries the device media store for videos and images on external storage and turns each row into
 * a Res, a parcelable record of path, name, size, dimensions, duration, date and content Uri.
 * getAllVideo reads its own cursor, while getAllPicture and getPicture share pictureCursor and
 * differ in sort direction and in reading all rows or only the first. All four query methods are
 * static synchronized, so they lock on the ResolverUtil class and run one at a time; getAllPicture
 * and getPicture re-enter that lock when calling pictureCursor. Res also carries selection state
 * and is written to a Parcel field by field.
 */
package com.app.library.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ResolverUtil {
    /**
     * 视频内部存储地址
     */
    private static final Uri VIDEO_INTERNAL_URI = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
    /**
     * 视频外部存储地址
     */
    private static final Uri VIDEO_EXTERNAL_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /**
     * 音频内部存储地址
     */
    private static final Uri AUDIO_INTERNAL_URI = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
    /**
     * 音频外部存储地址
     */
    private static final Uri AUDIO_EXTERNAL_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * 照片内部存储地址
     */
    private static final Uri IMAGES_INTERNAL_URI = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
    /**
     * 外部存储地址
     */
    private static final Uri IMAGES_EXTERNAL_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Returns an empty list when the query yields no cursor or no rows; only names ending in .mp4,
     * compared case-sensitively, are kept, so a name ending in .MP4 is dropped.
     */
    public static synchronized ArrayList<Res> getAllVideo(Context context) {
        ArrayList<Res> reses = new ArrayList<>();
        // 查询所有列
        String[] cols = new String[]{
                MediaStore.Video.Media._ID /*视频ID*/,
                MediaStore.Video.Media.DATA /*视频路径*/,
                MediaStore.Video.Media.DISPLAY_NAME /*视频文件名，如 testVideo.mp4*/,
                MediaStore.Video.Media.WIDTH  /*宽度*/,
                MediaStore.Video.Media.HEIGHT /*高度*/,
                MediaStore.Video.Media.SIZE /*大小*/,
                MediaStore.Video.Media.DURATION/*时长*/,
                MediaStore.Video.Media.DATE_ADDED/*获得视频文件的添加时间*/,
        };
        // Ascending by date added, so the list runs from oldest to newest.
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " ASC";
        Cursor videoCursor = context.getApplicationContext().getContentResolver().query(VIDEO_EXTERNAL_URI,cols,null,null,sortOrder);
        if (videoCursor == null){ return reses;}
        if (videoCursor.moveToFirst()) {
            do {
                Res res = new Res();
                // The indices into cols must follow its order: 0 id, 1 path, 2 name, 3 width, 4
                // height, 5 size, 6 duration, 7 date added.
                long id = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(cols[0]));
                // The item's content Uri: id 42 gives the external video Uri with /42 appended,
                // and it is stored as the thumbnail Uri.
                Uri thumbUri = ContentUris.withAppendedId(VIDEO_EXTERNAL_URI, id);
                res.setThumbUri(thumbUri);
                res.setFilePath(videoCursor.getString(videoCursor.getColumnIndexOrThrow(cols[1])));
                res.setFileName(videoCursor.getString(videoCursor.getColumnIndexOrThrow(cols[2])));
                res.setFileWidth(videoCursor.getInt(videoCursor.getColumnIndexOrThrow(cols[3])));
                res.setFileHeight(videoCursor.getInt(videoCursor.getColumnIndexOrThrow(cols[4])));
                res.setFileSize(videoCursor.getLong(videoCursor.getColumnIndexOrThrow(cols[5])));
                // DATE_ADDED is read with getInt and widened into the long field; it counts
                // seconds, as the 1450518608 example in pictureCursor shows.
                res.setFileDate(videoCursor.getInt(videoCursor.getColumnIndexOrThrow(cols[7])));
                res.setFileType(Res.FILE_TYPE_VIDEO);
                long duration = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(cols[6]));
                // A negative duration from the store is clamped to 0, so the stored duration is
                // never negative.
                if (duration < 0) duration = 0;
                res.setFileDuration(duration);
                if (res.getFileName()!=null&&res.getFileName().endsWith(".mp4")){
                    reses.add(res);
                }
            } while (videoCursor.moveToNext());
        }
        videoCursor.close();
        return reses;
    }

    /**
     * Returns the raw image cursor, which may be null and which the caller must close.
     * dataOrder[0] is appended straight after the sort column, so it needs its own leading space:
     * " DESC" gives date_added DESC, and with no argument the order is ascending.
     */
    public static synchronized Cursor pictureCursor(Context context,String... dataOrder) {
        String[] cols = {
                MediaStore.Images.ImageColumns._ID,//图片ID
                MediaStore.Images.Media.DISPLAY_NAME, //文件名称，例 us.jpg
                MediaStore.Images.Media.DATA,    //文件路径
                MediaStore.Images.ImageColumns.DESCRIPTION, /*图片的描述*/
                MediaStore.Images.ImageColumns.DATE_ADDED/*图片被添加的时间，long型  如1450518608*/
        };
        String sort = MediaStore.Images.ImageColumns.DATE_ADDED;
        String order = (dataOrder!=null&&dataOrder.length>0)?dataOrder[0]:" ASC";
        return context.getApplicationContext().getContentResolver()
                .query(IMAGES_EXTERNAL_URI, cols, null,null, sort+order);
    }

    /**
     * 获得所有图片信息
     */
    public static synchronized ArrayList<Res> getAllPicture(Context context) {
        ArrayList<Res> reses = new ArrayList<>();
        // No sort argument, so rows come oldest first.
        Cursor picCursor = pictureCursor(context);
        if (picCursor != null) {
            // A fresh cursor sits before the first row, so moveToNext visits every row including
            // the first.
            while (picCursor.moveToNext()) {
                Res res = new Res();
                long picId = picCursor.getLong(picCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                Uri thumbUri = ContentUris.withAppendedId(IMAGES_EXTERNAL_URI, picId);
                res.setThumbUri(thumbUri);
                String path = picCursor.getString(picCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                res.setFilePath(path);
                String name = picCursor.getString(picCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                res.setFileName(name);
                res.setFileDate(picCursor.getInt(picCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)));
                // Width, height, size and duration are not queried for images and stay 0.
                res.setFileType(Res.FILE_TYPE_PICTURE);
                reses.add(res);
            }
            picCursor.close();
        }
        return reses;
    }

    /**
     * Returns the most recently added image; when the cursor is null or empty the result is an
     * empty Res with type FILE_TYPE_UNKNOWN and null path and Uri, not null.
     */
    public static synchronized Res getPicture(Context context){
        Res res = new Res();
        // The leading space is needed because pictureCursor appends this directly to the column
        // name.
        String order = " DESC";
        Cursor picCursor = pictureCursor(context,order);
        if (picCursor != null) {
            // Only the first row of the descending query is read.
            if (picCursor.moveToNext()) {
                long picId = picCursor.getLong(picCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                Uri thumbUri = ContentUris.withAppendedId(IMAGES_EXTERNAL_URI, picId);
                res.setThumbUri(thumbUri);
                String path = picCursor.getString(picCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                res.setFilePath(path);
                String name = picCursor.getString(picCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                res.setFileName(name);
                res.setFileDate(picCursor.getInt(picCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)));
                res.setFileType(Res.FILE_TYPE_PICTURE);
            }
            picCursor.close();
        }
        return res;
    }
    /**
     * Media record filled by the queries above; its fields go to and come from a Parcel in one
     * fixed order, and thumbUri is left out of fastjson serialization.
     */
    public static class Res implements Parcelable {
        /**
         * 文件类型
         */
        public static final int FILE_TYPE_UNKNOWN = 0;
        public static final int FILE_TYPE_VIDEO = 1;
        public static final int FILE_TYPE_PICTURE = 2;
        /**
         * 文件id
         */
        private int fileId;
        /**
         * 文件地址
         */
        private String filePath;
        /**
         * 文件名称
         */
        private String fileName;
        /**
         * 1=视频,2=图片
         */
        private int fileType;
        /**
         * 宽度
         */
        private int fileWidth;
        /**
         * 高度
         */
        private int fileHeight;
        /**
         * 文件大小(bytes)
         */
        private long fileSize;
        /**
         * 文件时长(毫秒)
         */
        private long fileDuration;
        /**
         * 创建日期
         */
        private long fileDate;
        /**
         * 缩略图Uri
         */
        @JSONField(serialize = false)
        private Uri thumbUri;
        /**
         * 是否默认
         */
        private boolean isDefault;
        /**
         * 是否已选择
         */
        private boolean isSelected;
        /**
         * 选择序号
         */
        private int selectedNo;

        /**
         * Leaves every number 0, strings and Uri null, both flags false and the type
         * FILE_TYPE_UNKNOWN.
         */
        public Res() {
        }

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getFileWidth() {
            return fileWidth;
        }

        public void setFileWidth(int fileWidth) {
            this.fileWidth = fileWidth;
        }

        public int getFileHeight() {
            return fileHeight;
        }

        public void setFileHeight(int fileHeight) {
            this.fileHeight = fileHeight;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public long getFileDuration() {
            return fileDuration;
        }

        public void setFileDuration(long fileDuration) {
            this.fileDuration = fileDuration;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public long getFileDate() {
            return fileDate;
        }

        public void setFileDate(long fileDate) {
            this.fileDate = fileDate;
        }

        public Uri getThumbUri() {
            return thumbUri;
        }

        public void setThumbUri(Uri thumbUri) {
            this.thumbUri = thumbUri;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getSelectedNo() {
            return selectedNo;
        }

        public void setSelectedNo(int selectedNo) {
            this.selectedNo = selectedNo;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match readFromParcel and Res(Parcel) exactly; fileType comes after
            // fileDuration here though it is declared earlier, and each boolean travels as one
            // byte.
            dest.writeInt(this.fileId);
            dest.writeString(this.filePath);
            dest.writeString(this.fileName);
            dest.writeInt(this.fileWidth);
            dest.writeInt(this.fileHeight);
            dest.writeLong(this.fileSize);
            dest.writeLong(this.fileDuration);
            dest.writeInt(this.fileType);
            dest.writeLong(this.fileDate);
            dest.writeParcelable(this.thumbUri, flags);
            dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeInt(this.selectedNo);
        }

        /**
         * Refills an existing Res from a Parcel in the same order as writeToParcel, so an instance
         * can be reused instead of built anew.
         */
        public void readFromParcel(Parcel source) {
            this.fileId = source.readInt();
            this.filePath = source.readString();
            this.fileName = source.readString();
            this.fileWidth = source.readInt();
            this.fileHeight = source.readInt();
            this.fileSize = source.readLong();
            this.fileDuration = source.readLong();
            this.fileType=source.readInt();
            this.fileDate = source.readLong();
            // Uri's class loader is passed so the Parcelable written by writeToParcel can be
            // recreated.
            this.thumbUri = source.readParcelable(Uri.class.getClassLoader());
            this.isDefault = source.readByte() != 0;
            this.isSelected = source.readByte() != 0;
            this.selectedNo = source.readInt();
        }

        /**
         * Used by CREATOR and reads the same sequence as readFromParcel, so any change to the
         * field order must be made in all three places.
         */
        protected Res(Parcel in) {
            this.fileId = in.readInt();
            this.filePath = in.readString();
            this.fileName = in.readString();
            this.fileWidth = in.readInt();
            this.fileHeight = in.readInt();
            this.fileSize = in.readLong();
            this.fileDuration = in.readLong();
            this.fileType=in.readInt();
            this.fileDate = in.readLong();
            this.thumbUri = in.readParcelable(Uri.class.getClassLoader());
            this.isDefault = in.readByte() != 0;
            this.isSelected = in.readByte() != 0;
            this.selectedNo = in.readInt();
        }

        /**
         * Required by Parcelable to rebuild single Res objects and arrays when unparceling.
         */
        public static final Parcelable.Creator<Res> CREATOR = new Parcelable.Creator<Res>() {
            @Override
            public Res createFromParcel(Parcel source) {
                return new Res(source);
            }

            @Override
            public Res[] newArray(int size) {
                return new Res[size];
            }
        };
    }
}
