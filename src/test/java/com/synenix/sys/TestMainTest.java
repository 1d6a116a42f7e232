/*
 * Checks that Converter puts the JSON key "Name" into TestMain.User's name field and writes it
 * back under that same key.
 */
package com.synenix.sys;

import static org.junit.Assert.assertEquals;

import com.app.library.http.adapter.Converter;

import org.junit.Test;

public class TestMainTest {

    @Test
    public void nameKeyMapsOntoTheFieldAndBack() {
        TestMain.User user = Converter.parseObject("{\"Name\":\"CCA\"}", TestMain.User.class);

        assertEquals("CCA", user.name);
        assertEquals("{\"Name\":\"CCA\"}", Converter.toJSONString(user));
    }
}
