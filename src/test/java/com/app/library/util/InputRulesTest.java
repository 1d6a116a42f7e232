package com.app.library.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules the login/register/phone screens and the body-data and diet keypads rest on. */
public class InputRulesTest {

    @Test
    public void phoneNumbers() {
        assertTrue(MobileUtils.verify("13903001234"));
        assertTrue(MobileUtils.verify("19903001234"));
        assertFalse(MobileUtils.verify("1390300123"));     // 10 digits
        assertFalse(MobileUtils.verify("139030012345"));   // 12 digits
        assertFalse(MobileUtils.verify("12903001234"));    // no such prefix
        assertFalse(MobileUtils.verify("1390300123a"));
        assertFalse(MobileUtils.verify(" 13903001234"));
    }

    @Test
    public void numbersTypedOnTheKeypad() {
        assertTrue(RegularUtil.isNumeric("65"));
        assertTrue(RegularUtil.isNumeric("65."));    // while typing the decimal
        assertTrue(RegularUtil.isNumeric("65.5"));
        assertFalse(RegularUtil.isNumeric("."));
        assertFalse(RegularUtil.isNumeric(".5"));
        assertFalse(RegularUtil.isNumeric("65.5."));
        assertFalse(RegularUtil.isNumeric("-1"));
        assertFalse(RegularUtil.isNumeric(""));
    }
}
