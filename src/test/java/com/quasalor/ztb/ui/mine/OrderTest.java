/*
 * Exercises the my-orders screens for the user logged in as 13800000001: the tab lists and type
 * filter of OrderActivity, and the cancel, delete, complete, rebook, courier and pay actions
 * reached from an order's detail screen. Orders are addressed by aoid. openDetail opens the list
 * on state "0" first and goes to the detail from there, and the orders field keeps that
 * OrderActivity so list(tab) can read its tabs afterwards. Each action test taps through dialogs
 * found by tag, then waits for the screen or the server's stored order to change. It ends by
 * checking the state string the server now holds.
 */
package com.quasalor.ztb.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.TestSupport;
import com.quasalor.ztb.ui.home.activity.CALockBespeakActivity;
import com.quasalor.ztb.ui.home.activity.DoorToDoorBespeakActivity;
import com.quasalor.ztb.ui.mine.activity.CALockAgentActivity;
import com.quasalor.ztb.ui.mine.activity.CALockAgentFlowActivity;
import com.quasalor.ztb.ui.mine.activity.CALockOrderDetailActivity;
import com.quasalor.ztb.ui.mine.activity.DoorToDoorOrderDetailActivity;
import com.quasalor.ztb.ui.mine.activity.OrderActivity;
import com.quasalor.ztb.ui.mine.activity.PayActivity;
import com.quasalor.ztb.ui.mine.activity.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the tabs and filter, and every action an order's state offers. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Set by openOrders and read by list, so list works only after openOrders or openDetail has
     * run in the same test.
     */
    private OrderActivity orders;

    @Before
    public void setUp() {
        freshServer();
        loggedInAs("13800000001");
    }

    /**
     * Stores the opened screen in the field as well as returning it, so later list calls read this
     * screen's tabs.
     */
    private OrderActivity openOrders(String stateExtra) throws Exception {
        orders = TestSupport.openOrders(stateExtra);
        return orders;
    }

    private ListView list(int tab) {
        return TestSupport.list(orders, tab);
    }

    /**
     * Always goes through the list on state 0; deleteACancelledOrder relies on this when it counts
     * tab 0 after the detail closes.
     */
    private <T extends Activity> T openDetail(String aoid, Class<T> type) throws Exception {
        return TestSupport.openDetail(openOrders("0"), aoid, type);
    }

    @Test
    public void tabsFollowTheStateAndTheTypeFilter() throws Exception {
        // State extra "3" selects pager item 3, the fourth page.
        openOrders("3");
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.order_pager)).getCurrentItem());
        // door and tools orders come with an empty lock list
        assertEquals(18, list(0).getAdapter().getCount());
        // Tab 3 is the waiting-for-payment list, with three orders before any filter.
        ListView waitPay = list(3);
        assertEquals(3, waitPay.getAdapter().getCount());
        // a waiting-for-payment order offers pay and cancel, nothing else
        View row = waitPay.getAdapter().getView(0, null, waitPay);
        assertEquals(View.VISIBLE, row.findViewById(R.id.pay_ti).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel_ti).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.delete_ti).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bespeak_ti).getVisibility());

        tap(orders.findViewById(R.id.title_right_tv));
        settle();
        ((ListView) dialog(orders, "ChooseTypeDialog").getView().findViewById(R.id.type_lv)).performItemClick(null, 2, 2);
        settle();
        assertEquals("代办CA锁", text(orders, R.id.title_right_tv));
        assertEquals(7, list(0).getAdapter().getCount());
        assertEquals(1, list(3).getAdapter().getCount());
    }

    @Test
    public void cancelAWaitingOrder() throws Exception {
        final DoorToDoorOrderDetailActivity detail = openDetail("1", DoorToDoorOrderDetailActivity.class);
        tap(detail.findViewById(R.id.cancel_ti));
        // Confirms the cancel in the PromptYNDialog that the tap opened.
        tapInDialog(detail, "PromptYNDialog", R.id.yes_bt);
        waitForLayout("the cancel", () -> "已取消".equals(text(detail, R.id.order_state_tv)));
        // Once the screen shows 已取消, order 1 is stored with state 7, and the cancelled order now
        // offers delete.
        assertEquals("7", state("1"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delete_ti).getVisibility());
    }

    @Test
    public void deleteACancelledOrder() throws Exception {
        final DoorToDoorOrderDetailActivity detail = openDetail("7", DoorToDoorOrderDetailActivity.class);
        tap(detail.findViewById(R.id.delete_ti));
        tapInDialog(detail, "PromptYNDialog", R.id.yes_bt);
        waitForLayout("the delete", detail::isFinishing);
        // Deleting moves order 7 to state 8 and drops it from tab 0, from 18 rows to 17.
        assertEquals("8", state("7"));
        assertEquals(17, list(0).getAdapter().getCount());
    }

    @Test
    public void completeABegunOrder() throws Exception {
        final DoorToDoorOrderDetailActivity detail = openDetail("5", DoorToDoorOrderDetailActivity.class);
        tap(detail.findViewById(R.id.complete_ti));
        waitForLayout("the completion", () -> "已完成".equals(text(detail, R.id.order_state_tv)));
        // Completing has no confirmation dialog: the tap alone moves order 5 to state 6, shown as
        // 已完成.
        assertEquals("6", state("5"));
    }

    @Test
    public void rebookARejectedRenewalReadsItBackAsARenewal() throws Exception {
        CALockOrderDetailActivity detail = openDetail("9", CALockOrderDetailActivity.class);
        ListView locks = detail.findViewById(R.id.ca_lock_type_lv);
        View first = locks.getAdapter().getView(0, null, locks);
        // Order 9's first lock row shows its price with two decimals.
        assertEquals("200.00", ((TextView) first.findViewById(R.id.price_tv)).getText().toString());

        // result_ti opens a PromptDialog with the rejection reason, which is dismissed with its
        // yes button before rebooking.
        tap(detail.findViewById(R.id.result_ti));
        waitForLayout("the reason", () -> dialog(detail, "PromptDialog") != null);
        tapInDialog(detail, "PromptDialog", R.id.yes_bt);

        tap(detail.findViewById(R.id.bespeak_ti));
        ShadowActivity.IntentForResult rebook = shadowOf(detail).getNextStartedActivityForResult();
        // Rebooking starts for a result with request code 5. Robolectric only records the start,
        // so the bespeak screen is built from the recorded intent.
        assertEquals(5, rebook.requestCode);
        final CALockBespeakActivity bespeak = Robolectric.buildActivity(CALockBespeakActivity.class, rebook.intent).setup().get();
        // The bespeak screen reads order 9 back as a renewal, 续期, and the server later stores it
        // as applyType 3.
        assertEquals("续期", text(bespeak, R.id.apply_type_tv));
        // the order's invoice switched off
        tap(bespeak.findViewById(R.id.invoice_sb));
        tap(bespeak.findViewById(R.id.confirm_bt));
        tapInDialog(bespeak, "PromptDialog", R.id.yes_bt);
        // Resubmitting returns order 9 to state 1, with applyType 3 kept and inid emptied because
        // the invoice was switched off.
        waitForLayout("the update", () -> "1".equals(state("9")));
        assertEquals("3", server.StandInServer.order("9").get("applyType"));
        assertEquals("", server.StandInServer.order("9").get("inid"));
    }

    @Test
    public void rebookARejectedDoorOrderWithoutItsInvoice() throws Exception {
        DoorToDoorOrderDetailActivity detail = openDetail("2", DoorToDoorOrderDetailActivity.class);
        tap(detail.findViewById(R.id.bespeak_ti));
        DoorToDoorBespeakActivity bespeak = Robolectric.buildActivity(DoorToDoorBespeakActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        // Switching the invoice off here too leaves the stored inid empty when order 2 goes back
        // to state 1.
        tap(bespeak.findViewById(R.id.invoice_sb));
        tap(bespeak.findViewById(R.id.confirm_bt));
        tapInDialog(bespeak, "PromptDialog", R.id.yes_bt);
        waitForLayout("the update", () -> "1".equals(state("2")));
        assertEquals("", server.StandInServer.order("2").get("inid"));
    }

    /** Orders sort by order time; one without a time sorts first, whichever way it is compared. */
    @Test
    public void anOrderWithoutATimeSortsFirst() {
        // An empty orderTime gives an order without a time; compareTo answers -1 from its side and
        // 1 from the dated side, so the order does not depend on which one is the receiver.
        OrderInfo undated = JSON.parseObject("{\"order\":{\"orderTime\":\"\"}}", OrderInfo.class);
        OrderInfo dated = JSON.parseObject("{\"order\":{\"orderTime\":\"1700000000000\"}}", OrderInfo.class);
        assertEquals(-1, undated.compareTo(dated));
        assertEquals(1, dated.compareTo(undated));
    }

    @Test
    public void courierInfoForAPaidCaOrder() throws Exception {
        CALockOrderDetailActivity detail = openDetail("11", CALockOrderDetailActivity.class);
        tap(detail.findViewById(R.id.ca_agent_ti));
        ShadowActivity.IntentForResult toAgent = shadowOf(detail).getNextStartedActivityForResult();
        // Request code 7 starts the agent screen, and the same 7 comes back as its result code
        // once the courier details are saved.
        assertEquals(7, toAgent.requestCode);
        final CALockAgentActivity agent = Robolectric.buildActivity(CALockAgentActivity.class, toAgent.intent).setup().get();
        waitForLayout("the agent", () -> "陈代办".equals(text(agent, R.id.agent_name_tv)));

        tap(agent.findViewById(R.id.flow_tv));
        assertEquals(CALockAgentFlowActivity.class.getName(), shadowOf(agent).getNextStartedActivity().getComponent().getClassName());

        tap(agent.findViewById(R.id.express_company_tv));
        settle();
        ((ListView) dialog(agent, "ChooseExpressCompanyDialog").getView().findViewById(R.id.express_lv)).performItemClick(null, 2, 2);
        settle();
        assertEquals("顺丰快递", text(agent, R.id.express_company_tv));
        ((TextView) agent.findViewById(R.id.express_id_et)).setText("SF1234567890");
        // check_cb is ticked before confirm_bt; the screen then finishes, and the server holds the
        // company and number on order 11.
        tap(agent.findViewById(R.id.check_cb));
        tap(agent.findViewById(R.id.confirm_bt));
        waitForLayout("the courier", () -> agent.isFinishing());
        assertEquals("顺丰快递", server.StandInServer.order("11").get("courierCompany"));
        assertEquals("SF1234567890", server.StandInServer.order("11").get("courierNumber"));
        assertEquals(7, shadowOf(agent).getResultCode());
    }

    /** Opens the pay screen of a waiting order from its detail screen. */
    private ActivityController<PayActivity> openPay(String aoid, Class<? extends Activity> detailType) throws Exception {
        // The pay screen is started for a result with code 6. The controller is returned, not the
        // activity, so callers can pause and resume it.
        Activity detail = openDetail(aoid, detailType);
        tap(detail.findViewById(R.id.pay_ti));
        ShadowActivity.IntentForResult toPay = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(6, toPay.requestCode);
        return Robolectric.buildActivity(PayActivity.class, toPay.intent).setup();
    }

    /** Pays by WeChat and comes back to the screen once the prepay answer has arrived. */
    private void payByWechatAndReturn(ActivityController<PayActivity> pay, String markPaid) throws Exception {
        tap(pay.get().findViewById(R.id.wechat_pay_rb));
        tap(pay.get().findViewById(R.id.pay_bt));
        // The loading dialog is captured right after the tap, so the wait follows this dialog and
        // not a later one.
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitForLayout("the prepay answer", () -> !loading.isShowing());
        // A non-null aoid has the server mark that order paid while the pay screen is paused; null
        // leaves it unpaid.
        if (markPaid != null) assertTrue(server.StandInServer.markPaid(markPaid));
        // Pausing and resuming plays the return from the WeChat app, which is when the screen
        // checks the order.
        pay.pause().resume();
    }

    @Test
    public void alipayAndWechatEndUnpaid() throws Exception {
        ActivityController<PayActivity> pay = openPay("3", DoorToDoorOrderDetailActivity.class);
        assertEquals("¥500.00", text(pay.get(), R.id.price_tv));
        // No method is picked before this tap; the wait for the Alipay answer shows Alipay is the
        // method in effect.
        tap(pay.get().findViewById(R.id.pay_bt));
        waitForLayout("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // Cleared so that the Alipay 支付失败 toast, still the latest, cannot satisfy the WeChat wait.
        ShadowToast.reset();
        payByWechatAndReturn(pay, null);
        waitForLayout("the WeChat check", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Both failed payments leave order 3 in state 3.
        assertEquals("3", state("3"));
    }

    @Test
    public void anOrderMarkedPaidShowsAsPaid() throws Exception {
        final ActivityController<PayActivity> pay = openPay("10", CALockOrderDetailActivity.class);
        payByWechatAndReturn(pay, "10");
        waitForLayout("the pay success screen", () -> pay.get().isFinishing());
        // A paid order finishes the pay screen with result 6, opens PaySuccessActivity and is
        // stored with state 4.
        assertEquals(6, shadowOf(pay.get()).getResultCode());
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("4", state("10"));
    }
}
