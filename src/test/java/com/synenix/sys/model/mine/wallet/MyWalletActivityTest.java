/*
 * Drives the wallet screens under Robolectric against the server tables kept by AppTest. Each test
 * logs in as a new user and seeds state. Income is written straight into the profit table, and
 * cards and withdrawals go through APIStore. The test then clicks through MyWalletActivity and the
 * screens it opens, checking both the text on screen and the rows the server now holds. A screen
 * opened by a click is only built when follow() takes the intent its parent started, so each click
 * that opens a screen must be followed before that screen is checked. dialogWith() finds the popup
 * holding a given view among the dialogs still showing.
 */
package com.synenix.sys.model.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.app.library.http.Result;
import com.app.library.util.NumberUtil;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** The wallet: balance and income, withdrawals (checked against the balance the server holds), bank cards, records. */
public class MyWalletActivityTest extends AppTest {

    /**
     * Static, so the count carries from one test to the next while the class stays loaded; the
     * first login uses 13918000001, the second 13918000002.
     */
    private static int users;
    /**
     * Id of the user logged in for the current test; earn() writes income for it and the row
     * lookups filter on it.
     */
    private String userId;

    @Before
    public void logIn() {
        // %02d pads the counter to two digits, so the suffix stays two characters for the first 99
        // tests.
        userId = signIn("139180000" + String.format("%02d", ++users), "secret-18").userId;
    }

    @Test
    public void showsTheBalanceAndIncomeTheServerRecords() {
        // The balance comes only from a profit row written directly into the server's table.
        earn(200);
        MyWalletActivity wallet = start(MyWalletActivity.class);

        // Both the withdrawable balance and the accumulated sales revenue equal the single 200
        // income, formatted as NumberUtil formats amounts.
        assertEquals(NumberUtil.formatAmount(200.0), text(wallet, R.id.tvWithdrawalAmount));
        assertEquals(NumberUtil.formatAmount(200.0), text(wallet, R.id.tvAccumulativeSalesRevenue));
        // The first record row is that income: its profitTypeName as title, a signed two-decimal
        // amount and a one-character type mark.
        View row = item(wallet, R.id.rcv, 0);
        assertEquals("课程收益", text(row, R.id.tvTitle));
        assertEquals("+200.00", text(row, R.id.tvPrice));
        assertEquals("销", text(row, R.id.tvPaymentType));
        assertTrue(wallet.findViewById(R.id.layApplyWithdrawal).isEnabled());
    }

    @Test
    public void withdrawsFromTheBalance() {
        earn(200);
        // The card id returned by the API is kept to compare with the withdrawal row.
        String card = addCard("张三", "6222020000001234", "工商银行");
        MyWalletActivity wallet = start(MyWalletActivity.class);
        click(wallet.findViewById(R.id.layApplyWithdrawal));
        // follow() builds the screen the click started, which must be the withdrawal form.
        ApplyWithdrawalActivity apply = (ApplyWithdrawalActivity) follow(wallet);
        // The only card is preselected and shown as the bank name plus the last four digits of
        // 6222020000001234.
        assertEquals("工商银行(1234)", text(apply, R.id.tvBankCard));
        type(apply, R.id.editAmount, "50");
        click(apply.findViewById(R.id.btnSubmit));

        // Submitting writes one withdrawal row for this user, tied to the card id, with money 50.
        JSONObject w = rows("withdrawal", "userId", userId).get(0);
        assertEquals(card, w.getString("bankId"));
        assertEquals(50.0, w.getDoubleValue("money"), 0);
        // The back button in the success dialog finishes the form.
        click(dialogWith(R.id.btnBack).findViewById(R.id.btnBack));
        assertTrue(apply.isFinishing());
        // The wallet that stayed open now shows 200 − 50 = 150 left and 50 withdrawn in total.
        assertEquals(NumberUtil.formatAmount(150.0), text(wallet, R.id.tvWithdrawalAmount));
        assertEquals(NumberUtil.formatAmount(50.0), text(wallet, R.id.tvAccumulativeWithdrawalAmount));
    }

    @Test
    public void aWithdrawalNeedsAnAmountWithinTheBalance() {
        earn(100);
        addCard("张三", "6222020000001234", "工商银行");
        // Opened directly with a balance string of 100.0 and one card on file.
        ApplyWithdrawalActivity apply = start(ApplyWithdrawalActivity.class, ApplyWithdrawalActivity.newIntent(app(), "100.0"));
        click(apply.findViewById(R.id.btnSubmit));
        // Three rejected submits follow in order: no amount, an amount that is not a number, and
        // 100.5, which is over the 100 balance; each shows its own toast.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.editAmount, ".");
        click(apply.findViewById(R.id.btnSubmit));
        assertEquals("提现金额输入有误", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.editAmount, "100.5");
        click(apply.findViewById(R.id.btnSubmit));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());

        // None of the three reached the server, and the form stays open.
        assertTrue(rows("withdrawal", "userId", userId).isEmpty());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void managesBankCards() {
        // With no card, the slot shows the add-a-card prompt and opens the add form directly; once
        // a card exists, the same slot opens the card list instead.
        ApplyWithdrawalActivity apply = start(ApplyWithdrawalActivity.class, ApplyWithdrawalActivity.newIntent(app(), "0"));
        assertEquals("点击添加新银行卡", text(apply, R.id.tvBankCard));
        click(apply.findViewById(R.id.layAddBankCard));
        AddBankCardActivity add = (AddBankCardActivity) follow(apply);
        type(add, R.id.editAccountName, "张三");
        type(add, R.id.editAccountNum, "6222020000001234");
        type(add, R.id.editAccountBank, "工商银行");
        click(add.findViewById(R.id.btnSubmit));
        // Saving closes the add form, and the withdrawal screen behind it shows the new card
        // without being restarted.
        assertTrue(add.isFinishing());
        String first = rows("bank", "userId", userId).get(0).getString("id");
        assertEquals("工商银行(1234)", text(apply, R.id.tvBankCard));

        // The second card is added through the API after the first, so it is row 1 in the list.
        String second = addCard("张三", "6228480000005678", "农业银行");
        click(apply.findViewById(R.id.layAddBankCard));
        BankCardListActivity list = (BankCardListActivity) follow(apply);
        // Making row 1 the default flips the flags on both cards, which leaves exactly one
        // default.
        click(item(list, R.id.rcv, 1).findViewById(R.id.tvSetDefault));
        assertEquals(1, rows("bank", "id", second).get(0).getIntValue("isDefault"));
        assertEquals(0, rows("bank", "id", first).get(0).getIntValue("isDefault"));
        assertEquals(View.VISIBLE, item(list, R.id.rcv, 1).findViewById(R.id.tvIsDefault).getVisibility());

        // Unbinding row 0 asks first and names the card as its bank plus the last four digits.
        click(item(list, R.id.rcv, 0).findViewById(R.id.tvUnbind));
        View confirm = dialogWith(R.id.tvTip);
        assertEquals("确定解绑?\n工商银行(1234)", text(confirm, R.id.tvTip));
        click(confirm.findViewById(R.id.tvSure));
        // Unbinding keeps the row and clears its state flag, and the list then holds only the
        // other card.
        assertFalse(rows("bank", "id", first).get(0).getBooleanValue("state"));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rcv)).getAdapter().getItemCount());

        // Picking a card closes the list and puts that card on the withdrawal screen.
        click(item(list, R.id.rcv, 0));
        assertTrue(list.isFinishing());
        assertEquals("农业银行(5678)", text(apply, R.id.tvBankCard));
    }

    @Test
    public void listsWithdrawalRecords() {
        earn(200);
        String card = addCard("张三", "6222020000001234", "工商银行");
        // An 80 withdrawal is made through the API before the wallet opens, so the records screen
        // loads it.
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.applyWithdrawal(card, "80", l));
        MyWalletActivity wallet = start(MyWalletActivity.class);
        click(wallet.findViewById(R.id.layWithdrawalRecord));
        WithdrawalRecordActivity records = (WithdrawalRecordActivity) follow(wallet);
        View row = item(records, R.id.rcv, 0);
        // A new withdrawal shows as pending review, with a negative two-decimal amount.
        assertEquals("提现审核中", text(row, R.id.tvTitle));
        assertEquals("-80.00", text(row, R.id.tvPrice));

        click(row);
        // The details show the full card number, the account name from the card and the amount.
        WithdrawalRecordDetailsActivity details = (WithdrawalRecordDetailsActivity) follow(records);
        assertEquals("提现审核中", text(details, R.id.tvStatus));
        assertEquals("6222020000001234", text(details, R.id.tvUserAccount));
        assertEquals("张三", text(details, R.id.tvRealName));
        assertEquals(NumberUtil.formatAmount(80.0), text(details, R.id.tvPrice));
    }

    // ---------------------------------------------------------------- helpers

    /** Income the back office records for a sold course (no payment can succeed here, so the test writes it). */
    private void earn(double money) {
        // profitType 1 with this type name is what the wallet's first record shows, and nanoTime
        // gives each call its own order number.
        JSONObject p = new JSONObject();
        p.put("userId", userId);
        p.put("profitMoney", money);
        p.put("profitType", 1);
        p.put("profitTypeName", "课程收益");
        p.put("orderNum", "SO" + System.nanoTime());
        server.insert("profit", p);
    }

    private static String addCard(String name, String number, String bank) {
        // The result's data is the new card's id, turned into a string to compare with the bankId
        // and id columns.
        return String.valueOf(call(new Holder<Result<Object>>() {
        }, l -> APIStore.addBankCardInfo(name, number, bank, l)).value.data);
    }

    /** Starts the activity the given one asked for, as the system would. */
    private static Activity follow(Activity from) {
        // Takes the intent the activity started, and fails if the click opened nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        try {
            // The target class comes from the intent's component name, and setup() takes the
            // activity through create, start and resume before idle() runs.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            // A class that cannot be found becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Searches the shown dialogs newest first, skips any no longer showing, and returns the root
     * view of the first one holding the id; if none holds it, the test fails.
     */
    private static View dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) return d.getWindow().getDecorView();
        }
        throw new AssertionError("no dialog with " + id);
    }

    /** Calls a method of the stand-in server's tables directly (state the app cannot set). */}
