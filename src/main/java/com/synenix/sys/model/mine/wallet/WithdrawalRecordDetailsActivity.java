/*
 * Shows the details of one withdrawal passed as a Parcelable in the launching intent: its status,
 * number, amount, account, name and creation time. The completion time appears once the record is
 * out of audit, and the failure reason appears when it has failed.
 */
package com.synenix.sys.model.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.base.view.activity.RxActivity;
import com.app.library.util.DateUtils;
import com.app.library.util.NumberUtil;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.Withdrawal;
import com.synenix.sys.api.enums.WithdrawalStatus;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityWithdrawalRecordDetailsBinding;

// 提现记录 详情
public class WithdrawalRecordDetailsActivity extends RxActivity<ActivityWithdrawalRecordDetailsBinding> {

    private static final String DATE_PATTERN = "yyyy/MM/dd HH:mm:ss";

    /**
     * Extra key shared by newIntent and getWithdrawal, so the activity has to be started through
     * newIntent for the data to be present.
     */
    private static final String KEY_DATA = "KEY_DATA";

    public static Intent newIntent(final Context context
            , final Withdrawal data) {
        final Intent intent = new Intent(context, WithdrawalRecordDetailsActivity.class);
        intent.putExtra(KEY_DATA, data);
        return intent;
    }

    private Withdrawal getWithdrawal() {
        return getIntent().getParcelableExtra(KEY_DATA);
    }

    @Override
    protected void onViewBinding(final ActivityWithdrawalRecordDetailsBinding viewBinding, final @Nullable Bundle savedInstanceState) {
        addClick(viewBinding.ivBack);

        // The record is read once, and the layout is filled from it in a single pass with no later
        // updates.
        Withdrawal data = getWithdrawal();
        viewBinding.tvStatus.setText(ValueUtil.toString(data.status.name));
        viewBinding.tvOrderNo.setText(ValueUtil.toString(data.reflectNum));
        // createTime and completeDate are numeric timestamps that are unboxed with longValue and
        // formatted with DATE_PATTERN.
        viewBinding.tvCreateDate.setText(DateUtils.dateToString(data.createTime.longValue(), DATE_PATTERN));
        viewBinding.tvPrice.setText(String.format("%s", NumberUtil.formatAmount(data.money)));
        viewBinding.tvUserAccount.setText(ValueUtil.toString(data.bankNum));
        viewBinding.tvRealName.setText(ValueUtil.toString(data.name));
        // Every status other than AUDIT reveals the completion row, so completeDate is read for
        // all of those statuses.
        if (data.status != WithdrawalStatus.AUDIT) {
            viewBinding.layCompleteDate.setVisibility(View.VISIBLE);
            viewBinding.tvCompleteDate.setText(DateUtils.dateToString(data.completeDate.longValue(), DATE_PATTERN));
        }
        // Only FAILURE also reveals the failure reason, taken from remarks.
        if (data.status == WithdrawalStatus.FAILURE) {
            viewBinding.layFailureReason.setVisibility(View.VISIBLE);
            viewBinding.tvFailureReason.setText(ValueUtil.toString(data.remarks));
        }
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        switch (id) {
            // The back icon simply finishes this screen.
            case R.id.ivBack: { // 返回
                finish();
                break;
            }
        }
    }

}
