/*
 * Robolectric tests of the treasure income screens, run against the backend that Backend.start
 * brings up once for the whole class. Each test uses its own phone-number account and seeds
 * records through Backend.store(). It then drives the screens with the Ui helpers and checks both
 * the displayed text and the stored rows. The static helpers chain together: earn seeds a credit,
 * income opens the detail screen through TreasureTasksTest.treasureTab, withdraw opens the form
 * from that detail, and request fills and submits it. Distinct phone numbers keep each test's rows
 * apart in the shared store.
 */
package com.fenterex.home.iot.treasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import apiserver.Store;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import android.content.Intent;
import com.fenterex.home.iot.ui.activity.ExperienceWithdrawAmountDetailActivity;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.TreasureWithdrawAmountDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.ExperienceOrderDetailActivity;
import com.fenterex.home.iot.ui.fragment.ExperienceOrderListFragment;
import com.fenterex.home.iot.ui.activity.treasure.MakeMoneyGuideActivity;
import com.fenterex.home.iot.ui.activity.treasure.MakeMoneyRuleActivity;
import com.fenterex.home.iot.ui.activity.treasure.MyFriendsListActivity;
import com.fenterex.home.iot.ui.activity.treasure.ProfitRankActivity;
import com.fenterex.home.iot.ui.activity.treasure.WithdrawActivity;
import com.fenterex.home.iot.ui.activity.treasure.WithdrawRecordsActivity;
import com.fenterex.home.iot.ui.activity.treasure.WithdrawSuccessActivity;
import com.fenterex.home.iot.ui.dialog.InviteFriendTypePickerDialog;
import com.fenterex.home.iot.ui.fragment.MyPersonalTreasureIncomeFragment;
import com.fenterex.home.iot.ui.fragment.TreasureFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Task income, withdrawal and its records, the guide and rules, the ranking and friends; the withdrawal minimum. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    /**
     * Runs once before any test in the class, so every test here shares one backend and its store.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Gives the user an income record of amount on the stand-in; from names the friend it came through. */
    static void earn(String phone, double amount, Object from) {
        // The account must exist before userByPhone is read on the next line, because the credit
        // is keyed by that user's accountId.
        Backend.account(phone, "secret1");
        Object account = Backend.store().userByPhone(phone).get("accountId");
        // The same accountId is stored as both owner and credit account; from becomes
        // fromAccountId, and callers pass either 0 or a friend's accountId.
        Backend.store().insert("credits", Store.obj("accountId", account, "zwCreditAccountId", account, "amount", amount, "revenueType", "add",
                "operationName", "完成任务：闲鱼新人注册", "amountType", 1, "fromAccountId", from, "transactionDate", Store.now()));
    }

    /** The income screen from the Treasure tab of a new user whose tasks earned 12.5. */
    static TreasureWithdrawAmountDetailActivity income(String phone) {
        // One 12.5 credit gives the 12.50 balance that the tests below start from.
        earn(phone, 12.5, 0);
        // Tapping the own-profit container on the Treasure tab opens the income detail, and
        // Ui.next returns that started activity.
        Ui.tap(TreasureTasksTest.treasureTab(phone).vb.containerOfMySelfProfit);
        return Ui.next(TreasureWithdrawAmountDetailActivity.class);
    }

    /**
     * Opens the withdrawal form from the detail's withdraw button; the detail stays open
     * underneath, so its balance can be checked after the withdrawal.
     */
    static WithdrawActivity withdraw(TreasureWithdrawAmountDetailActivity detail) {
        Ui.tap(detail.vb.btnWithdraw);
        return Ui.next(WithdrawActivity.class);
    }

    /**
     * Fills the payee name, account and amount, then submits; the amount is a string so a test can
     * pass a value the form must reject, such as "0".
     */
    static void request(WithdrawActivity w, String amount) {
        Ui.type(w.vb.etAlipayName, "张三");
        Ui.type(w.vb.etAlipayAccount, "zhangsan@example.com");
        Ui.type(w.vb.etAmount, amount);
        Ui.tap(w.vb.btnWithdraw);
    }

    @Test
    public void taskIncomeShowsTheBalanceAndTheRecords() {
        TreasureWithdrawAmountDetailActivity detail = income("13820000001");
        // The total is shown with two decimals, so 12.5 appears as 12.50.
        assertEquals("12.50", detail.vb.tvTotalMoney.getText().toString());
        // The detail's first fragment holds the own-income list; its presenter loads
        // asynchronously, hence the wait before reading data.
        MyPersonalTreasureIncomeFragment own = (MyPersonalTreasureIncomeFragment) detail.getSupportFragmentManager().getFragments().get(0);
        Ui.waitUntil("the income records", () -> own.presenter.data.size() == 1);
        assertEquals("完成任务：闲鱼新人注册", own.presenter.data.get(0).operationName);
    }

    @Test
    public void withdrawToAlipayLowersTheBalance() {
        TreasureWithdrawAmountDetailActivity detail = income("13820000002");
        request(withdraw(detail), "10");
        Ui.next(WithdrawSuccessActivity.class);
        // Looks up the stored withdrawal by the user's id, which is what customerId refers to.
        JSONObject record = Backend.store().first("withdrawals", x -> x.getLongValue("customerId") == TreasureTasksTest.user("13820000002"));
        assertEquals(10, record.getIntValue("amount"));
        assertEquals("0", record.getString("auditorResult"));
        // 12.50 minus the 10 withdrawn leaves 2.50, shown on the detail screen that is still open
        // behind the success screen.
        assertEquals("2.50", detail.vb.tvTotalMoney.getText().toString());
    }

    @Test
    public void withdrawalRecordsShowTheMonth() {
        WithdrawActivity w = withdraw(income("13820000003"));
        JSONObject user = Backend.store().userByPhone("13820000003");
        // Seeds a withdrawal of 5 directly, bypassing the form, so the records screen has exactly
        // one entry of a known amount.
        Backend.store().insert("withdrawals", Store.obj("customerId", user.get("id"), "zwCreditAccountId", user.get("accountId"), "amount", 5, "amountType", 1,
                "payment", "alipay", "payName", "张三", "payAccount", "zhangsan@example.com", "transactionDate", Store.now(), "auditorResult", "0"));
        // The records screen opens from the right button of the withdrawal form's title bar.
        Ui.tap(w.title_bar.vb.btnTitlebarRight);
        WithdrawRecordsActivity records = Ui.next(WithdrawRecordsActivity.class);
        Ui.waitUntil("the records", () -> records.presenter.data.size() == 1);
        // The month heading is expected to equal the first seven characters of Store.now(), the
        // same clock that dated the seeded record.
        assertEquals(Store.now().substring(0, 7), records.vb.tvDate.getText().toString());
        // The total line uses the wdr_total_withdraw_amount format, with the amount 5 shown as
        // 5.00.
        assertEquals(records.getString(R.string.wdr_total_withdraw_amount, "5.00"), records.vb.tvWithdrawTotalAmount.getText().toString());
    }

    @Test
    public void withdrawalBelowTheMinimumIsRefusedOnTheScreen() {
        WithdrawActivity w = withdraw(income("13820000004"));
        request(w, "0");
        // An amount of zero is below the minimum, so the form shows the minimum toast, stays open
        // and stores nothing.
        assertEquals(w.getString(R.string.wd_withdraw_amount_smaller_than_min), ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());
        // assertNull on first means that no withdrawal row exists for this user.
        assertNull(Backend.store().first("withdrawals", x -> x.getLongValue("customerId") == TreasureTasksTest.user("13820000004")));
    }

    @Test
    public void guideOpensTheRulesAndTheInvitation() {
        // A bare account with no credits is enough to reach the guide.
        Backend.account("13820000005", "secret1");
        Ui.tap(TreasureTasksTest.treasureTab("13820000005").vb.btnMakeMoneyGuide);
        MakeMoneyGuideActivity guide = Ui.next(MakeMoneyGuideActivity.class);
        Ui.tap(guide.vb.btnMakeMoneyRule);
        // The rules screen opens over the guide; the guide object is still held, so its invite
        // button can be tapped afterwards.
        Ui.next(MakeMoneyRuleActivity.class);
        Ui.tap(guide.vb.btnGoToInvite);
        Ui.waitUntil("the invite picker", () -> ShadowDialog.getLatestDialog() instanceof InviteFriendTypePickerDialog);
        // The invite dialog's share text must contain the same keyword that InviteTest.rule uses
        // to decode tokens.
        assertTrue(((InviteFriendTypePickerDialog) ShadowDialog.getLatestDialog()).shareContent.contains("智家口令"));
    }

    @Test
    public void rankingAndFriendsShowTheEarnings() {
        // A credit of 9999 makes this user the top earner in the ranking.
        earn("13820000006", 9999, 0);
        Backend.account("13820000007", "secret1");
        Object me = Backend.store().userByPhone("13820000006").get("accountId"), friend = Backend.store().userByPhone("13820000007").get("accountId");
        // Setting parentAccountId on the second account makes it this user's friend; the 0.5
        // credit that follows records that friend as its source.
        Backend.store().userByPhone("13820000007").put("parentAccountId", me);
        earn("13820000006", 0.5, friend);
        TreasureFragment tab = TreasureTasksTest.treasureTab("13820000006");
        Ui.tap(tab.vb.btnProfitRank);
        ProfitRankActivity rank = Ui.next(ProfitRankActivity.class);
        // The champion is shown as the label plus the last four digits of the phone; 9999 plus 0.5
        // gives the 9999.50 profit checked next.
        Ui.waitUntil("the ranking", () -> rank.vb.tvChampionName.getText().toString().equals("用户0006"));
        assertEquals(rank.getString(R.string.fl_n_rmb, "9999.50"), rank.vb.tvChampionProfit.getText().toString());
        // The tab stays behind the ranking screen, so its friends button can still be tapped.
        Ui.tap(tab.vb.btnMoreFriends);
        MyFriendsListActivity friends = Ui.next(MyFriendsListActivity.class);
        Ui.waitUntil("the friends", () -> friends.presenter.data.size() == 1);
        // Only the 0.5 credit came through the friend, so the friends' help total is 0.50.
        assertEquals("0.50", friends.vb.tvFriendsTotalTreasureHelpAmount.getText().toString());
    }

    @Test
    public void experienceIncomeShowsTheGoodsAndItsEarnings() {
        Backend.account("13820000008", "secret1");
        // Seeds a received order whose usedSince is three days back (3 × 86,400,000 ms); the name
        // and earnings asserted below come from this stored order.
        Backend.store().insert("orders", Store.obj("customerId", TreasureTasksTest.user("13820000008"), "productId", 3, "productTrait", 2, "productCount", 2,
                "stage", "received", "usedSince", System.currentTimeMillis() - 3 * 86400000L));
        Ui.login("13820000008", "secret1");
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        // fragment4 on navigation4 carries the balances, and the wait covers its asynchronous
        // load.
        main.vb.navigation.setSelectedItemId(R.id.navigation4);
        Ui.waitUntil("my balances", () -> main.fragment4 != null && main.fragment4.treasureUserInfo != null);
        Ui.tap(main.fragment4.vb.btnViewWithdrawAmountDetail);
        ExperienceWithdrawAmountDetailActivity detail = Ui.next(ExperienceWithdrawAmountDetailActivity.class);
        // The experience detail's first fragment lists the activated goods.
        ExperienceOrderListFragment activated = (ExperienceOrderListFragment) detail.getSupportFragmentManager().getFragments().get(0);
        Ui.waitUntil("the experience goods", () -> activated.presenter.data.size() == 1);
        assertEquals("智能网关 G3", activated.presenter.data.get(0).productName);
        // Ui.row returns the first row's view, and that row's profit-detail button opens the order
        // detail.
        Ui.tap(Ui.row(activated.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.btnExperienceProfitDetail));
        ExperienceOrderDetailActivity order = Ui.next(ExperienceOrderDetailActivity.class);
        Ui.waitUntil("the earnings", () -> order.bean != null);
        // The private profit is shown with a leading plus sign and two decimals.
        assertEquals("+ 1.00", order.vb.tvPrivateExperienceProfit.getText().toString());
    }
}
