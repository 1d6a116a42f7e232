/*
 * A standalone main that checks whether Converter maps the JSON key "Name" onto the field via
 * @JSONField, prints a marker line if the field stays null, then serializes the object back.
 */
package com.synenix.sys;

import com.alibaba.fastjson.annotation.JSONField;
import com.app.library.http.adapter.Converter;

public class TestMain {
    public static void main(String[] args) {
        String text = "{\"Name\":\"CCA\"}";
        User user = Converter.parseObject(text, User.class);
        if (user.name == null) {
            System.out.println("================");
        }
        System.out.println("-->name:" + user.name);

        String str = Converter.toJSONString(user);
        System.out.println("-->text:" + str);
    }

    public static class User {
        @JSONField(name = "Name")
        public Object name;
    }
}
