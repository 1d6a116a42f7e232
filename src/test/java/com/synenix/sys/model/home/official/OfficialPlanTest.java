/*
 * Checks where a tap on an official plan on the home page leads: plans not yet started, started
 * plans, PLUS-gated plans, and plans split into versions each take a different path.
 * PlanManager.query() shows which plan the tap chose, and nextScreenName() and
 * assertNothingStarted() show what was launched.
 */
package com.synenix.sys.model.home.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.manager.PlanManager;
import com.synenix.sys.model.home.PlanScreenTest;
import com.synenix.sys.model.home.conventional.PlanConventionalActivity;
import com.synenix.sys.model.home.conventional.PlantCanditoActivity;
import com.synenix.sys.model.home.cycle.CycleActionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The official plans on the home page. */
public class OfficialPlanTest extends PlanScreenTest {

    @Test
    public void plansShowByCategoryAndATapOpensThePlan() {
        login("13910000301", "secret-1");
        View home = content(start(MainActivity.class));
        assertNotNull(findText(home, "六周力量计划"));
        assertNotNull(reveal(home, "5×5 力量计划"));

        // The category tab is clicked directly, switching the list to that category's plans.
        findText(home, "增肌").performClick();
        idle();
        click(rowOf(findText(home, "三分化增肌")));

        assertEquals(PlanConventionalActivity.class.getName(), nextScreenName());
        PlanManager.Plan plan = PlanManager.query();
        // A plan not yet started is recorded in PlanManager and opens its detail screen with the
        // button shown.
        assertEquals("502", plan.planId);
        assertEquals("三分化增肌", plan.planName);
        assertTrue(plan.isShowButton);
    }

    @Test
    public void versionsPlusPlansAndRunningPlansTakeTheirOwnWay() {
        login("13910000302", "secret-1");
        startOfficial("501");
        startOfficial("502");
        View home = content(start(MainActivity.class));

        click(rowOf(findText(home, "六周力量计划")));
        // With the plans started, this row opens PlantCanditoActivity instead of the detail
        // screen.
        assertEquals(PlantCanditoActivity.class.getName(), nextScreenName());

        findText(home, "增肌").performClick();
        idle();
        click(rowOf(findText(home, "三分化增肌")));
        // A started plan, 502 here, goes straight to its daily cycle screen.
        assertEquals(CycleActionActivity.class.getName(), nextScreenName());

        // a PLUS plan offers membership to an ordinary user and opens nothing
        click(rowOf(reveal(home, "PLUS 八周增肌")));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.vNowBuy));
        assertNothingStarted();

        // a plan with versions asks for one; a PLUS version is gated the same way
        click(rowOf(reveal(home, "全身增肌")));
        Dialog versions = ShadowDialog.getLatestDialog();
        click(rowOf(findText(versions.getWindow().getDecorView(), "全身增肌·进阶版")));
        // The PLUS version raises the same buy dialog as a PLUS plan.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.vNowBuy));
        assertNothingStarted();

        click(rowOf(reveal(home, "全身增肌")));
        click(rowOf(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全身增肌·初级版")));
        assertEquals(PlanConventionalActivity.class.getName(), nextScreenName());
        // The plan id and the chosen version's child id are both recorded before the detail screen
        // opens.
        assertEquals("504", PlanManager.query().planId);
        assertEquals("505", PlanManager.query().childPlanId);
        assertNothingStarted();
    }
}
