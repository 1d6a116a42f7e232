/*
 * Shows the user's bank cards in a pull-to-refresh list and lets them pick one, make one the
 * default, or unbind one. Each refresh and each successful default change or delete reloads the
 * whole list through getBankCardInfo, which replaces the adapter contents. Results leave the
 * screen through RxNotify: picking a card posts it as CHOOSE and closes the activity, and deleting
 * the default card posts DELETE_DEFAULT. An ADD event arriving on the same bus triggers a reload.
 * Loading more is switched off because the list is fetched in one call without paging.
 */
package com.synenix.sys.model.mine.wallet;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DensityUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BankCard;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogTipBinding;
import com.synenix.sys.databinding.ItemAddBankCardBinding;
import com.synenix.sys.databinding.RcvItemBankCardBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.LinkedList;
import java.util.List;

public class BankCardListFragment extends RxFragmentRefreshList<RcvItemBankCardBinding, BankCard> {

    public static BankCardListFragment createFragment() {
        return new BankCardListFragment();
    }

    @Override
    protected void onRefreshData(final RefreshLayout refreshLayout, final RcvAdapter<BankCard, RcvHolder<RcvItemBankCardBinding>> adapter) {
        // Pull-to-refresh and the autoRefresh call in loadData both end here, and the result
        // replaces every row.
        getBankCardInfo();
    }

    /**
     * Left empty because load-more is disabled in loadData.
     */
    @Override
    protected void onLoadMoreData(final RefreshLayout refreshLayout, final RcvAdapter<BankCard, RcvHolder<RcvItemBankCardBinding>> adapter) {
    }

    @Override
    protected void onBindViewData(RcvAdapter<BankCard, RcvHolder<RcvItemBankCardBinding>> adapter, List<BankCard> dataSource, int position, final RcvItemBankCardBinding viewBind, final BankCard data) {
        // The default badge and the set-default button are mutually exclusive: isDefault 1 shows
        // the badge, and any other value shows the button.
        viewBind.tvIsDefault.setVisibility(data.isDefault == 1 ? View.VISIBLE : View.GONE);
        viewBind.tvSetDefault.setVisibility(data.isDefault != 1 ? View.VISIBLE : View.GONE);
        viewBind.tvBankName.setText(ValueUtil.toString(data.bankName));

        String cardNum = ValueUtil.toString(data.cardNum);
        int lastIndex;
        if (TextUtils.isEmpty(cardNum)) {
            lastIndex = 0;
        } else {
            // Only the last four characters are shown, e.g. a 16-character number starts at index
            // 12. A number of four or fewer characters is kept whole because the index is clamped
            // at 0, and an empty one stays empty.
            lastIndex = Math.max((cardNum.length() - 4), 0);
            cardNum = cardNum.substring(lastIndex);// 后四位
        }
        viewBind.tvBankCardNum.setText(ValueUtil.toString(cardNum));

        // Both closures capture the card bound to this row, so the actions apply to the card
        // currently shown.
        RxView.addClick(viewBind.tvSetDefault, new RxIAction() {
            @Override
            public void onClick(View v) {
                setDefaultBankCard(data);
            }
        });
        RxView.addClick(viewBind.tvUnbind, new RxIAction() {
            @Override
            public void onClick(View v) {
                showDeleteTipDialog(data);
            }
        });
    }

    @Override
    protected void onItemViewClick(RcvAdapter<BankCard, RcvHolder<RcvItemBankCardBinding>> adapter, List<BankCard> dataSource, int position, RcvItemBankCardBinding viewBind, BankCard data) {
        // Tapping a row chooses that card: it is marked CHOOSE, posted on the bus for subscribers,
        // and the hosting activity closes.
        data.operateType = BankCard.OperateType.CHOOSE;
        RxNotify.post(data);
        getActivity().finish();
    }

    @Override
    protected void loadData() {
        // The subscription is tied to the activity's ON_DESTROY event. Only ADD triggers a reload,
        // so other operate types are ignored here, including the CHOOSE this fragment posts
        // itself.
        RxNotify.subscribe(BankCard.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<BankCard>() {
            @Override
            public void accept(BankCard data) {
                if (data == null)
                    return;
                switch (data.operateType) {
                    case ADD: {
                        getBankCardInfo();
                        break;
                    }
                }
            }
        });

        // The add-card button is inflated without attaching and then added to the frame layout, so
        // it sits outside the list.
        final ItemAddBankCardBinding viewBind = ItemAddBankCardBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        getFrameLayout().addView(viewBind.getRoot());
        RxView.addClick(viewBind.tvAddBackCard, new RxIAction() {
            @Override
            public void onClick(View v) {
                startActivity(AddBankCardActivity.newIntent(getActivity()));
            }
        });

        // The 16dp top and 86dp bottom padding are converted to pixels for the current density;
        // the bottom space leaves room below the last card.
        getRecyclerView().setPadding(0
                , DensityUtil.dip2px(getActivity(), 16)
                , 0
                , DensityUtil.dip2px(getActivity(), 86));
        getRefreshLayout().setEnableLoadMore(false);
        // autoRefresh drives onRefreshData, so the first load happens without the user pulling.
        getRefreshLayout().autoRefresh();
    }

    /**
     * Asks for confirmation before unbinding and names the bank plus the card's last four
     * characters, using the same trimming as the list rows.
     */
    private void showDeleteTipDialog(final BankCard data) {
        AbstractAlertDialog<DialogTipBinding> alertDialog = new AbstractAlertDialog<DialogTipBinding>(getActivity()) {

            @Override
            protected void onViewBinding(final DialogTipBinding viewBinding) {
                String cardNum = ValueUtil.toString(data.cardNum);
                int lastIndex;
                if (TextUtils.isEmpty(cardNum)) {
                    lastIndex = 0;
                } else {
                    lastIndex = Math.max((cardNum.length() - 4), 0);
                    cardNum = cardNum.substring(lastIndex);// 后四位
                }
                String tip = String.format("确定解绑?\n%s(%s)", ValueUtil.toString(data.bankName), cardNum);
                viewBinding.tvTip.setText(tip);
                viewBinding.tvCancel.setVisibility(View.VISIBLE);

                RxView.addClick(viewBinding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View rxView) {
                        dismissAlertDialog();
                    }
                });
                RxView.addClick(viewBinding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View rxView) {
                        // The dialog is dismissed before deleteBankCardInfo starts and shows its
                        // loading dialog.
                        dismissAlertDialog();
                        deleteBankCardInfo(data);
                    }
                });
            }
        };
        alertDialog.showAlertDialog();
    }

    // 我的银行卡信息
    private void getBankCardInfo() {
        APIStore.getBankCardInfo(new Listener<Result<List<BankCard>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final Result<List<BankCard>> result) {
                // A null result leaves the list untouched. A null data list clears it, because an
                // empty list is passed to updateItems.
                if (result == null)
                    return;
                List<BankCard> items = new LinkedList<>();
                if (result.data != null) {
                    items.addAll(result.data);
                }
                getAdapter().updateItems(items);
            }

            @Override
            public void onFailure(final Exception e) {
                // On failure only a toast is shown, and the rows already displayed stay.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Stops the refresh indicator and marks that there is no more data, matching the
                // disabled load-more.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }, getLifecycle());
    }

    // 删除银行卡信息
    private void deleteBankCardInfo(final BankCard data) {
        // Deletes by card id, with a loading dialog shown from onStart to onFinish.
        APIStore.deleteBankCardInfo(data.id, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(final Result<Object> result) {
                if (result == null)
                    return;
                getBankCardInfo();
                // Only deleting the default card posts DELETE_DEFAULT. The event is a new BankCard
                // carrying just the operate type, so subscribers learn that the default card is
                // gone.
                if (data.isDefault == 1) {// 默认卡
                    RxNotify.post(new BankCard(BankCard.OperateType.DELETE_DEFAULT));
                }
            }

            @Override
            public void onFailure(final Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

    // 设置默认银行卡信息
    private void setDefaultBankCard(final BankCard data) {
        // A successful default change reloads the list so the badge moves to the new card. Unlike
        // deletion, no event is posted.
        APIStore.setDefaultBankCard(data.id, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(final Result<Object> result) {
                if (result == null)
                    return;
                getBankCardInfo();
            }

            @Override
            public void onFailure(final Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }
}
