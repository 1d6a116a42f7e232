/*
 * Loads the area.json asset through ThreadProxy and reads it whole into an okio Buffer. The text
 * is passed with Province.class to Converter.parseArray, and the resulting list is handed to the
 * IListener callback. Province, City and County form a three-level tree, each level holding its
 * children in a list.
 */
package com.app.library.widget.dialog.area;

import android.content.Context;

import com.app.library.http.adapter.Converter;
import com.app.library.http.thread.ThreadProxy;
import com.app.library.util.AssetsUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

import okio.Buffer;

public class AreaAssets {
    private static final String ASSETS_NAME = "area.json";

    public static void getData(Context context, IListener listener) {
        ThreadProxy.getInstance().execute(() -> {
            // Both the stream and the buffer are closed by try-with-resources, whether parsing
            // succeeds or fails.
            try (InputStream inputStream = AssetsUtil.getInputStream(context, ASSETS_NAME); Buffer buffer = new Buffer()) {
                buffer.readFrom(inputStream);
                // The text is decoded with the platform default charset, not a fixed one.
                List<Province> provinceList = Converter.parseArray(buffer.readString(Charset.defaultCharset()), Province.class);
                listener.onResult(provinceList);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    public interface IListener {
        void onResult(List<Province> provinceList);
    }

    public static class Province {
        public int id;
        public int pid;
        public String name;
        public String pinyin;
        public String fullName;
        public double lng;
        public double lat;
        public List<City> cityList;

        public static class City {
            public int id;
            public int pid;
            public String name;
            public String pinyin;
            public String fullName;
            public double lng;
            public double lat;
            public List<County> countyList;

            public static class County {
                public int id;
                public int pid;
                public String name;
                public String pinyin;
                public String fullName;
                public double lng;
                public double lat;
            }
        }
    }
}
