/*
 * Collects an account name, card number and bank name, and submits them as a new bank card. Any
 * text change re-runs changeSubmitStyle, so the submit button is enabled only while all three
 * fields are non-empty. A tap re-validates with checkData before addBankCard calls the API. On
 * success it posts a BankCard ADD event through RxNotify and closes, which lets
 * ApplyWithdrawalActivity reload its card list.
 */
package com.synenix.sys.model.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BankCard;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityAddBankCardBinding;

public class AddBankCardActivity extends RxActivityTitleBar<ActivityAddBankCardBinding> implements TextWatcher {

    public static Intent newIntent(Context context) {
        return new Intent(context, AddBankCardActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityAddBankCardBinding binding, Bundle savedInstanceState) {
        // All fields start empty, so the button starts disabled to match the rule
        // changeSubmitStyle enforces.
        getViewBinding().btnSubmit.setEnabled(false);
        addClick(getViewBinding().btnSubmit);
        // The activity is the single TextWatcher for all three fields, so an edit in any of them
        // re-checks the whole form.
        binding.editAccountName.addTextChangedListener(this);
        binding.editAccountNum.addTextChangedListener(this);
        binding.editAccountBank.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            if (checkData()) {
                submit();
            }
        }
    }

    /**
     * Checks fields in order (name, number, bank) and shows a toast only for the first empty one.
     * It repeats the button-state rule, so a tap can't get through with an empty field.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editAccountName.getText()))) {
            showToast("请输入开户名称");
            return false;
        }

        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editAccountNum.getText()))) {
            showToast("请输入银行卡号");
            return false;
        }

        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editAccountBank.getText()))) {
            showToast("请输入开户银行");
            return false;
        }

        return true;
    }

    /**
     * Applies the same three emptiness checks as checkData, without toasts, to set the button's
     * enabled state.
     */
    private void changeSubmitStyle() {
        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editAccountName.getText()))) {
            getViewBinding().btnSubmit.setEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editAccountNum.getText()))) {
            getViewBinding().btnSubmit.setEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editAccountBank.getText()))) {
            getViewBinding().btnSubmit.setEnabled(false);
            return;
        }

        getViewBinding().btnSubmit.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fires after each edit in any of the three fields.
     */
    @Override
    public void afterTextChanged(Editable s) {
        changeSubmitStyle();
    }

    private void submit() {
        String accountName = ValueUtil.toString(getViewBinding().editAccountName.getText());
        String accountNum = ValueUtil.toString(getViewBinding().editAccountNum.getText());
        String accountBank = ValueUtil.toString(getViewBinding().editAccountBank.getText());
        addBankCard(accountName, accountNum, accountBank);
    }

    /**
     * Reads nothing from the views, so it can also be called with values from elsewhere.
     */
    public void addBankCard(String accountName, String accountNum,
                            String accountBank) {
        APIStore.addBankCardInfo(accountName, accountNum, accountBank,
                new Listener<Result<Object>>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Result<Object> result) {
                        // With a null result the loading view still closes through onFinish, but
                        // no event is posted and the screen stays open.
                        if (result == null) {
                            return;
                        }
                        // The ADD operation type is what the withdrawal screen's subscriber uses
                        // to reload the card list.
                        RxNotify.post(new BankCard(BankCard.OperateType.ADD));
                        finish();
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        showToast(exception.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        closeLoading();
                    }
                });
    }

    @Override
    protected String initTitle() {
        return "添加银行卡";
    }
}
