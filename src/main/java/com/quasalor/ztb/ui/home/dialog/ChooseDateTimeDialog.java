/*
 * Lets the user pick a visit date and a half-hour time slot, then hands the chosen moment to a
 * listener. The date part is a pager of month grids that runs from the current month to the month
 * two months ahead. Only weekdays from two days out to two months out can be picked. The time part
 * is a fixed grid of slots. show() stores any preset date and time and the listener before the
 * view exists. createDialogView builds the dates, then the times, then applies the preset, and the
 * click handlers keep checkedDate and checkedTime in step with the confirm button.
 */
package com.quasalor.ztb.ui.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.adapter.ChooseDateAdapter;
import com.quasalor.ztb.ui.home.adapter.ChooseDatePagerAdapter;
import com.quasalor.ztb.ui.home.adapter.ChooseTimeAdapter;
import com.quasalor.ztb.ui.home.model.ChooseDate;
import com.lorrovik.alib.base.BaseDialog;
import com.lorrovik.alib.utils.CountDown;
import com.lorrovik.alib.utils.StringFormatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择想要上门的 日期 和时间
 */

public class ChooseDateTimeDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    @BindView(R.id.last_iv)
    ImageView lastIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.date_vp)
    ViewPager dateVp;
    @BindView(R.id.time_gv)
    GridView timeGv;
    @BindView(R.id.confirm_bt)
    Button confirmBt;

    /**
     * One grid and one adapter per month page, in the same order, so a pager index picks both.
     */
    private ArrayList<GridView> dateGridViewList;
    private ArrayList<ChooseDateAdapter> dateAdapterList;
    private ChooseTimeAdapter chooseTimeAdapter;
    /**
     * The selected date and slot. show() presets them, and initDefault clears any preset that no
     * grid accepts.
     */
    private ChooseDate checkedDate;
    private String checkedTime;
    private OnConfirmListener onConfirmListener;

    Unbinder unbinder;

    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_date_time, container, false);
        // Binding comes first because initDate writes the title through titleTv. The lists must
        // exist before initDate fills them, and initDefault runs last because it needs both
        // adapters.
        unbinder = ButterKnife.bind(this, view);
        dateGridViewList = new ArrayList<>();
        dateAdapterList = new ArrayList<>();
        initDate();
        initTime();
        initDefault();
        return view;
    }

    private void initDate() {
        // start is two days from now and end is two months from now. cur walks day by day from the
        // first of this month, and end_month marks the last day of the month two months on. Every
        // calendar keeps the current time of day, so the range checks compare whole timestamps.
        // Starting in mid-March, this gives pages for March, April and May.
        Calendar start_calendar = Calendar.getInstance();
        start_calendar.add(Calendar.DAY_OF_MONTH, 2);//2天后有效
        Calendar cur_calendar = Calendar.getInstance();
        cur_calendar.set(Calendar.DAY_OF_MONTH, 1);//当前月的第一天开始
        Calendar end_calendar = Calendar.getInstance();
        end_calendar.add(Calendar.MONTH, 2);//结束于两个月以后，
        Calendar end_month_calendar = Calendar.getInstance();
        end_month_calendar.add(Calendar.MONTH, 2);//结束于两个月以后，一天的日历
        int end_month_days = end_month_calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//两个月以后的月有多少天
        end_month_calendar.set(Calendar.DAY_OF_MONTH, end_month_days);//结束于两个月以后的月的末尾

        // Each pass builds one month page; the inner loop leaves cur on the first day of the next
        // month.
        while (cur_calendar.before(end_month_calendar)) {
            int month = cur_calendar.get(Calendar.MONTH) + 1;
            String year_s = cur_calendar.get(Calendar.YEAR) + "";
            String month_s = month + "";
            int first_day_of_week = cur_calendar.get(Calendar.DAY_OF_WEEK);//这个月第一天是星期几
            ArrayList<ChooseDate> date_list = new ArrayList<>();
            // DAY_OF_WEEK counts Sunday as 1. A month that starts on a Wednesday (4) gets three
            // blank cells, so the 7-column grid starts each week on Sunday.
            for (int i = 1; i < first_day_of_week; i++) {//空月份日历
                date_list.add(new ChooseDate());
            }
            while (month == cur_calendar.get(Calendar.MONTH) + 1) {
                ChooseDate item = new ChooseDate();
                item.setYear(year_s);
                item.setMonth(month_s);
                item.setDay(cur_calendar.get(Calendar.DAY_OF_MONTH) + "");
                item.setDayOfWeek(cur_calendar.get(Calendar.DAY_OF_WEEK));
                //设置是否可以被选中 位于设置的时间范围内 并且不等于周六日
                item.setAble((cur_calendar.compareTo(start_calendar) >= 0) && !item.isWeekend() && cur_calendar.compareTo(end_calendar) <= 0);
                date_list.add(item);
                // Only the first day processed sets the title, so it shows the first page's month.
                // The pager is still on page 0 then, so the back arrow is drawn disabled.
                if (TextUtils.isEmpty(titleTv.getText())) {
                    refreshTitle(item);
                }
                cur_calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // Each month grid gets its own adapter; initDateListener attaches the click listener
            // later.
            ChooseDateAdapter chooseDateAdapter = new ChooseDateAdapter(getActivity(), date_list);
            dateAdapterList.add(chooseDateAdapter);
            GridView gridView = new GridView(getActivity());
            gridView.setNumColumns(7);
            gridView.setSelector(R.color.transparent);
            gridView.setAdapter(chooseDateAdapter);
            dateGridViewList.add(gridView);
        }

        ChooseDatePagerAdapter chooseDatePagerAdapter = new ChooseDatePagerAdapter(dateGridViewList);
        dateVp.setAdapter(chooseDatePagerAdapter);
        initDateListener();
    }

    /**
     * Twelve slots, six in the morning and six in the afternoon, with none between 11:30 and
     * 14:00.
     */
    private void initTime() {
        ArrayList<String> time_list = new ArrayList<>();
        time_list.add("09:00");
        time_list.add("09:30");
        time_list.add("10:00");
        time_list.add("10:30");
        time_list.add("11:00");
        time_list.add("11:30");
        time_list.add("14:00");
        time_list.add("14:30");
        time_list.add("15:00");
        time_list.add("15:30");
        time_list.add("16:00");
        time_list.add("16:30");
        chooseTimeAdapter = new ChooseTimeAdapter(getActivity(), time_list);
        timeGv.setAdapter(chooseTimeAdapter);
    }

    private void initDateListener() {
        dateVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 6 is the last cell of the first row. Padding is at most six blanks, so
                // that cell is always a real day of the month and carries its year and month.
                refreshTitle(dateAdapterList.get(position).getItem(6));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Every month grid shares this dialog as its click listener, and onItemClick finds the
        // page through the pager.
        for (int i = 0; i < dateGridViewList.size(); i++) {
            dateGridViewList.get(i).setOnItemClickListener(this);
        }
    }

    /**
     * setCheckedItem reports whether its month holds the preset date, and the first month that
     * does becomes the shown page. A preset date or time that nothing accepts is dropped, and
     * confirm stays disabled until both a date and a time exist.
     */
    private void initDefault() {
        boolean checked_date = false;
        for (int i = 0; i < dateAdapterList.size(); i++) {
            ChooseDateAdapter chooseDateAdapter = dateAdapterList.get(i);
            checked_date = chooseDateAdapter.setCheckedItem(checkedDate);
            if (checked_date) {
                dateVp.setCurrentItem(i);
                break;
            }
        }
        if (!checked_date) {
            checkedDate = null;
        }
        if (!chooseTimeAdapter.setCheckedItem(checkedTime)) {
            checkedTime = null;
        }
        if (checkedDate == null || TextUtils.isEmpty(checkedTime)) {
            disableConfirmBt();
        } else {
            ableConfirmBt();
        }
    }

    private void refreshTitle(ChooseDate one_day_in_month) {
        titleTv.setText(one_day_in_month.getYear() + "年" + one_day_in_month.getMonth() + "月");

        // Both arrows are reset to enabled first, then the arrow at an end of the pager is
        // disabled, so a middle page shows both enabled.
        nextIv.setImageResource(R.mipmap.time_right_pressed);
        lastIv.setImageResource(R.mipmap.time_left_pressed);
        if (dateVp.getCurrentItem() == 0) {
            lastIv.setImageResource(R.mipmap.time_left_disabled);
        }
        if (dateVp.getCurrentItem() == dateAdapterList.size() - 1) {
            nextIv.setImageResource(R.mipmap.time_right_disabled);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked grid is taken to be the visible page.
        ChooseDateAdapter cur_adapter = dateAdapterList.get(dateVp.getCurrentItem());
        if (cur_adapter.getItem(position).isAble()) {
            // Clearing every month first keeps one checked date across all pages.
            for (int i = 0; i < dateAdapterList.size(); i++) {
                dateAdapterList.get(i).setCheckedPosition(-1);
            }
            cur_adapter.setCheckedPosition(position);
            checkedDate = cur_adapter.getCheckedItem();
            if (!TextUtils.isEmpty(checkedTime)) {
                ableConfirmBt();
            }
        } else {
            // Blank padding cells have no day and are ignored. Other blocked days show the reason
            // for about three seconds.
            if (!TextUtils.isEmpty(cur_adapter.getItem(position).getDay())) {
                if (cur_adapter.getItem(position).isWeekend()) {
                    msgTv.setText("周末不提供上门服务");
                } else {
                    msgTv.setText("只能预约2天后以及2个月以内的日期");
                }
                msgTv.setVisibility(View.VISIBLE);
                CountDown.with(msgTv).millisLength(3000).interval(1500).countDownFinishHandler(new CountDown.OnCountDownFinishHandler() {
                    @Override
                    public void onFinish() {
                        // The dialog may be gone when the countdown ends, and unbinding nulls
                        // msgTv.
                        if (msgTv != null) {
                            msgTv.setVisibility(View.GONE);
                        }
                    }
                }).countDownTickHandler(new CountDown.OnCountDownTickHandler() {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                }).simpleStart();
            }
        }
    }

    @OnItemClick(R.id.time_gv)
    public void onTimeItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooseTimeAdapter.setCheckedPosition(position);
        checkedTime = chooseTimeAdapter.getCheckedItem();
        // A time alone does not enable confirm; a date must already be checked.
        if (checkedDate != null) {
            ableConfirmBt();
        }
    }

    @OnClick(R.id.close_iv)
    public void close(View v) {
        dismiss();
    }

    @OnClick(R.id.confirm_bt)
    public void confirm(View v) {
        // Checks both choices and the listener again. If any is missing, nothing happens and the
        // dialog stays open.
        if (checkedDate != null && !TextUtils.isEmpty(checkedTime) && onConfirmListener != null) {
            // Month and day are not zero-padded: month 3, day 5 and slot 09:30 give "<year>/3/5
            // 09:30".
            Date date = StringFormatUtil.formatToDate(checkedDate.getYear() + "/" + checkedDate.getMonth() + "/" + checkedDate.getDay() + " " + checkedTime, "yyyy/MM/dd HH:mm");
            onConfirmListener.onConfirm(date);
            dismiss();
        }
    }

    @OnClick(R.id.last_iv)
    public void lastMonth(View v) {
        int cur_item = dateVp.getCurrentItem() - 1;
        // Page 0 is the first month, so going back stops there.
        if (cur_item >= 0) {
            dateVp.setCurrentItem(cur_item);
        }
    }

    @OnClick(R.id.next_iv)
    public void nextMonth(View v) {
        int cur_item = dateVp.getCurrentItem() + 1;
        // The last page is the month two months ahead, so going forward stops there.
        if (cur_item < dateGridViewList.size()) {
            dateVp.setCurrentItem(cur_item);
        }
    }

    private void ableConfirmBt() {
        confirmBt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        confirmBt.setBackgroundResource(R.drawable.button_theme_round_bg);
        confirmBt.setClickable(true);
    }

    private void disableConfirmBt() {
        confirmBt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_tran));
        confirmBt.setBackgroundResource(R.drawable.button_theme_round_nor);
        confirmBt.setClickable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the countdown handler checks msgTv.
        unbinder.unbind();
    }

    public static void show(Activity activity, OnConfirmListener onConfirmListener) {
        ChooseDateTimeDialog.show(activity, null, onConfirmListener);
    }

    /**
     * Splits the preset into year, 1-based month and day strings and a zero-padded HH:mm, so 9:05
     * becomes "09:05". initDefault then matches these against the grids when the view is built.
     */
    public static void show(Activity activity, Date checkedDate, OnConfirmListener onConfirmListener) {
        ChooseDateTimeDialog d = new ChooseDateTimeDialog();
        if (checkedDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(checkedDate);
            d.checkedDate = new ChooseDate();
            d.checkedDate.setYear(calendar.get(Calendar.YEAR) + "");
            d.checkedDate.setMonth((calendar.get(Calendar.MONTH) + 1) + "");
            d.checkedDate.setDay(calendar.get(Calendar.DAY_OF_MONTH) + "");
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            d.checkedTime = (hour >= 10 ? hour : ("0" + hour)) + ":" + (minute >= 10 ? minute : ("0" + minute));
        }
        d.onConfirmListener = onConfirmListener;
        d.show(activity.getFragmentManager(), "ChooseDateTimeDialog");
    }

    /**
     * Receives the picked date and slot, parsed together as one Date.
     */
    public interface OnConfirmListener {
        void onConfirm(Date chooseDate);
    }
}
