/*
 * The author signs in and posts through APIStore.pushDynamic. Another account then opens the
 * author's PersonalActivity, sees the name, fan count and post, and follows with the tvFocus
 * control. APIStore.isFocusUser then confirms the follow on the server. The second test opens the
 * signed-in user's own page, where the follow control is hidden.
 */
package com.synenix.sys.model.mine.personal;

import static com.synenix.sys.model.mine.MineFragmentTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Attention;

import org.junit.Test;

/** A user's home page with their posts, and following them from it. */
public class PersonalActivityTest extends AppTest {

    @Test
    public void aUsersPageShowsTheirPostsAndFollowsThem() {
        String author = signedIn("13916000302").userId;
        Attention post = new Attention();
        post.dynamicContent = "今天练腿";
        // The post is made while the author is still signed in, so it belongs to them.
        call(new Holder<Result<String>>() {
        }, l -> APIStore.pushDynamic(post, l));
        signedIn("13916000301");

        PersonalActivity page = start(PersonalActivity.class, PersonalActivity.newIntent(app(), author));
        assertEquals("用户0302", text(page, R.id.tvUserName));
        // The author has no fans yet, so the count reads 0 before the follow.
        assertEquals("0 粉丝", text(page, R.id.tvFansNum));
        assertNotNull(findText(page.getWindow().getDecorView(), "今天练腿"));
        assertEquals("关注", text(page, R.id.tvFocus));
        click(page.findViewById(R.id.tvFocus));

        // The button text switches to the followed label after the click, and the server check
        // below runs as the viewer.
        assertEquals("已关注", text(page, R.id.tvFocus));
        assertTrue(call(new Holder<Result<Boolean>>() {
        }, l -> APIStore.isFocusUser(author, l)).value.data);
    }

    @Test
    public void ownPageHasNoFollowButton() {
        String me = signedIn("13916000303").userId;
        PersonalActivity page = start(PersonalActivity.class, PersonalActivity.newIntent(app(), me));
        assertEquals("用户0303", text(page, R.id.tvUserName));
        assertEquals(View.GONE, page.findViewById(R.id.tvFocus).getVisibility());
    }
}
