/*
 * Robolectric tests of the online-answer tab of OnlineTrainFirstActivity: searching questions and
 * calling support. openAnswerTab turns the pager to its second page and waits for the two
 * categories that page loads by itself. The search test types into the tab's search box, builds
 * OnlineAnswerSearchActivity from the recorded intent, then edits the query there to check both a
 * match and the empty result. The support test goes through OnlineAnswerSupportDialog and a
 * PromptYNDialog and checks the ACTION_DIAL intent that follows.
 */
package com.quasalor.ztb.ui.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OnlineAnswer;
import com.quasalor.ztb.ui.home.activity.OnlineAnswerSearchActivity;
import com.quasalor.ztb.ui.home.activity.OnlineTrainFirstActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineAnswerTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /** 在线课堂 → tab 在线答疑, which loads the categories. */
    private OnlineTrainFirstActivity openAnswerTab() throws Exception {
        OnlineTrainFirstActivity first = Robolectric.buildActivity(OnlineTrainFirstActivity.class).setup().get();
        ((ViewPager) first.findViewById(R.id.online_pager)).setCurrentItem(1);
        final ListView categories = first.findViewById(R.id.answer_lv);
        waitFor("the categories", () -> categories.getAdapter().getCount() == 2);
        return first;
    }

    @Test
    public void searchFindsMatchingQuestionsAndTellsWhenNoneMatch() throws Exception {
        OnlineTrainFirstActivity first = openAnswerTab();
        ((EditText) first.findViewById(R.id.search_et)).setText("CA锁");
        first.findViewById(R.id.search_iv).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        OnlineAnswerSearchActivity search = Robolectric.buildActivity(OnlineAnswerSearchActivity.class, next).setup().get();
        ListView lv = search.findViewById(R.id.online_answer_lv);
        // The query CA锁 matches exactly one question, 如何办理CA锁？.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("如何办理CA锁？", ((OnlineAnswer) lv.getAdapter().getItem(0)).getIssueTitle());

        ((EditText) search.findViewById(R.id.search_et)).setText("发票");
        // The count is asserted straight after setText with no wait, so the list must refilter
        // synchronously on each text change.
        assertEquals(0, lv.getAdapter().getCount());
        TextView empty = search.findViewById(R.id.empty_tv);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("未找到相关结果", empty.getText().toString());
        // Tapping confirm with no results gives a toast with the same message the empty view
        // shows.
        tap(search, R.id.confirm_tv);
        assertEquals("未找到相关结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportPhoneTapConfirmedStartsADialIntent() throws Exception {
        OnlineTrainFirstActivity first = openAnswerTab();
        first.findViewById(R.id.support_iv).performClick();
        settle();
        // The dialog's first phone number; its displayed text is what the dial intent must carry
        // after tel:.
        TextView phone = dialog(first, "OnlineAnswerSupportDialog").getView().findViewById(R.id.support_phone_tv1);
        phone.performClick();
        settle();
        // The call is started only after the PromptYNDialog is confirmed.
        click(dialog(first, "PromptYNDialog"), R.id.yes_bt);
        Intent dial = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone.getText(), dial.getDataString());
    }
}
