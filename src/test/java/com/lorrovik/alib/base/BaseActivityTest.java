/*
 * Checks that BaseActivity's onCreate calls the four init hooks once each, in the order view,
 * control, data, listener. A subclass records each hook name and the activity is created with
 * Robolectric.
 */
package com.lorrovik.alib.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
// The library's own application: these tests need nothing of the app's.
@Config(application = BaseApplication.class)
public class BaseActivityTest {

    /**
     * Public and static, so Robolectric can instantiate it without an outer instance.
     */
    public static class RecordingActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void initView() {
            calls.add("initView");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected void initControl() {
            calls.add("initControl");
        }

        @Override
        protected void initListener() {
            calls.add("initListener");
        }
    }

    @Test
    public void onCreateRunsViewControlDataListenerInThatOrder() {
        // create() runs only onCreate, so the list holds just the hook calls made there.
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).create().get();
        // Screens depend on this order; for example, OrderActivity's initData selects a pager page
        // that initControl has already given an adapter.
        assertEquals(Arrays.asList("initView", "initControl", "initData", "initListener"), activity.calls);
    }
}
