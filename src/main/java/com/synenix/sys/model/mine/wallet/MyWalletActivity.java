/*
 * Shows the wallet's balance summary and a paged list of income and expense records, and opens the
 * withdrawal and withdrawal-record screens. On creation it fetches the balance through
 * getReturnMoney and page 1 of the records through getPaymentDetails. Scrolling to the bottom
 * requests the next page until a short page sets isToEnd. Any MyWallet event on RxNotify refetches
 * the balance. The withdrawal button stays disabled until a balance arrives, because its click
 * reads the raw balance stored in the amount view's tag.
 */
package com.synenix.sys.model.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.NumberUtil;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Balance;
import com.synenix.sys.api.bean.MyWallet;
import com.synenix.sys.api.enums.IconType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityMyWalletBinding;
import com.synenix.sys.databinding.RcvItemMyWalletBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

// 我的钱包
public class MyWalletActivity extends RxActivityTitleBar<ActivityMyWalletBinding> implements RcvManager.RcvScrollListener {

    /**
     * Format used to rewrite each record's createTime before it is displayed.
     */
    private static final String DATE_PATTERN = "yyyy/MM/dd HH:mm:ss";

    public static Intent newIntent(final Context context) {
        return new Intent(context, MyWalletActivity.class);
    }

    /**
     * Holds the rows of every loaded page. pageNo is the last page requested, starting at 1, and
     * isToEnd stops further requests once a short page arrives.
     */
    private RcvAdapter<MyWallet, RcvHolder<RcvItemMyWalletBinding>> mAdapter;
    private int pageNo;
    private boolean isToEnd;

    @Override
    protected void onViewBinding(final ActivityMyWalletBinding viewBinding, final @Nullable Bundle savedInstanceState) {
        addClick(viewBinding.layApplyWithdrawal);
        addClick(viewBinding.layWithdrawalRecord);
        // Stays disabled until getReturnMoney succeeds, since the tag read in onClick is not set
        // before then.
        viewBinding.layApplyWithdrawal.setEnabled(false);

        // 收到钱包通知时刷新余额
        RxNotify.subscribe(MyWallet.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<MyWallet>() {
            @Override
            public void accept(MyWallet data) {
                // The event's contents are ignored: only the balance is refetched, and the record
                // list is not reloaded.
                getReturnMoney();
            }
        });
        viewBinding.ivEmptyData.setImageResource(R.mipmap.mime_withdrawal_record);
        viewBinding.tvEmptyData.setText("目前暂无收支记录数据");
        // The adapter must exist before the first page request, whose success adds items to
        // mAdapter.
        initListView(getActivity(), viewBinding.rcv);

        getReturnMoney();
        pageNo = 1;
        getPaymentDetails(pageNo);
    }


    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.layApplyWithdrawal: { // 申请提现
                // The tag holds the unformatted actualBalance string set in getReturnMoney, and it
                // is passed on as the amount to withdraw.
                String money = (String) getViewBinding().tvWithdrawalAmount.getTag();
                startActivity(ApplyWithdrawalActivity.newIntent(getActivity(), money));
                break;
            }
            case R.id.layWithdrawalRecord: { // 提现记录
                startActivity(WithdrawalRecordActivity.newIntent(getActivity()));
                break;
            }
        }
    }

    // 滚动到顶部
    @Override
    public void onScrollTop(RecyclerView recyclerView) {
    }

    // 滚动到底部
    @Override
    public void onScrollBottom(RecyclerView recyclerView) {
        // Once the last page has arrived, further bottom scrolls do nothing. Otherwise pageNo is
        // incremented before the request, so it always names the page last asked for.
        if (isToEnd) return;
        getPaymentDetails(++pageNo);
    }

    private void initListView(final Context context, final RecyclerView rv) {
        mAdapter = new RcvAdapter<MyWallet, RcvHolder<RcvItemMyWalletBinding>>(context) {
            @Override
            public RcvHolder<RcvItemMyWalletBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(final RcvHolder<RcvItemMyWalletBinding> holder, final int position) {
                // mListData is the adapter's own data list, so position indexes the rows added
                // across all pages.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemMyWalletBinding createViewBinding(final ViewGroup parent) {
                return RcvItemMyWalletBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemMyWalletBinding> createHolder(final ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(final View view, final int viewIndex, final int dataIndex) {
                    }

                    @Override
                    public void onItemLongClick(final View view, final int viewIndex, final int dataIndex) {
                    }
                });
            }

            private void onBindViewData(final Context context, final List<MyWallet> mListData, final int position, final RcvItemMyWalletBinding viewBind, final MyWallet data) {
                // iconType is assigned from profitType in getPaymentDetails before rows reach the
                // adapter. Its name becomes the label, and its value selects the badge background.
                viewBind.tvPaymentType.setText(data.iconType.name);
                if (data.iconType == IconType.BUY) {
                    viewBind.tvPaymentType.setBackgroundResource(R.drawable.shape_payment_type_buy);
                } else if (data.iconType == IconType.SALES) {
                    viewBind.tvPaymentType.setBackgroundResource(R.drawable.shape_payment_type_sales);
                } else if (data.iconType == IconType.WITHDRAWAL) {
                    viewBind.tvPaymentType.setBackgroundResource(R.drawable.shape_payment_type_withdrawal);
                } else if (data.iconType == IconType.MEMBERS) {
                    viewBind.tvPaymentType.setBackgroundResource(R.drawable.shape_payment_type_members);
                }
                viewBind.tvTitle.setText(data.profitTypeName);
                viewBind.tvOrderNo.setText(String.format("订单编号：%s", ValueUtil.toString(data.orderNum)));
                // The amount is formatted with PATTERN_DECIMAL_2 and RoundingMode.DOWN, so extra
                // digits are cut off rather than rounded up.
                viewBind.tvPrice.setText(NumberUtil.format(data.profitMoney, NumberUtil.PATTERN_DECIMAL_2, RoundingMode.DOWN));

                // Sales get a leading plus sign and red text, e.g. 30.00 becomes +30.00. Every
                // other type keeps the formatted text in black.
                String price = ValueUtil.toString(viewBind.tvPrice.getText());
                if (data.iconType == IconType.SALES) {
                    price = String.format("+%s", price);
                    viewBind.tvPrice.setText(price);
                    viewBind.tvPrice.setTextColor(Color.parseColor("#FF3333"));
                } else {
                    price = String.format("%s", price);
                    viewBind.tvPrice.setText(price);
                    viewBind.tvPrice.setTextColor(Color.parseColor("#000000"));
                }

                viewBind.tvCreateDate.setText(data.createTime);
            }
        };
        // Uses a vertical linear list. This activity is registered for scroll callbacks, which
        // drive paging through onScrollBottom.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL).bindAdapter(rv, mAdapter, true);
        RcvManager.addOnScrollListener(rv, this);
    }

    // 查询余额
    private void getReturnMoney() {
        APIStore.getReturnMoney(new Listener<Result<Balance>>() {
            @Override
            public void onStart() {
                // showLoading and closeLoading bracket the balance request.
                showLoading();
            }

            @Override
            public void onSuccess(final Result<Balance> result) {
                if (result == null)
                    return;
                Balance data = result.data;
                // The views show formatted amounts, while the tag keeps the raw actualBalance for
                // the withdrawal screen.
                getViewBinding().tvWithdrawalAmount.setText(NumberUtil.formatAmount(data.actualBalance));
                getViewBinding().tvWithdrawalAmount.setTag(String.format("%s", data.actualBalance));
                getViewBinding().tvAccumulativeSalesRevenue.setText(NumberUtil.formatAmount(data.profitMoney));
                getViewBinding().tvAccumulativeWithdrawalAmount.setText(NumberUtil.formatAmount(data.reflectMoney));
                // This is the only place the withdrawal entry is enabled.
                getViewBinding().layApplyWithdrawal.setEnabled(true);
            }

            @Override
            public void onFailure(final Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    // 获取收支明细
    private void getPaymentDetails(final int pageNo) {
        // The page size passed is Integer.MAX_VALUE. The end of the list is detected separately by
        // the 20-row check below.
        APIStore.getPaymentDetails(pageNo, Integer.MAX_VALUE, new Listener<Result<RxArray<MyWallet>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final Result<RxArray<MyWallet>> result) {
                if (result == null)
                    return;
                List<MyWallet> res;
                // Null data is treated as an empty page: on page 1 it still clears the list, and
                // it sets isToEnd.
                if (result.data != null)
                    res = result.data.res;
                else
                    res = new ArrayList<>();

                // 按 profitType 设置收支类型图标
                int length = res.size();
                for (int i = 0; i < length; i++) {
                    MyWallet myWallet = res.get(i);
                    // Maps profitType to an icon: 1 is sales, 2 and 3 are withdrawal, 4 is buy and
                    // 5 is members. Other values leave iconType unchanged.
                    switch (myWallet.profitType) {
                        case 1: {
                            myWallet.iconType = IconType.SALES;
                            break;
                        }
                        case 2:
                        case 3: {
                            myWallet.iconType = IconType.WITHDRAWAL;
                            break;
                        }
                        case 4: {
                            myWallet.iconType = IconType.BUY;
                            break;
                        }
                        case 5: {
                            myWallet.iconType = IconType.MEMBERS;
                            break;
                        }
                    }

                    try {
                        // createTime is parsed and rewritten in DATE_PATTERN. If parsing fails,
                        // the original string is kept and shown as it is.
                        myWallet.createTime = DateUtils.dateToString(DateUtils.stringToDate(myWallet.createTime), DATE_PATTERN);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Page 1 replaces the list and resets isToEnd, so a fresh load starts over. Later
                // pages append.
                if (pageNo == 1) {
                    isToEnd = false;
                    mAdapter.removeItems();
                }
                mAdapter.addItems(res);
                // A page with fewer than 20 rows counts as the last one: 20 rows keeps paging on,
                // and 7 rows stops it.
                if (res.size() < 20) {
                    isToEnd = true;
                }

                // The record card is hidden while the adapter holds no rows.
                getViewBinding().cardView.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(final Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs on both success and failure, showing the empty-state layout whenever no
                // rows are loaded.
                int visibility = (mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                getViewBinding().layEmptyData.setVisibility(visibility);
            }
        }, getLifecycle());
    }

    @Override
    protected String initTitle() {
        return "钱包";
    }
}
