/*
 * Shows the available balance passed in the intent, picks a bank card and submits a withdrawal for
 * the typed amount. getBankCardInfo loads the cards and changeAddBankCardStyle shows the default
 * one. Two view tags carry state: the card label's tag marks that at least one card exists, and
 * btnSubmit's tag holds the chosen card's id. BankCard events from the card screens reload or
 * restyle the selection. A successful withdrawal opens a dialog whose back button posts a MyWallet
 * event and closes the screen.
 */
package com.synenix.sys.model.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.NumberUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BankCard;
import com.synenix.sys.api.bean.MyWallet;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityApplyWithdrawalBinding;
import com.synenix.sys.databinding.DialogApplyWithdrawalBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class ApplyWithdrawalActivity extends RxActivityTitleBar<ActivityApplyWithdrawalBinding> {

    public static final String KEY_WITHDRAWAL_AMOUNT = "KEY_WITHDRAWAL_AMOUNT";

    public static Intent newIntent(Context context, String withdrawalAmount) {
        Intent intent = new Intent(context, ApplyWithdrawalActivity.class);
        intent.putExtra(KEY_WITHDRAWAL_AMOUNT, withdrawalAmount);
        return intent;
    }

    /**
     * Returns null when the intent lacks the extra, as when the activity is started without
     * newIntent.
     */
    private String getWithdrawalAmount() {
        return getIntent().getStringExtra(KEY_WITHDRAWAL_AMOUNT);
    }

    @Override
    protected void onViewBinding(ActivityApplyWithdrawalBinding binding, Bundle savedInstanceState) {
        // The card row stays disabled and has no click handler until the first
        // changeAddBankCardStyle call. Submit stays disabled until a card is chosen.
        getViewBinding().layAddBankCard.setEnabled(false);
        getViewBinding().btnSubmit.setEnabled(false);
        addClick(getViewBinding().btnSubmit);

        // The subscription lasts until ON_DESTROY. ADD reloads every card, DELETE_DEFAULT clears
        // the choice, and CHOOSE shows the card sent with the event.
        RxNotify.subscribe(BankCard.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<BankCard>() {
            @Override
            public void accept(BankCard bankCard) {
                if (bankCard == null) return;

                switch (bankCard.operateType) {
                    case ADD:
                        getBankCardInfo();
                        break;
                    case DELETE_DEFAULT:
                        changeAddBankCardStyle(null);
                        break;
                    case CHOOSE:
                        changeAddBankCardStyle(bankCard);
                        break;
                }
            }
        });

        final String withdrawalAmount = String.format("可提现金额:%s", NumberUtil.formatAmount(ValueUtil.toDouble(getWithdrawalAmount())));
        getViewBinding().tvWithdrawalAmount.setText(withdrawalAmount);

        getBankCardInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layAddBankCard:
                // No tag means the user has no cards, so the row opens the add screen. Otherwise
                // it opens the card list to choose one.
                if (getViewBinding().tvBankCard.getTag() == null) {
                    startActivity(AddBankCardActivity.newIntent(getActivity()));
                } else {
                    startActivity(BankCardListActivity.newIntent(getActivity()));
                }
                break;
            case R.id.btnSubmit:
                String withdrawalAmount = ValueUtil.toString(getViewBinding().editAmount.getText());
                if (TextUtils.isEmpty(withdrawalAmount)) {
                    showToast("请输入提现金额");
                    return;
                }

                // The input is checked only for being empty or a lone "."; no other format check
                // happens here.
                if (".".equals(withdrawalAmount)) {
                    showToast("提现金额输入有误");
                    return;
                }

                // The tag is the chosen card's id. It is null whenever no card is chosen, which
                // also keeps the button disabled.
                if (getViewBinding().btnSubmit.getTag() == null) {
                    showToast("点击添加新银行卡");
                    return;
                }

                applyWithdrawal((String) getViewBinding().btnSubmit.getTag(), withdrawalAmount);
                break;
        }
    }

    /**
     * Styles the card row for the given card, or for "no card chosen" when null, and stores or
     * clears the id used by submit. It also enables the row and registers its click each time it
     * runs.
     */
    private void changeAddBankCardStyle(BankCard bankCard) {
        getViewBinding().layAddBankCard.setEnabled(true);
        addClick(getViewBinding().layAddBankCard);

        if (bankCard != null) {
            getViewBinding().btnSubmit.setTag(bankCard.id);
            getViewBinding().btnSubmit.setEnabled(true);
            getViewBinding().layAddBankCard.setBackgroundResource(R.drawable.shape_input_card_gray);
            getViewBinding().ivBankCard.setImageResource(R.mipmap.mine_bank_card_gray);
            getViewBinding().ivMore.setImageResource(R.mipmap.mine_bank_card_gray_more);
            getViewBinding().tvBankCard.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_333333));
            String cardNum = ValueUtil.toString(bankCard.cardNum);
            if (!TextUtils.isEmpty(cardNum)) {
                // Keeps only the last four characters, so "6222021234567890" becomes "7890". A
                // number like "12" gives max(0, -2) = 0 and is kept whole.
                cardNum = cardNum.substring(Math.max(0, cardNum.length() - 4));
            }
            final String bankCardInfo = String.format("%s(%s)", ValueUtil.toString(bankCard.bankName), cardNum);
            getViewBinding().tvBankCard.setText(bankCardInfo);
        } else {
            // Clearing the tag and disabling submit means a withdrawal can't be sent to a card
            // that was removed.
            getViewBinding().btnSubmit.setTag(null);
            getViewBinding().btnSubmit.setEnabled(false);
            getViewBinding().layAddBankCard.setBackgroundResource(R.drawable.shape_input_card_red);
            getViewBinding().ivBankCard.setImageResource(R.mipmap.mine_bank_card_red);
            getViewBinding().ivMore.setImageResource(R.mipmap.mine_bank_card_red_more);
            getViewBinding().tvBankCard.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_FA6521));
            getViewBinding().tvBankCard.setText("点击添加新银行卡");
        }
    }

    /**
     * The screen stays open under the dialog. Only its back button closes it.
     */
    private void shoRemindDialog() {
        final DialogApplyWithdrawalBinding binding = DialogApplyWithdrawalBinding.inflate(getLayoutInflater());
        final RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
        customDialog.show(getSupportFragmentManager(), binding.getClass().getName());

        RxView.addClick(binding.btnBack, new RxIAction() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // Posts a new, empty MyWallet object as a notification for subscribers elsewhere.
                RxNotify.post(new MyWallet());
                finish();
            }
        });
    }

    private void getBankCardInfo() {
        APIStore.getBankCardInfo(new Listener<Result<List<BankCard>>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<BankCard>> result) {
                if (result == null) {
                    return;
                }

                // No cards: the red add-card style, with a null tag so a tap on the row opens the
                // add screen.
                if (result.data == null || result.data.isEmpty()) {
                    changeAddBankCardStyle(null);
                    getViewBinding().tvBankCard.setTag(null);
                    return;
                }
                // Any non-null tag marks that cards exist. The value itself is never read.
                getViewBinding().tvBankCard.setTag(new Object());
                for (BankCard bankCard : result.data) {
                    // The first card with isDefault == 1 wins. If none is marked, the row shows
                    // the unselected style but keeps the tag, so a tap opens the list.
                    if (bankCard.isDefault == 1) {
                        changeAddBankCardStyle(bankCard);
                        return;
                    }
                }
                changeAddBankCardStyle(null);
            }

            @Override
            public void onFailure(Exception exception) {
                showToast(exception.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    private void applyWithdrawal(String bankId, String amount) {
        APIStore.applyWithdrawal(bankId, amount, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                // Loading is closed here before the dialog opens. onFinish closes it again.
                closeLoading();
                shoRemindDialog();
            }

            @Override
            public void onFailure(Exception exception) {
                showToast(exception.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    @Override
    protected String initTitle() {
        return "提现申请";
    }
}
