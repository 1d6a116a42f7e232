/*
 * Opens three action screens straight from their newIntent factories, without logging in, and
 * checks what each shows and returns. The group screen shows a strip of picked actions and gives a
 * default name hint, the notes screen trims its text and refuses an empty one, and the picker asks
 * about membership before returning its picks in order. The pick helper taps the row holding an
 * action name inside a screen's actionLayout.
 */
package com.synenix.sys.model.action.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synenix.sys.AppTest;
import com.synenix.sys.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens no other screen opens, started from an intent: action group, notes, action picker. */
public class UnlinkedActionScreensTest extends AppTest {

    @Test
    public void actionGroupCollectsPickedActionsAndNamesThem() {
        ActionGroupActivity group = start(ActionGroupActivity.class, ActionGroupActivity.newIntent(app()));
        View strip = group.findViewById(R.id.layTopView);
        // The strip stays hidden until an action is picked.
        assertFalse(strip.isShown());

        pick(group, "杠铃卧推");
        pick(group, "杠铃片夹胸");
        assertTrue(strip.isShown());
        assertNotNull(findText(strip, "杠铃卧推"));
        assertNotNull(findText(strip, "杠铃片夹胸"));

        click(group.findViewById(R.id.tvGroup));
        Dialog naming = ShadowDialog.getLatestDialog();
        // The default name joins the picked names with a plus sign in the order they were picked.
        assertEquals("默认：杠铃卧推+杠铃片夹胸", ((EditText) naming.findViewById(R.id.editContent)).getHint().toString());
        click(naming.findViewById(R.id.btnSave));
        assertFalse(naming.isShowing());
    }

    @Test
    public void notesReturnTheTrimmedTextAndRefuseAnEmptyOne() {
        ActionNotesActivity notes = start(ActionNotesActivity.class, ActionNotesActivity.newIntent(app(), "旧备注"));
        EditText edit = notes.findViewById(R.id.editContent);
        assertEquals("旧备注", edit.getText().toString());
        // The counter shows the three characters of the preset note against a 500 limit.
        assertEquals("3/500", ((TextView) notes.findViewById(R.id.tvContentCount)).getText().toString());

        edit.setText("");
        click(notes.findViewById(R.id.tvSave));
        assertEquals("请输入本次修炼备注", ShadowToast.getTextOfLatestToast());
        assertFalse(notes.isFinishing());

        // The leading and trailing spaces are trimmed away in the returned text.
        edit.setText("  深蹲状态好 ");
        click(notes.findViewById(R.id.tvSave));
        assertTrue(notes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(notes).getResultCode());
        assertEquals("深蹲状态好", shadowOf(notes).getResultIntent().getStringExtra(ActionNotesActivity.KEY_RESULT_DATA));
    }

    @Test
    public void actionPickerReturnsThePicksAndKeepsSuperGroupsForMembers() {
        ActionSelectActivity select = start(ActionSelectActivity.class, ActionSelectActivity.newIntent(app()));
        pick(select, "杠铃卧推");
        pick(select, "杠铃片夹胸");
        TextView superGroup = select.findViewById(R.id.tvAddSuperGroup);
        // The label counts the two picks.
        assertEquals("临时超级组(2)", superGroup.getText().toString());

        // Super groups are a member feature: the first tap offers membership.
        click(superGroup);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(select.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        click(select.findViewById(R.id.tvComplete));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        String json = result.getStringExtra(ActionSelectActivity.RESULT_DATA);
        // The result is a JSON string that must hold both names, with the first pick before the
        // second, so picks keep their order.
        assertTrue(json, json.indexOf("杠铃卧推") >= 0 && json.indexOf("杠铃卧推") < json.indexOf("杠铃片夹胸"));
    }

    /** Taps an action of the picker's list. */
    private static void pick(Activity activity, String name) {
        TextView label = findText(activity.findViewById(R.id.actionLayout), name);
        assertNotNull("no action " + name, label);
        // The tap goes to the label's parent row rather than to the text view itself.
        click((View) label.getParent());
    }
}
