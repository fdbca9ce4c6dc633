/*
 * Shows five NumberPicker wheels in a full-width dialog at the bottom of the screen and turns
 * their values into a Date. show() rebuilds every wheel range from the start date and year limit
 * and hides the wheels the DateType does not use, so the setters must come before show(). Every
 * wheel change goes through onValueChange, which keeps the day valid for the month, refreshes the
 * message line and reports the new Date. getSelectDate() builds that Date for the change listener,
 * the message and the sure button alike.
 */
package com.jaldevo.lib.base.view.timepick;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jaldevo.lib.base.view.timepick.bean.DateType;
import com.jaldevo.zqt.gov.baseapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog at the bottom of the screen with wheels for the fields of its DateType (year, month,
 * day, hour, minute). It starts at setStartDate (default now) and offers years up to
 * setYearLimt years before and after it. Under the title it shows the current choice in
 * setMessageFormat's pattern. The sure button reports the choice (seconds 0; for TYPE_HM the
 * date part is the start date's) to the OnSureLisener and closes the dialog.
 */
public class DatePickDialog extends Dialog implements NumberPicker.OnValueChangeListener {

    private final TextView mTitleTv;
    private final TextView mMessageTv;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;

    private DateType mType = DateType.TYPE_YMDHM;
    private Date mStartDate = new Date();
    private int mYearLimit = 10;
    private String mMessageFormat;
    private OnChangeLisener mOnChangeLisener;
    private OnSureLisener mOnSureLisener;

    public DatePickDialog(Context context) {
        super(context);
        // The title feature has to be requested before setContentView, and the layout must supply
        // every id looked up here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_date_pick);
        mTitleTv = (TextView) findViewById(R.id.base_date_pick_title);
        mMessageTv = (TextView) findViewById(R.id.base_date_pick_message);
        mYear = initPicker(R.id.base_date_pick_year);
        mMonth = initPicker(R.id.base_date_pick_month);
        mDay = initPicker(R.id.base_date_pick_day);
        mHour = initPicker(R.id.base_date_pick_hour);
        mMinute = initPicker(R.id.base_date_pick_minute);
        findViewById(R.id.base_date_pick_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.base_date_pick_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is read before dismissing, and a missing sure listener only skips the
                // report.
                Date date = getSelectDate();
                if (mOnSureLisener != null) {
                    mOnSureLisener.onSure(date);
                }
                dismiss();
            }
        });
    }

    private NumberPicker initPicker(int id) {
        NumberPicker picker = (NumberPicker) findViewById(id);
        // Blocking descendants keeps the picker's inner text field from taking focus, so values
        // change only by turning the wheel.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Two digits with a leading zero: 5 shows as "05".
                return String.format(Locale.CHINA, "%02d", value);
            }
        });
        // All five wheels report to this dialog's onValueChange.
        picker.setOnValueChangedListener(this);
        return picker;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    public void setType(DateType type) {
        mType = type;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    /** How many years before and after the start date can be picked. */
    public void setYearLimt(int yearLimit) {
        mYearLimit = yearLimit;
    }

    /** SimpleDateFormat pattern of the line showing the current choice; none shows no line. */
    public void setMessageFormat(String messageFormat) {
        mMessageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        mOnChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        mOnSureLisener = onSureLisener;
    }

    @Override
    public void show() {
        Calendar c = Calendar.getInstance();
        c.setTime(mStartDate != null ? mStartDate : new Date());
        int year = c.get(Calendar.YEAR);
        // With the default limit of 10, the year wheel runs from 10 years before the start year to
        // 10 years after it.
        setRange(mYear, year - mYearLimit, year + mYearLimit, year);
        // Calendar months are 0-based, so the wheel shows them plus one, 1 to 12.
        setRange(mMonth, 1, 12, c.get(Calendar.MONTH) + 1);
        // The day range starts as the start month's real length and is adjusted later by
        // onValueChange.
        setRange(mDay, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
        setRange(mHour, 0, 23, c.get(Calendar.HOUR_OF_DAY));
        setRange(mMinute, 0, 59, c.get(Calendar.MINUTE));

        // TYPE_HM hides the date wheels and TYPE_YMD the time wheels; any other type shows all
        // five.
        boolean date = mType != DateType.TYPE_HM;
        boolean time = mType != DateType.TYPE_YMD;
        setShown(date, R.id.base_date_pick_year_ll, R.id.base_date_pick_month_ll, R.id.base_date_pick_day_ll);
        setShown(time, R.id.base_date_pick_hour_ll, R.id.base_date_pick_minute_ll);
        updateMessage();

        // The window is placed at the bottom and stretched to full width after super.show().
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // An out-of-range value is clamped to the nearest end.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(true);
    }

    private void setShown(boolean shown, int... ids) {
        for (int id : ids) {
            findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only a year or month change can change the month's length.
        if (picker == mYear || picker == mMonth) {
            // Keeps the day within the chosen month, e.g. 31 becomes 29 for February 2020.
            Calendar c = Calendar.getInstance();
            // clear() drops leftover time fields, so only year, month and day 1 decide
            // getActualMaximum.
            c.clear();
            c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
            int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            int day = Math.min(mDay.getValue(), maxDay);
            mDay.setMaxValue(maxDay);
            mDay.setValue(day);
        }
        updateMessage();
        if (mOnChangeLisener != null) {
            // The change listener gets a fresh Date on every wheel move, the day and time wheels
            // included.
            mOnChangeLisener.onChanged(getSelectDate());
        }
    }

    /** The time the wheels show now. */
    private Date getSelectDate() {
        Calendar c = Calendar.getInstance();
        // Starting from the start date lets TYPE_HM keep that date's day; a null start date falls
        // back to now.
        c.setTime(mStartDate != null ? mStartDate : new Date());
        if (mType != DateType.TYPE_HM) {
            // Setting day 1 before year and month stops the lenient Calendar rolling over: a start
            // day of 31 with month set to a 30-day month would otherwise move into the next month.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.YEAR, mYear.getValue());
            c.set(Calendar.MONTH, mMonth.getValue() - 1);
            c.set(Calendar.DAY_OF_MONTH, mDay.getValue());
        }
        if (mType == DateType.TYPE_YMD) {
            // TYPE_YMD always yields midnight of the chosen day.
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        } else {
            c.set(Calendar.HOUR_OF_DAY, mHour.getValue());
            c.set(Calendar.MINUTE, mMinute.getValue());
        }
        // Seconds and milliseconds are always zero, so the same wheel positions give equal Dates.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private void updateMessage() {
        // With no pattern set the line is hidden; otherwise a new SimpleDateFormat in the Chinese
        // locale formats the current choice on every update.
        if (mMessageFormat == null) {
            mMessageTv.setVisibility(View.GONE);
            return;
        }
        mMessageTv.setVisibility(View.VISIBLE);
        mMessageTv.setText(new SimpleDateFormat(mMessageFormat, Locale.CHINA).format(getSelectDate()));
    }
}
