/*
 * Drives a ContactsSideBar through real measure, layout and touch dispatch. setUp sorts one
 * contact with initial "B" into it, records every index its listener reports in picked, and lays
 * it out. touchLetter turns a cell number into a down and up pair at that cell's centre, and the
 * tests compare the recorded indices with the cell touched.
 */
package com.lorrovik.alib.views.contacts;

import android.view.MotionEvent;
import android.view.View;

import com.lorrovik.alib.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A side bar built in code (no XML attributes) over one contact under B, 100 x 1000 px: its 13 dp
 * letter cells are centred, and touches at its right edge pick letters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactsSideBarTest {

    private ContactsSideBar bar;
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list.
     */
    private final List<Integer> picked = new ArrayList<>();

    static class Contact implements SideParent.SideModel {
        @Override
        public String getInitial() {
            return "B";
        }
    }

    @Before
    public void setUp() {
        bar = new ContactsSideBar(RuntimeEnvironment.getApplication());
        bar.sortModel(Arrays.asList(new Contact()));
        bar.setOnTouchLetterChangeListener(new ContactsSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(int index) {
                picked.add(index);
            }
        });
        layOut();
    }

    /**
     * touchLetter centres its cells using the current getLetters().size(), so the bar is laid out
     * again after setLetters to work from the same count.
     */
    private void layOut() {
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 100, 1000);
    }

    /** Down then up on the middle of letter cell i. */
    private void touchLetter(int i) {
        float cell = 13 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The cells are centred vertically. For example, with 20 letters of 13 px at density 1,
        // the middle of cell 1 is (1000 − 260) / 2 + 13 × 1.5 = 389.5.
        float y = (1000 - cell * bar.getLetters().size()) / 2 + cell * (i + 0.5f);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 95, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 95, y, 0));
    }

    @Test
    public void touchingLetterBPicksItsGroup() {
        touchLetter(1);
        assertEquals(Arrays.asList(0), picked);
    }

    @Test
    public void lettersSetAfterSortingWaitForTheNextSort() {
        List<String> letters = new ArrayList<>(bar.getLetters());
        letters.addAll(Arrays.asList("a", "b", "c"));
        bar.setLetters(letters);
        layOut();
        // Touching cell 28 of the longer list reports nothing until sortModel runs again.
        touchLetter(28);
        assertEquals(0, picked.size());

        bar.sortModel(Arrays.asList(new Contact()));
        touchLetter(1);
        assertEquals(Arrays.asList(0), picked);
    }
}
