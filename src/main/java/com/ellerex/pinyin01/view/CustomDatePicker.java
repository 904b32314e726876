package com.ellerex.pinyin01.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.xebz.pinyin.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期选择框: year, month and day pickers (hour and minute only after showSpecificTime(true)),
 * kept within [start, end]. Times are "yyyy-MM-dd HH:mm" text; confirm hands the picked time and
 * its millis to the callback.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(String time, long timestamp);
    }

    /**
     * SimpleDateFormat is not thread-safe, so keep this instance on the dialog's thread. Parsing
     * is lenient, so month 13 rolls into the next year instead of failing.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Callback callback;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker[] pickers;
    /** Picked year, month (1-12), day, hour and minute, in picker order. */
    private final int[] values = new int[5];
    private boolean loop = true;

    public CustomDatePicker(Context context, Callback callback, String startTime, String endTime) {
        this.callback = callback;
        // An unreadable start becomes now. It must be set before end, whose fallback is start.
        start.setTime(parse(startTime, new Date()));
        // An unreadable end falls back to start, leaving a range of one instant.
        end.setTime(parse(endTime, start.getTime()));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // This order must match the indexes used by field, largest and values: 0 year, 1 month, 2
        // day, 3 hour, 4 minute.
        pickers = new NumberPicker[]{dialog.findViewById(R.id.npYear), dialog.findViewById(R.id.npMonth),
                dialog.findViewById(R.id.npDay), dialog.findViewById(R.id.npHour), dialog.findViewById(R.id.npMinute)};
        for (int i = 0; i < pickers.length; i++) {
            final int index = i;
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[index] = newVal;
                // A change in one picker can change the bounds of every later one, so all are
                // recomputed.
                updatePickers();
            });
        }
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tvConfirm).setOnClickListener(v -> confirm());
        // Hidden by default. The values still carry the hour and minute taken from show.
        showSpecificTime(false);
    }

    /**
     * Shows or hides the hour and minute pickers; hidden, they keep the time given to show.
     */
    public void showSpecificTime(boolean show) {
        dialog.findViewById(R.id.llTime).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the pickers wrap from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        // May be called before show. The values then start at zero and are clamped up to start.
        updatePickers();
    }

    /**
     * Opens the picker at the given time ("yyyy-MM-dd HH:mm"), or at the start when it cannot be
     * read; a time outside the range is moved to its nearer end.
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(parse(time, start.getTime()));
        for (int i = 0; i < values.length; i++) {
            // All five fields are copied before any clamping, which updatePickers then does in
            // order.
            values[i] = field(selected, i);
        }
        updatePickers();
        dialog.show();
    }

    private void confirm() {
        // Converts the 1-12 month back to Calendar's 0-11. It uses the default time zone, and
        // seconds are 0.
        Calendar selected = new GregorianCalendar(values[0], values[1] - 1, values[2], values[3], values[4]);
        callback.onTimeSelected(format.format(selected.getTime()), selected.getTimeInMillis());
        dialog.dismiss();
    }

    /**
     * Sets each picker's range from the values before it: a field is bounded by start or end only
     * while every earlier field equals start's or end's, so the picked time never leaves the range.
     */
    private void updatePickers() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < values.length; i++) {
            // Without a start bound, month and day begin at 1, and hour and minute at 0.
            int min = atStart ? field(start, i) : (i == 1 || i == 2 ? 1 : 0);
            int max = atEnd ? field(end, i) : largest(i);
            values[i] = Math.max(min, Math.min(max, values[i]));
            NumberPicker picker = pickers[i];
            // The min is first lowered to at most the old max. Setting max and then min then never
            // leaves min above max in between.
            picker.setMinValue(Math.min(min, picker.getMaxValue()));
            picker.setMaxValue(max);
            picker.setMinValue(min);
            picker.setValue(values[i]);
            picker.setWrapSelectorWheel(loop);
            // Suppose start is in month 5 and the picked year equals start's. Months then run from
            // 5. Picking a later year clears atStart, and months run from 1.
            atStart = atStart && values[i] == min;
            atEnd = atEnd && values[i] == max;
        }
    }

    private int largest(int index) {
        switch (index) {
            case 1:
                return 12;
            case 2:
                // Uses the year and month already clamped in this pass, so the last day follows
                // the picked month. February gives 28 or 29 by year.
                return new GregorianCalendar(values[0], values[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int field(Calendar calendar, int index) {
        switch (index) {
            case 0:
                return calendar.get(Calendar.YEAR);
            case 1:
                return calendar.get(Calendar.MONTH) + 1;
            case 2:
                return calendar.get(Calendar.DAY_OF_MONTH);
            case 3:
                return calendar.get(Calendar.HOUR_OF_DAY);
            default:
                return calendar.get(Calendar.MINUTE);
        }
    }

    private Date parse(String time, Date fallback) {
        // A null time uses the fallback, the same as unreadable text.
        if (time == null) return fallback;
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return fallback;
        }
    }
}
