/*
 * Exercises the booking screens against StandInServer with user 1 logged in. It covers a
 * door-to-door booking from the fare switch and date picker to the stored order, a CA lock booking
 * through the apply-type dialog and the lock type screen, and the invoice form's checks. Each
 * activity is built by hand from the intent its predecessor queued. Results that Android would
 * route between screens are handed back with receiveResult. Both bookings end in the same
 * notice-then-success prompt pair, and the stored order is then read straight from the server.
 */
package com.quasalor.ztb.ui.home;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.Invoice;
import com.quasalor.ztb.ui.home.activity.CALockBespeakActivity;
import com.quasalor.ztb.ui.home.activity.CALockNoticeActivity;
import com.quasalor.ztb.ui.home.activity.CALockTypeActivity;
import com.quasalor.ztb.ui.home.activity.DoorToDoorActivity;
import com.quasalor.ztb.ui.home.activity.DoorToDoorBespeakActivity;
import com.quasalor.ztb.ui.home.activity.InvoiceActivity;
import com.quasalor.ztb.ui.home.model.ChooseDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Door-to-door and CA lock booking, and the invoice form both use. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Before
    public void setUp() {
        // freshServer clears the static order, user and toast state an earlier test left, and
        // loggedInAs then restores user 1 from its saved JSON.
        freshServer();
        loggedInAs("13800000001");
    }

    /** The newest order of the seeded user, as the server keeps it. */
    private static Map<String, String> newestOrder() {
        List<Map<String, String>> orders = server.StandInServer.orders("1");
        // Takes the last entry of the list for uid "1"; an empty list would throw
        // IndexOutOfBoundsException here.
        return orders.get(orders.size() - 1);
    }

    /** Confirms the notice prompt and waits for the "预约成功" prompt. */
    private static void confirmNoticeAndWaitForSuccess(final Activity a) throws Exception {
        waitFor("the notice", () -> dialog(a, "PromptDialog") != null);
        click(dialog(a, "PromptDialog"), R.id.yes_bt);
        // The notice and the success prompt share the tag "PromptDialog", so the second wait
        // checks the title, not just that a dialog is present.
        waitFor("the success prompt", () -> dialog(a, "PromptDialog") != null
                && "预约成功".equals(((TextView) dialog(a, "PromptDialog").getView().findViewById(R.id.title_tv)).getText().toString()));
    }

    @Test
    public void doorBookingCreatesAnOrderWithTheCarFare() throws Exception {
        final DoorToDoorActivity door = Robolectric.buildActivity(DoorToDoorActivity.class).setup().get();
        // The service name is filled from the server, so booking waits until it is non-empty.
        waitFor("the service", () -> text(door, R.id.name_tv).length() > 0);
        tap(door.findViewById(R.id.confirm_bt));
        waitFor("the booking screen", () -> shadowOf(door).peekNextStartedActivityForResult() != null);
        // The booking screen was started for a result, and it is built from that same intent so it
        // receives the service data.
        Intent next = shadowOf(door).getNextStartedActivityForResult().intent;
        final DoorToDoorBespeakActivity bespeak = Robolectric.buildActivity(DoorToDoorBespeakActivity.class, next).setup().get();

        // no car sent: service 300 + fare 200; the switch takes the fare off and back on
        assertEquals("¥500.00", text(bespeak, R.id.total_tv));
        tap(bespeak.findViewById(R.id.car_sb));
        assertEquals("¥300.00", text(bespeak, R.id.total_tv));
        tap(bespeak.findViewById(R.id.car_sb));
        assertEquals("¥500.00", text(bespeak, R.id.total_tv));

        tap(bespeak.findViewById(R.id.confirm_bt));
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());

        // pick the first bookable day and the first time in the dialog
        tap(bespeak.findViewById(R.id.time_tv));
        settle();
        DialogFragment picker = dialog(bespeak, "ChooseDateTimeDialog");
        ViewPager pages = picker.getView().findViewById(R.id.date_vp);
        TextView title = picker.getView().findViewById(R.id.title_tv);
        boolean picked = false;
        // ViewPager also keeps neighbouring pages as children, and their child order need not
        // follow page order, so each child grid is checked against the title.
        for (int page = 0; page < pages.getAdapter().getCount() && !picked; page++) {
            pages.setCurrentItem(page, false);
            settle();
            for (int c = 0; c < pages.getChildCount() && !picked; c++) {
                GridView grid = (GridView) pages.getChildAt(c);
                // Item 6 is taken as a day of the grid's own month. Only the grid whose probe
                // matches the shown "year年month月" title is searched, and its first day with
                // isAble() true is clicked.
                ChooseDate probe = (ChooseDate) grid.getAdapter().getItem(6);
                if (!title.getText().toString().equals(probe.getYear() + "年" + probe.getMonth() + "月")) continue;
                for (int i = 0; i < grid.getAdapter().getCount() && !picked; i++) {
                    if (((ChooseDate) grid.getAdapter().getItem(i)).isAble()) {
                        grid.performItemClick(null, i, i);
                        picked = true;
                    }
                }
            }
        }
        assertTrue(picked);
        ((GridView) picker.getView().findViewById(R.id.time_gv)).performItemClick(null, 0, 0);
        click(picker, R.id.confirm_bt);
        assertTrue(text(bespeak, R.id.time_tv).endsWith("09:00"));

        tap(bespeak.findViewById(R.id.confirm_bt));
        confirmNoticeAndWaitForSuccess(bespeak);
        Map<String, String> order = newestOrder();
        assertEquals("上门服务", order.get("orderType"));
        // The new order is stored in state "1" at the full 500.00, and car "0" goes with the fare
        // being charged.
        assertEquals("1", order.get("orderState"));
        assertEquals("500.00", order.get("orderPrice"));
        assertEquals("0", order.get("car"));
    }

    @Test
    public void caBookingSendsTheApplyTypeCodeAndRenewalPrices() throws Exception {
        CALockNoticeActivity notice = Robolectric.buildActivity(CALockNoticeActivity.class).setup().get();
        tap(notice.findViewById(R.id.confirm_bt));
        waitFor("the booking screen", () -> shadowOf(notice).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toBespeak = shadowOf(notice).getNextStartedActivityForResult();
        assertEquals(5, toBespeak.requestCode);
        final CALockBespeakActivity bespeak = Robolectric.buildActivity(CALockBespeakActivity.class, toBespeak.intent).setup().get();

        tap(bespeak.findViewById(R.id.confirm_bt));
        assertEquals("请选择CA类型", ShadowToast.getTextOfLatestToast());

        // apply type 续期 (renewal)
        tap(bespeak.findViewById(R.id.apply_type_ll));
        settle();
        ((ListView) dialog(bespeak, "ChooseTypeDialog").getView().findViewById(R.id.type_lv)).performItemClick(null, 2, 2);
        settle();
        assertEquals("续期", text(bespeak, R.id.apply_type_tv));

        // one 主锁 from the type screen
        tap(bespeak.findViewById(R.id.ca_type_tv));
        ShadowActivity.IntentForResult toType = shadowOf(bespeak).getNextStartedActivityForResult();
        final CALockTypeActivity type = Robolectric.buildActivity(CALockTypeActivity.class, toType.intent).setup().get();
        final ListView groups = type.findViewById(R.id.ca_lock_type_lv);
        // The lock type screen shows two groups once the server answers, and settle lets the
        // nested lists lay out before their rows are read.
        waitFor("the lock types", () -> groups.getAdapter().getCount() == 2);
        settle();
        // Each group row holds its own ca_lock_type_lv, and the first lock of the first group gets
        // one add.
        ListView firstGroup = groups.getChildAt(0).findViewById(R.id.ca_lock_type_lv);
        tap(firstGroup.getChildAt(0).findViewById(R.id.add_ti));
        tap(type.findViewById(R.id.confirm_bt));
        // The type screen's result is passed back by hand with result code 3, as Android would
        // route it when that screen finishes.
        shadowOf(bespeak).receiveResult(toType.intent, 3, shadowOf(type).getResultIntent());

        tap(bespeak.findViewById(R.id.seal_add_ti));
        // renewal 主锁 200 + one seal 80 → agent fee 30 % = 84
        assertEquals("¥200.00", text(bespeak, R.id.lock_price_tv));
        assertEquals("¥80.00", text(bespeak, R.id.seal_price_tv));
        assertEquals("¥84.00", text(bespeak, R.id.total_tv));

        tap(bespeak.findViewById(R.id.confirm_bt));
        confirmNoticeAndWaitForSuccess(bespeak);
        Map<String, String> order = newestOrder();
        assertEquals("CA锁", order.get("orderType"));
        // Besides the total, the order carries the apply type code and the separate lock and seal
        // prices.
        assertEquals("3", order.get("applyType"));
        assertEquals("84.00", order.get("orderPrice"));
        assertEquals("200.00", order.get("lockPrice"));
        assertEquals("80.00", order.get("chapterPrice"));
    }

    @Test
    public void invoiceChecksItsFieldsAndRestoresAPaperInvoice() throws Exception {
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // electronic by default: an email is required
        tap(invoice.findViewById(R.id.confirm_bt));
        assertEquals("请填写收票人邮箱", ShadowToast.getTextOfLatestToast());
        // paper, company head: the company name comes from the user, the taxpayer id is required
        tap(invoice.findViewById(R.id.normal_ti));
        tap(invoice.findViewById(R.id.company_rb));
        tap(invoice.findViewById(R.id.confirm_bt));
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        ((TextView) invoice.findViewById(R.id.taxpayer_id_et)).setText("91110000000000000X");
        tap(invoice.findViewById(R.id.confirm_bt));
        // Once every check passes, the form sets result code 1 and puts the Invoice, as a
        // Serializable, under "model".
        assertEquals(1, shadowOf(invoice).getResultCode());
        Invoice paper = (Invoice) shadowOf(invoice).getResultIntent().getSerializableExtra("model");
        assertEquals("纸质", paper.getInvoiceType());
        assertEquals("单位", paper.getInvoiceHead());
        assertEquals("示例建设有限公司", paper.getCompanyName());

        // editing it again shows it as paper: no recipient fields
        Intent edit = new Intent().putExtra("model", paper);
        InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, edit).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.recipient_info_ll).getVisibility());
        // The company section stays visible because the restored head is 单位.
        assertEquals(View.VISIBLE, again.findViewById(R.id.company_invoice_ll).getVisibility());
    }
}
