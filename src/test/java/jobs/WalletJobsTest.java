/*
 * Checks the wallet screens against the backend's State. Each test logs in, sets the balance,
 * month card, deposit or orders directly in State, walks the screens, and compares what they show
 * with what State then holds. Billing goes through the Alipay and WeChat classes, whose static
 * test flags decide whether a payment succeeds. Orders the app creates are read back with
 * pendingOrders, and they can be marked paid so that they appear as records.
 */
package jobs;

import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.mivoro.android.suipaoandroid.R;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;
import backend.State;
import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wallet's jobs, from the wallet through the app's screens and the backend
 * stand-in: what it shows, the records, recharge, month card, gift code and red packets, deposit;
 * then the payment branches. Billing answers unpaid unless a test sets it paid itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static final String PHONE = "13900000010";

    @Rule
    public final App app = new App();

    /**
     * The paid flags are static, so a test that sets one would otherwise carry a paid answer into
     * the next test.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
        WXAPIFactory.setPaidForTest(false);
    }

    private State server() {
        return BackendServer.state();
    }

    private App wallet() {
        return app.tap("bt_mine").tap("tv_my_wallet").waitFor("Wallet2Fragment");
    }

    /**
     * A date-time this many days from now, in the yyyy-MM-dd HH:mm:ss form the month card end date
     * is set in; for example, 10.1 days is 872,640,000 ms ahead.
     */
    private static String inDays(double days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + (long) (days * 86400000L)));
    }

    /**
     * Counts the items in the adapter of the records list on the fragment now shown. These are the
     * rows loaded so far, not only the ones on screen.
     */
    private int rows() {
        RecyclerView list = (RecyclerView) app.fragment().getView().findViewById(R.id.rv_exer_record_list);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void walletShowsBalanceDepositAndMonthCardFromTheServer() {
        app.login(PHONE);
        server().setBalance(PHONE, 12.5);
        // 10.1 days left is expected to show as 10天.
        server().setMonthCardEndDate(PHONE, inDays(10.1));
        // A deposit of 1 shows as paid (已交).
        server().user(PHONE).addProperty("deposit", 1);
        wallet();
        assertEquals("12.5元", app.text("tv_balance"));
        assertEquals("0.0元", app.text("tv_red_packet"));
        assertEquals("已交", app.text("tv_pledge"));
        assertEquals("使用中", app.text("tv_card_type"));
        assertEquals("10天", app.text("tv_surplus_days"));
        assertTrue("under 30 days left: renew", app.visible("tv_card_pay"));
    }

    @Test
    public void recordsPageOnPullUpAndRefreshOnPullDown() {
        app.login(PHONE);
        wallet().tap("tv_pay").waitFor("Recharge2Fragment");
        // Eleven recharges, each refused as unpaid, leave eleven pending orders; marking them paid
        // turns them into records, one more than a page of 10.
        for (int i = 0; i < 11; i++) {
            app.tap("tv_pay").waitFor("RechargeStateFragment").tap("tv_recharge_again");
        }
        for (String order : server().pendingOrders(PHONE)) {
            server().markOrderPaid(order);
        }
        app.tap("rl_title_back").waitFor("Wallet2Fragment").tap("明细").waitFor("RechargeRecordFragment");
        assertEquals("充值记录", app.text("radio_button_1"));
        assertEquals(10, rows());
        // Drags up to ten times, stopping once the second page's row has loaded.
        for (int i = 0; i < 10 && rows() < 11; i++) {
            app.drag("ptrl_refresh", 0, -500); // scrolls to the end, then pulls up
        }
        assertEquals(11, rows());
        // Pulls down until the refresh toast appears; the refresh reloads only the first page, so
        // the list goes back to 10 rows.
        for (int i = 0; i < 10 && !"刷新成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            app.drag("ptrl_refresh", 0, 500);
        }
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, rows());
        // Each record is a balance recharge of 20.
        assertEquals("余额充值", app.text("text_view_1"));
        assertEquals("+20元", app.text("text_view_2"));
        app.tap("radio_button_2").waitFor("CostRecordFragment");
        // The cost tab is empty because nothing was spent.
        assertTrue(app.screen().contains("暂无数据"));
    }

    @Test
    public void rechargeByAlipayIsRefusedAsUnpaid() {
        app.login(PHONE);
        // The agreement link opens a web page before any payment is tried.
        wallet().tap("tv_pay").waitFor("Recharge2Fragment").tap("tv_report_click");
        assertTrue(app.where().endsWith("HotWebFragment"));
        assertEquals("充值协议", app.text("tv_title_name"));
        app.back().tap("tv_pay").waitFor("RechargeStateFragment");
        // With billing unpaid, the state screen reports failure and the balance stays 0.0, yet the
        // server has recorded the order as pending.
        assertEquals("充值失败", app.text("tv_recharge_model"));
        assertEquals("当前余额：0.0元", app.text("tv_recharge_balance"));
        assertEquals(1, server().pendingOrders(PHONE).size());
        app.tap("tv_recharge_again");
        assertTrue(app.where().endsWith("Recharge2Fragment"));
    }

    @Test
    public void monthCardFromTheBalanceDeductsAndShows() {
        app.login(PHONE);
        server().setBalance(PHONE, 35);
        // A balance of 35 covers the card, so the low-balance warning stays hidden. Paying from
        // the balance leaves 5.0, because the card costs 30, which shows as a −30.0元 cost record.
        wallet().tap("tv_card_pay").waitFor("MonthCardFragment").tap("tv_pay_card");
        assertFalse(app.visible("tv_null_balance"));
        app.tap("btn_commit").waitFor("Wallet2Fragment");
        assertEquals("5.0元", app.text("tv_balance"));
        assertEquals("使用中", app.text("tv_card_type"));
        assertEquals("购买成功", app.text("tv_card_title"));
        app.tap("tv_know").tap("明细").tap("radio_button_2").waitFor("CostRecordFragment");
        assertEquals("月卡购买", app.text("text_view_1"));
        assertEquals("-30.0元", app.text("text_view_2"));
    }

    @Test
    public void guideFromTheRunningScreenOffersRechargeAndMonthCard() throws Exception {
        app.login(PHONE);
        server().setBalance(PHONE, 40);
        // Scanning a community treadmill with a balance of 40 opens the running screen, whose
        // recharge link opens the guide.
        app.tap("iv_to_zxing").scan("http://wap.treadrun.example/index.html?sn=SN1001").waitFor("RunningEstateFragment");
        app.tap("tv_recharge").waitFor("GuideMonthRechargeFragment");
        assertEquals("未购买", app.text("tv_card_type"));
        assertTrue(app.visible("tv_pay"));
        // Buying the card from the guide returns to the running screen, not to the wallet.
        app.tap("tv_card_pay").waitFor("MonthCardFragment").tap("tv_pay_card").tap("btn_commit");
        app.waitFor("RunningEstateFragment");
        assertTrue(app.where(), app.where().startsWith("RunningEstateActivity"));
    }

    @Test
    public void giftCodeBecomesARedPacketAndPacketsConvertToBalance() {
        app.login(PHONE);
        server().setBalance(PHONE, 1.5);
        wallet();
        // Two codes are redeemed in turn, the second in lower case; together they are expected to
        // add 55.0 in red packets.
        for (String code : new String[]{"GIFT50", "run5"}) {
            app.tap("rl_gift_code").type("et_code", code).tap("tv_exchange").waitFor("Wallet2Fragment");
        }
        assertEquals("55.0元", app.text("tv_red_packet"));
        app.tap("rl_red_packet").waitFor("MyPacketFragment");
        assertEquals("55.0元", app.text("tv_packet_limit"));
        app.tap("红包明细").waitFor("PacketListFragment");
        assertTrue(app.screen().contains("礼品卡红包") && app.screen().contains("跑步红包"));
        // Converting moves the packets' sum into the balance, 1.5 + 55 = 56.5, and the packet
        // total drops to 0.0.
        app.back().tap("tv_pay_packet").waitFor("Wallet2Fragment");
        assertEquals("56.5元", app.text("tv_balance"));
        assertEquals("0.0元", app.text("tv_red_packet"));
    }

    @Test
    public void emptyOrUnknownGiftCodeShowsTheServersMessage() {
        app.login(PHONE);
        wallet().tap("rl_gift_code");
        // An empty code and an unknown one must each give exactly one toast with the server's
        // message and keep the exchange screen open.
        String[][] cases = {{"", "请输入兑换码"}, {"NOPE", "兑换码无效"}};
        for (String[] c : cases) {
            app.type("et_code", c[0]).tap("tv_exchange");
            assertEquals("[" + c[1] + "]", app.toasts().toString());
            assertTrue(app.where().endsWith("ExchangeCodeFragment"));
        }
    }

    @Test
    public void depositIsPaidThenItsExplanationOpens() {
        app.login(PHONE);
        wallet();
        assertEquals("未交", app.text("tv_pledge"));
        // While the deposit is unpaid, its row opens the payment page; once it is paid, the same
        // row opens the explanation page instead.
        app.tap("rl_pledge").waitFor("PledegFragment").tap("tv_pay").waitFor("Wallet2Fragment");
        assertEquals("已交", app.text("tv_pledge"));
        app.tap("rl_pledge").waitFor("HotWebFragment");
        assertEquals("押金说明", app.text("tv_title_name"));
    }

    @Test
    public void monthCardWithTooLowABalanceGoesToBillingWhichAnswersUnpaid() {
        app.login(PHONE);
        server().setBalance(PHONE, 10);
        wallet().tap("tv_card_pay").waitFor("MonthCardFragment");
        // A balance of 10 is below the card price, so each attempt must pay through billing. Both
        // attempts are refused, the card screen stays open, and each one leaves a pending order.
        for (String way : new String[]{"rb_alipay", "rb_wxpay"}) {
            app.tap("tv_pay_card");
            assertEquals("余额不足", app.text("tv_null_balance"));
            // The balance option is shown, but unselected.
            assertTrue(app.screen().contains("( ) 余额支付"));
            app.tap(way).tap("btn_commit").waitSeconds(1);
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            assertTrue(app.where().endsWith("MonthCardFragment"));
        }
        assertEquals(2, server().pendingOrders(PHONE).size());
        app.back().waitFor("Wallet2Fragment");
        // Nothing was charged and no card was bought.
        assertEquals("10.0元", app.text("tv_balance"));
        assertEquals("未购买", app.text("tv_card_type"));
    }

    @Test
    public void rechargeFailsUnlessTheTestSetsBillingPaid() {
        app.login(PHONE);
        wallet().tap("tv_pay").waitFor("Recharge2Fragment");
        String[][] cases = {{"rb_wechat_pay", "充值失败"}, {"rb_ali_pay", "充值成功"}};
        for (String[] c : cases) {
            // Only the Alipay flag is set, and only for the second case, so the WeChat attempt
            // fails and the Alipay one succeeds.
            PayTask.setPaidForTest(c[1].equals("充值成功"));
            app.tap(c[0]).tap("tv_pay").waitFor("RechargeStateFragment");
            assertEquals(c[1], app.text("tv_recharge_model"));
            // The retry link is shown only after a failure, and tapping it returns to the recharge
            // screen for the next case.
            assertEquals(c[1].equals("充值失败"), app.visible("tv_recharge_again"));
            if (app.visible("tv_recharge_again")) {
                app.tap("tv_recharge_again");
            }
        }
        // Both attempts, failed or not, leave an order, so two are counted.
        assertEquals(2, server().pendingOrders(PHONE).size());
    }
}
