/*
 * Shows the user's withdrawal records as a paged list, 20 per page. Pull-to-refresh reloads page 1
 * and load-more asks for the next page, both through applyList. The network callback turns each
 * record's numeric state into a WithdrawalStatus and its time strings into dates, then replaces or
 * extends the adapter. onBindViewData reads those derived fields later. The pageNo field is shared
 * by refresh, load-more and the failure callback, which steps it back so a failed page is
 * requested again.
 */
package com.synenix.sys.model.mine.wallet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.DensityUtil;
import com.app.library.util.NumberUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Withdrawal;
import com.synenix.sys.api.enums.WithdrawalStatus;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemWithdrawalRecordBinding;

import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc   : 提现记录Fragment
 * </pre>
 */
public class WithdrawalRecordFragment extends RxFragmentRefreshList<RcvItemWithdrawalRecordBinding, Withdrawal> {
    /**
     * Display pattern for createTime: four-digit year, slash-separated date, 24-hour time with
     * seconds.
     */
    private static final String DATE_PATTERN = "yyyy/MM/dd HH:mm:ss";

    public static WithdrawalRecordFragment createFragment() {
        return new WithdrawalRecordFragment();
    }

    /**
     * 1-based number of the last page requested. Refresh sets it to 1, load-more pre-increments
     * it, and a failed load-more decrements it.
     */
    private int pageNo;

    @Override
    protected void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<Withdrawal, RcvHolder<RcvItemWithdrawalRecordBinding>> adapter) {
        pageNo = 1;
        applyList(pageNo);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<Withdrawal, RcvHolder<RcvItemWithdrawalRecordBinding>> adapter) {
        // Pre-increment, so the request asks for the page after the one already shown. onFailure
        // undoes this if the request fails.
        applyList(++pageNo);
    }

    @Override
    protected void onBindViewData(RcvAdapter<Withdrawal, RcvHolder<RcvItemWithdrawalRecordBinding>> adapter,
                                  List<Withdrawal> dataSource, int position, RcvItemWithdrawalRecordBinding viewBind, Withdrawal data) {
        // status is not sent by the server but set in applyList from the numeric state. Only these
        // three values choose a badge background.
        if (data.status == WithdrawalStatus.SUCCESS) {
            viewBind.tvWithdrawalType.setBackgroundResource(R.mipmap.mine_withdrawal_success);
        } else if (data.status == WithdrawalStatus.AUDIT) {
            viewBind.tvWithdrawalType.setBackgroundResource(R.mipmap.mine_withdrawal_audit);
        } else if (data.status == WithdrawalStatus.FAILURE) {
            viewBind.tvWithdrawalType.setBackgroundResource(R.mipmap.mine_withdrawal_failure);
        }
        viewBind.tvTitle.setText(data.status.name);
        viewBind.tvOrderNo.setText(String.format("订单编号：%s", ValueUtil.toString(data.reflectNum)));

        // RoundingMode.DOWN drops extra digits instead of rounding, so the shown amount never
        // exceeds the stored amount.
        String money = NumberUtil.format(data.money, NumberUtil.PATTERN_DECIMAL_2, RoundingMode.DOWN);
        viewBind.tvPrice.setText(String.format("-%s", money));
        // Only successful withdrawals show the amount in black. Withdrawals under audit or failed
        // show it in red.
        if (data.status == WithdrawalStatus.SUCCESS) {
            viewBind.tvPrice.setTextColor(Color.parseColor("#000000"));
        } else {
            viewBind.tvPrice.setTextColor(Color.parseColor("#FF3333"));
        }

        // createTime is only filled in applyList when submitTime is non-empty and parses.
        String createDate = DateUtils.dateToString(data.createTime, DATE_PATTERN);
        viewBind.tvCreateDate.setText(ValueUtil.toString(createDate));
    }

    @Override
    protected void onItemViewClick(RcvAdapter<Withdrawal, RcvHolder<RcvItemWithdrawalRecordBinding>> adapter, List<Withdrawal> dataSource, int position, RcvItemWithdrawalRecordBinding viewBind, Withdrawal data) {
        // Passes the whole record, including the status and dates set in applyList, to the details
        // screen.
        startActivity(WithdrawalRecordDetailsActivity.newIntent(getActivity(), data));
    }

    @Override
    protected void loadData() {
        // The empty-state view set up here is shown or hidden by onFinish, depending on the
        // adapter's item count.
        getIvEmptyData().setImageResource(R.mipmap.mime_withdrawal_record);
        getTvEmptyData().setText("目前暂无提现记录数据");

        getRecyclerView().setPadding(0, DensityUtil.dip2px(getContext(), 8), 0, 0);

        // Starts the refresh that loads page 1 when the screen first appears.
        getRefreshLayout().autoRefresh();
    }

    /**
     * The parameter shadows the field. The callbacks use this value to tell which page this
     * request was for.
     */
    private void applyList(int pageNo) {
        // The page size 20 must match the short-page check below. Otherwise the end of the list is
        // detected wrongly.
        APIStore.applyList(pageNo,
                20,
                new Listener<Result<RxArray<Withdrawal>>>() {
                    @Override
                    public void onSuccess(Result<RxArray<Withdrawal>> result) {
                        if (result == null) {
                            return;
                        } else {
                            // A missing data payload counts as an empty page. On page 1 this
                            // clears the list and marks that there is no more data.
                            List<Withdrawal> res = result.data != null ?
                                    result.data.res : new ArrayList<>();

                            int size = res.size();
                            for (int i = 0; i < size; i++) {
                                Withdrawal withdrawal = res.get(i);
                                // State 10 maps to AUDIT, 11 to SUCCESS and 12 to FAILURE. Any
                                // other code leaves status as it was.
                                switch (withdrawal.state) {
                                    case 10:
                                        withdrawal.status = WithdrawalStatus.AUDIT;
                                        break;

                                    case 11:
                                        withdrawal.status = WithdrawalStatus.SUCCESS;
                                        break;

                                    case 12:
                                        withdrawal.status = WithdrawalStatus.FAILURE;
                                        break;
                                }
                                // Both parses share one try. If submitTime fails to parse,
                                // operatorTime is skipped for that record, but the loop goes on to
                                // the next record.
                                try {
                                    if (!TextUtils.isEmpty(withdrawal.submitTime)) {
                                        withdrawal.createTime = DateUtils.stringToDate(withdrawal.submitTime);
                                    }
                                    if (!TextUtils.isEmpty(withdrawal.operatorTime)) {
                                        withdrawal.completeDate = DateUtils.stringToDate(withdrawal.operatorTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Page 1 replaces the list; later pages are appended.
                            if (pageNo == 1) {
                                getAdapter().removeItems();
                            }
                            getAdapter().addItems(res);

                            // A page with fewer than 20 items is taken as the last page. For
                            // example, 20 items leaves load-more on, while 7 items switches it
                            // off.
                            if (res.size() < 20) {
                                getRefreshLayout().finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Roll back only for load-more pages, and only if no newer request has
                        // changed the field. For example, if page 3 fails, the field goes back to
                        // 2 and the next load-more asks for 3 again. A refresh that already reset
                        // the field to 1 is left alone.
                        if (pageNo > 1 && WithdrawalRecordFragment.this.pageNo == pageNo) {
                            WithdrawalRecordFragment.this.pageNo--;
                        }
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Both are finished because the callback doesn't know whether a refresh or
                        // a load-more started the request.
                        getRefreshLayout().finishRefresh();
                        getRefreshLayout().finishLoadMore();

                        // Visibility depends on the adapter's total item count after this update,
                        // not on the size of this page.
                        int visibility = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                        getLayEmptyData().setVisibility(visibility);
                    }

                    @Override
                    public void onStart() {

                    }
                }, getLifecycle());
    }
}
