package com.synenix.sys.model.mine.official;

import static com.synenix.sys.model.mine.MineFragmentTest.webData;
import static org.junit.Assert.assertTrue;

import com.synenix.sys.AppTest;

import org.junit.Test;

/** The official programme introduction (Mine → 官方修炼) comes from the server. */
public class OfficialActivityTest extends AppTest {

    @Test
    public void introductionFromTheServerIsShown() {
        String page = webData(start(OfficialActivity.class));
        assertTrue(page, page.contains("测试用官方修炼介绍文本。"));
    }
}
