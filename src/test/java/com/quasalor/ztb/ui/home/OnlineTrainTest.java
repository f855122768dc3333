/*
 * Robolectric tests of the online course screens, with the shadow connectivity set to a connected
 * Wi-Fi network so the player doesn't stop to ask about mobile data. openCourse loads the course
 * groups through OnlineTrainUtil.request, finds the course by ltid inside each group's grid, and
 * builds OnlineTrainDetailActivity from the recorded intent. OnlineTrainUtil.detailingTrain is
 * static state shared with the detail screen: one test sets it to null and another checks that a
 * count arriving late updates the course it was sent for. The last test reads the related and
 * recommend tabs and clicks a related course.
 */
package com.quasalor.ztb.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.quasalor.ztb.ui.home.activity.OnlineTrainDetailActivity;
import com.quasalor.ztb.ui.home.activity.OnlineTrainFirstActivity;
import com.quasalor.ztb.ui.home.fragment.OnlineTrainDetailRecommendFragment;
import com.quasalor.ztb.ui.home.fragment.OnlineTrainDetailRelatedFragment;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainGroup;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineTrainTest {

    @Before
    public void setUp() {
        freshServer();
        // on Wi-Fi, the player starts without asking about mobile data
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** 在线课堂 → the course tab's groups (loaded as the home tab loads them) → the course's card. */
    private OnlineTrainDetailActivity openCourse(String ltid) throws Exception {
        OnlineTrainFirstActivity first = Robolectric.buildActivity(OnlineTrainFirstActivity.class).setup().get();
        final ListView groups = first.findViewById(R.id.online_train_lv);
        OnlineTrainUtil.request(first);
        // The adapter is set only once the groups have loaded, so it is checked for null before
        // its count; two groups are expected.
        waitFor("the course groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        for (int g = 0; g < groups.getAdapter().getCount(); g++) {
            OnlineTrainGroup group = (OnlineTrainGroup) groups.getAdapter().getItem(g);
            // Each group's row is built by asking the adapter for a fresh view, and its GridView
            // of courses is where the click goes.
            View row = groups.getAdapter().getView(g, null, groups);
            GridView grid = row.findViewById(R.id.train_gv);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Grid position i is matched through the group's own list, so the two must hold
                // the courses in the same order.
                if (ltid.equals(group.getList().get(i).getDetail().getLtid())) grid.performItemClick(null, i, i);
            }
        }
        Intent next = shadowOf(first).getNextStartedActivity();
        return Robolectric.buildActivity(OnlineTrainDetailActivity.class, next).setup().get();
    }

    @Test
    public void courseDetailFirstPlaySendsTheCount() throws Exception {
        OnlineTrainDetailActivity detail = openCourse("1");
        final TextView num = detail.findViewById(R.id.num_tv);
        assertEquals("招标投标法精讲", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        // The detail screen opens with 25人学过; the first play must send the count, so both the
        // screen and the server then show 26.
        assertEquals("25人学过", num.getText().toString());
        detail.findViewById(R.id.play_bt).performClick();
        waitFor("the new count", () -> "26人学过".equals(num.getText().toString()));
        assertEquals("26", server.StandInServer.onlineTrainSum("1"));
    }

    @Test
    public void aCountThatArrivesAfterAnotherCourseOpenedStaysWithItsCourse() throws Exception {
        OnlineTrainDetailActivity detail = openCourse("1");
        // Captured before open runs, because open may point the shared detailingTrain at the other
        // course.
        final OnlineTrain first = OnlineTrainUtil.detailingTrain;
        detail.findViewById(R.id.play_bt).performClick();
        OnlineTrain other = OnlineTrainUtil.getRelatedTrainList(first).get(0);
        String otherSum = other.getOnTrainSum();
        // Opening another course right after play means the count response arrives later; it must
        // go to course "1" (26) and leave the other course's sum as it was.
        OnlineTrainUtil.open(detail, other);
        waitFor("the count", () -> "26".equals(first.getOnTrainSum()));
        assertEquals(otherSum, other.getOnTrainSum());
    }

    @Test
    public void detailWithoutItsCourseCloses() throws Exception {
        // The field is static and shared between tests, so it is cleared here on purpose; the
        // detail screen must finish itself during setup.
        OnlineTrainUtil.detailingTrain = null;
        assertTrue(Robolectric.buildActivity(OnlineTrainDetailActivity.class).setup().get().isFinishing());
    }

    /**
     * Returns the first fragment of the given type whose view has been created, or null, so
     * callers can wait for a tab to appear.
     */
    private static Fragment find(OnlineTrainDetailActivity detail, Class<?> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
        }
        return null;
    }

    /**
     * The ltids are sorted so the comparison doesn't depend on the order of the adapter.
     */
    private static List<String> ltids(Fragment f) {
        Adapter a = ((ListView) f.getView().findViewById(R.id.online_train_lv)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) out.add(((OnlineTrain) a.getItem(i)).getDetail().getLtid());
        Collections.sort(out);
        return out;
    }

    @Test
    public void relatedListsSameTypeWithoutItselfAndRecommendListsOtherTypes() throws Exception {
        final OnlineTrainDetailActivity detail = openCourse("1");
        ((ViewPager) detail.findViewById(R.id.online_pager)).setCurrentItem(2);
        waitFor("the recommend tab", () -> find(detail, OnlineTrainDetailRecommendFragment.class) != null);
        Fragment related = find(detail, OnlineTrainDetailRelatedFragment.class);
        Fragment recommend = find(detail, OnlineTrainDetailRecommendFragment.class);
        // Related holds the courses of the same type without course "1" itself; recommend holds
        // courses of other types.
        assertEquals(Arrays.asList("2", "5"), ltids(related));
        assertEquals(Arrays.asList("3", "4"), ltids(recommend));

        // a related course replaces this detail screen
        ListView lv = related.getView().findViewById(R.id.online_train_lv);
        // Clicking a related course starts a new detail screen and finishes the current one.
        lv.performItemClick(null, 0, 0);
        assertEquals(OnlineTrainDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
