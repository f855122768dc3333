/*
 * Robolectric tests of the offline-training screens against the server that freshServer resets:
 * listing and filtering trainings, applying, cancelling, the checks that refuse an application,
 * the user's own list, and the map. openList fills the list through OfflineTrainUtil.request,
 * openDetail clicks a training by otid and builds the detail screen from the recorded intent, and
 * choose applies one filter through ChooseTypeDialog. The apply and cancel tests compare the
 * screen against server.StandInServer.applicants, so both the UI and the server side of each
 * action are checked. refusedApply loads the trainings on a plain host activity instead of going
 * through the list.
 */
package com.quasalor.ztb.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OfflineTrain;
import com.quasalor.ztb.ui.home.activity.MapActivity;
import com.quasalor.ztb.ui.home.activity.OfflineTrainActivity;
import com.quasalor.ztb.ui.home.activity.OfflineTrainApplyActivity;
import com.quasalor.ztb.ui.home.activity.OfflineTrainDetailActivity;
import com.quasalor.ztb.ui.mine.activity.MyOfflineTrainActivity;
import com.quasalor.ztb.utils.offlinetrain.OfflineState;
import com.quasalor.ztb.utils.offlinetrain.OfflineTrainUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfflineTrainTest {

    /**
     * Resets the server before each test, so the applicant counts asserted below always start from
     * the same data.
     */
    @Before
    public void setUp() {
        freshServer();
    }

    /** The list screen with the server's trainings, as the home tab leaves them loaded. */
    private OfflineTrainActivity openList() throws Exception {
        final OfflineTrainActivity list = Robolectric.buildActivity(OfflineTrainActivity.class).setup().get();
        final ListView lv = list.findViewById(R.id.offline_train_lv);
        OfflineTrainUtil.request(list);
        // Six trainings are expected before any filter is applied; the filter test counts down
        // from this number.
        waitFor("the trainings", () -> lv.getAdapter().getCount() == 6);
        return list;
    }

    /**
     * Clicks each row whose otid matches; the assertion on the recorded intent fails if no row
     * matched or a different screen was started.
     */
    private OfflineTrainDetailActivity openDetail(String otid) throws Exception {
        OfflineTrainActivity list = openList();
        ListView lv = list.findViewById(R.id.offline_train_lv);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (otid.equals(((OfflineTrain) lv.getAdapter().getItem(i)).getDetail().getOtid())) {
                lv.performItemClick(null, i, i);
            }
        }
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OfflineTrainDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OfflineTrainDetailActivity.class, next).setup().get();
    }

    /**
     * Opens the filter dialog behind one radio button, clicks the entry whose text equals name,
     * and asserts the button now shows that name; settle runs after each click so the dialog
     * appears and then closes before the next step.
     */
    private void choose(Activity list, int buttonId, String name) {
        list.findViewById(buttonId).performClick();
        settle();
        DialogFragment d = dialog(list, "ChooseTypeDialog");
        ListView types = d.getView().findViewById(R.id.type_lv);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if (name.equals(types.getAdapter().getItem(i))) {
                types.performItemClick(null, i, i);
            }
        }
        settle();
        assertEquals(name, ((RadioButton) list.findViewById(buttonId)).getText().toString());
    }

    @Test
    public void listFiltersByPriceStatusAndType() throws Exception {
        OfflineTrainActivity list = openList();
        ListView lv = list.findViewById(R.id.offline_train_lv);
        choose(list, R.id.price_type_rb, "免费");
        assertEquals(3, lv.getAdapter().getCount());
        choose(list, R.id.status_type_rb, "未开始");
        assertEquals(2, lv.getAdapter().getCount());
        choose(list, R.id.train_type_rb, "政策法规");
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("政府采购实务", ((OfflineTrain) lv.getAdapter().getItem(0)).getDetail().getOffTrainName());
    }

    @Test
    public void approvedUserAppliesToOpenTraining() throws Exception {
        // The first test phone number; on training "1" this user is allowed to apply, and training
        // "1" starts with one applicant.
        loggedInAs("13800000001");
        final OfflineTrainDetailActivity detail = openDetail("1");
        assertEquals("1人", text(detail, R.id.apply_num_tv));

        detail.findViewById(R.id.confirm_apply_bt).performClick();
        // The apply screen starts only after some asynchronous step, so peek waits without
        // consuming the intent, and the next line takes it.
        waitFor("the apply screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OfflineTrainApplyActivity.class.getName(), next.getComponent().getClassName());
        final OfflineTrainApplyActivity apply = Robolectric.buildActivity(OfflineTrainApplyActivity.class, next).setup().get();
        // a paid training shows its hint bar; the form is prefilled from the user
        assertEquals(View.VISIBLE, apply.findViewById(R.id.not_free_hint_ll).getVisibility());
        assertEquals("张三", text(apply, R.id.name_et));

        apply.findViewById(R.id.confirm_bt).performClick();
        // The first PromptDialog is a notice shown before sending; yes_bt goes on with the
        // application.
        waitFor("the notice", () -> dialog(apply, "PromptDialog") != null);
        settle();
        click(dialog(apply, "PromptDialog"), R.id.yes_bt);
        // The server must list two applicants for training "1"; only after that is the
        // PromptDialog text expected to change to 报名成功.
        waitFor("the application on the server", () -> server.StandInServer.applicants("1").size() == 2);
        waitFor("the success prompt", () -> dialog(apply, "PromptDialog") != null
                && "报名成功".equals(((TextView) dialog(apply, "PromptDialog").getView().findViewById(R.id.content_tv)).getText().toString()));
        // The detail screen built earlier, not a rebuilt one, must now show 2人 and two applicant
        // rows.
        assertEquals("2人", text(detail, R.id.apply_num_tv));
        assertEquals(2, ((ListView) detail.findViewById(R.id.apply_lv)).getAdapter().getCount());
    }

    @Test
    public void cancellingRemovesTheApplication() throws Exception {
        loggedInAs("13800000001");
        final OfflineTrainDetailActivity detail = openDetail("5");
        // Training "5" starts with one application, from this user, which the cancel button
        // removes.
        assertEquals(1, server.StandInServer.applicants("5").size());

        detail.findViewById(R.id.cancel_apply_bt).performClick();
        // Cancelling asks first in a PromptYNDialog; nothing is sent until yes_bt is clicked.
        waitFor("the confirmation", () -> dialog(detail, "PromptYNDialog") != null);
        settle();
        click(dialog(detail, "PromptYNDialog"), R.id.yes_bt);
        // Once the server list is empty, the detail screen must show 0人 and an empty applicant
        // list.
        waitFor("the cancellation on the server", () -> server.StandInServer.applicants("5").isEmpty());
        waitFor("the toast", () -> "取消报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0人", text(detail, R.id.apply_num_tv));
        assertEquals(0, ((ListView) detail.findViewById(R.id.apply_lv)).getAdapter().getCount());
    }

    /**
     * Opens the apply screen on a training whose final check fails, confirms, and returns the
     * spinner confirm showed, once the check has run.
     */
    private OfflineTrainApplyActivity refusedApply(String phone, String otid) throws Exception {
        loggedInAs(phone);
        // A bare Activity is enough as host; no list screen is needed to load the trainings here.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array is used because the lambda can't assign a local variable; the
        // callback sets it when loading ends.
        final boolean[] loaded = {false};
        OfflineTrainUtil.request(host, () -> loaded[0] = true, false);
        waitFor("the trainings", () -> loaded[0]);
        // ALL for all three filters yields every loaded training, so any otid can be found.
        for (OfflineTrain t : OfflineTrainUtil.getFilterOfflineTrain(OfflineState.ALL.getState(), OfflineState.ALL,
                OfflineState.ALL)) {
            if (otid.equals(t.getDetail().getOtid())) OfflineTrainUtil.jumpDetail(host, t);
        }
        int before = server.StandInServer.applicants(otid).size();
        // The apply screen is built with no intent, so the training it checks comes from the
        // jumpDetail call above.
        OfflineTrainApplyActivity apply = Robolectric.buildActivity(OfflineTrainApplyActivity.class).setup().get();
        apply.findViewById(R.id.confirm_bt).performClick();
        // The dialog shown right after the click is the spinner; it must be visible at once and
        // hidden after the check, so a refusal can't leave it on screen.
        final Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        waitFor("the spinner to go", () -> !spinner.isShowing());
        settle();
        // A refused application must leave the server's applicant count as it was.
        assertEquals(before, server.StandInServer.applicants(otid).size());
        return apply;
    }

    /**
     * Text of the PromptDialog currently on screen; used for the refusals that show a prompt
     * instead of a toast.
     */
    private static String prompt(Activity a) {
        return ((TextView) dialog(a, "PromptDialog").getView().findViewById(R.id.content_tv)).getText().toString();
    }

    @Test
    public void applyChecksRefuseWithNoSpinnerLeft() throws Exception {
        refusedApply("13800000001", "5");
        assertEquals("不能重复报名", ShadowToast.getTextOfLatestToast());
        refusedApply("13800000001", "3");
        assertEquals("报名时间已过", ShadowToast.getTextOfLatestToast());
        OfflineTrainApplyActivity full = refusedApply("13800000001", "2");
        assertEquals(full.getString(R.string.offline_apply_num_full), prompt(full));
        OfflineTrainApplyActivity inReview = refusedApply("13800000002", "1");
        assertEquals(inReview.getString(R.string.offline_apply_prompt_examine_ing), prompt(inReview));
    }

    @Test
    public void myTrainingsListTheUsersApplications() throws Exception {
        loggedInAs("13800000001");
        MyOfflineTrainActivity mine = Robolectric.buildActivity(MyOfflineTrainActivity.class).setup().get();
        final ListView lv = mine.findViewById(R.id.my_offline_train_lv);
        // User 1 has two applications, and the list must show them in the order "4", then "5".
        waitFor("my trainings", () -> lv.getAdapter().getCount() == 2);
        assertEquals("4", ((OfflineTrain) lv.getAdapter().getItem(0)).getDetail().getOtid());
        assertEquals("5", ((OfflineTrain) lv.getAdapter().getItem(1)).getDetail().getOtid());
    }

    @Test
    public void mapCentresOnGeocodedAddressWithMarker() throws Exception {
        OfflineTrainDetailActivity detail = openDetail("1");
        // The address icon starts MapActivity, built from the same recorded intent so it receives
        // the training in its "item" extra.
        detail.findViewById(R.id.address_iv).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, next).setup().get();
        final MapView mapView = map.findViewById(R.id.map_view);
        // The marker is added asynchronously; its presence is read from the map view's content
        // description containing 标记.
        waitFor("the marker", () -> String.valueOf(mapView.getContentDescription()).contains("标记"));

        // what the stand-in geocoder answers for this address
        String address = ((OfflineTrain) next.getSerializableExtra("item")).getDetail().getOffTrainAddress();
        // The test sends its own request to the geocoder URL with the URL-encoded address and
        // output=json, so the expected coordinates come from the same service the screen asks.
        HttpURLConnection c = (HttpURLConnection) new URL(map.getString(R.string.geocoder_url)
                + "?output=json&address=" + URLEncoder.encode(address, "UTF-8")).openConnection();
        String body;
        try (InputStream in = c.getInputStream()) {
            // With \A as delimiter, next() returns the whole response body in one token.
            body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        JSONObject loc = JSON.parseObject(body).getJSONObject("result").getJSONObject("location");
        LatLng centre = mapView.getMap().getMapStatus().target;
        // The map centre must match result.location within 1e-6 in both latitude and longitude,
        // and the zoom must be 17.
        assertEquals(loc.getDoubleValue("lat"), centre.latitude, 1e-6);
        assertEquals(loc.getDoubleValue("lng"), centre.longitude, 1e-6);
        assertEquals(17f, mapView.getMap().getMapStatus().zoom, 0.01);
        // The centre must also differ from this fixed coordinate pair.
        assertFalse(centre.latitude == 39.963175 && centre.longitude == 116.400244);
    }
}
