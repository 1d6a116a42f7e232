/*
 * Hosts one status screen for a course, chosen by the status code carried in the launching intent.
 * newIntent writes the four extras that the private getters read back. The awaiting-audit fragment
 * gets only the course id; the rejected fragment also gets the title and remarks. Any other code
 * finishes the activity without adding a fragment.
 */
package com.synenix.sys.model.mine.zone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.enums.CourseStatus;

public class CourseAuditStatusActivity extends RxActivity<CommContainerBinding> {

    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private static final String KEY_CURRICULUM_TITLE = "KEY_CURRICULUM_TITLE";
    private static final String KEY_CURRICULUM_STATUS_CODE = "KEY_CURRICULUM_STATUS_CODE";

    /**
     * This key's text differs from KEY_CURRICULUM_STATUS_CODE, so the remarks string and the int
     * status code stay separate extras.
     */
    private static final String KEY_VIDEO_REMARKS = "KEY_VIDEO_STATUS_CODE";

    public static Intent newIntent(Context context, String curriculumId, String curriculumTitle, int videoStatus, String remarks) {
        Intent intent = new Intent(context, CourseAuditStatusActivity.class);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        intent.putExtra(KEY_CURRICULUM_TITLE, curriculumTitle);
        intent.putExtra(KEY_CURRICULUM_STATUS_CODE, videoStatus);
        intent.putExtra(KEY_VIDEO_REMARKS, remarks);
        return intent;
    }


    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    private String getCurriculumTitle() {
        return getIntent().getStringExtra(KEY_CURRICULUM_TITLE);
    }

    private int getStatusCode() {
        // Yields -1 when the extra is absent.
        return getIntent().getIntExtra(KEY_CURRICULUM_STATUS_CODE, -1);
    }

    private String getCurriculumRemarks() {
        return getIntent().getStringExtra(KEY_VIDEO_REMARKS);
    }

    /**
     * On recreation the fragment manager restores the fragment added earlier, so returning here
     * avoids adding a second copy into the container.
     */
    @Override
    protected void onViewBinding(CommContainerBinding viewBind, Bundle savedInstanceState) {
        if (savedInstanceState != null) return;
        Fragment fragment = null;
        if (getStatusCode() == CourseStatus.TO_AUDIT.code) {
            fragment = CourseStatusToAuditFragment.createFragment(getCurriculumId());
        } else if (getStatusCode() == CourseStatus.NOT_THROUGH.code) {
            fragment = CourseStatusNotThroughFragment.createFragment(getCurriculumId(), getCurriculumTitle(), getCurriculumRemarks());
        }
        if (fragment == null) {
            finish();
            return;
        }
        // commitNow applies the transaction synchronously before onViewBinding returns.
        FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), fragment, R.id.frameContainer, Fragment.class.getName())
                .commitNow();
    }


}
