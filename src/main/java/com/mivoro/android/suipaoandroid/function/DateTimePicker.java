package com.mivoro.android.suipaoandroid.function;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.mivoro.android.suipaoandroid.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month, day, hour and minute wheels set in a row inside a screen, for a date between a
 * first one and a last one: each wheel offers only what keeps the date in that span and in its
 * month. Made on an activity, it fills the view R.id.date_time_picker of the activity's layout,
 * from the given first date ("yyyy-MM-dd HH:mm", also the date first selected) up to now.
 */
public class DateTimePicker {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] LABELS = {"年", "月", "日", "时", "分"};

    private final WheelView[] wheels = new WheelView[FIELDS.length];
    /** The value of each wheel's first item. */
    private final int[] firstValues = new int[FIELDS.length];
    private final Calendar begin;
    private final Calendar end;
    private Calendar selected;
    private boolean timeVisible = true;

    public DateTimePicker(Activity activity, String beginDate) {
        this((ViewGroup) activity.findViewById(R.id.date_time_picker), parse(beginDate, PATTERN), Calendar.getInstance());
    }

    public DateTimePicker(ViewGroup container, Calendar begin, Calendar end) {
        this.begin = begin;
        this.end = end;
        selected = (Calendar) begin.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView wheel = new WheelView(container.getContext());
            wheel.setLabel(LABELS[i]);
            wheel.setCyclic(false);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    readWheels();
                }
            });
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        refresh();
    }

    /** The date in pattern, or null when it isn't one. */
    public static Calendar parse(String date, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
            return calendar;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public void setLoop(boolean loop) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(loop);
        }
    }

    public void setTimeVisible(boolean visible) {
        timeVisible = visible;
        wheels[3].setVisibility(visible ? View.VISIBLE : View.GONE);
        wheels[4].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** "yyyy-MM-dd", with " HH:mm" after it while the time wheels show. */
    public String getSelectedDate() {
        return new SimpleDateFormat(timeVisible ? PATTERN : "yyyy-MM-dd", Locale.CHINA).format(selected.getTime());
    }

    public Calendar getSelectedCalendar() {
        return (Calendar) selected.clone();
    }

    public void setSelectedCalendar(Calendar date) {
        select(date);
    }

    private void readWheels() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = firstValues[i] + wheels[i].getCurrentItem();
        }
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(values[0], values[1], 1, values[3], values[4]);
        date.set(Calendar.DAY_OF_MONTH, Math.min(values[2], date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        select(date);
    }

    private void select(Calendar date) {
        Calendar clamped = (Calendar) date.clone();
        clamped.set(Calendar.SECOND, 0);
        clamped.set(Calendar.MILLISECOND, 0);
        if (clamped.before(begin)) {
            clamped = (Calendar) begin.clone();
        } else if (clamped.after(end)) {
            clamped = (Calendar) end.clone();
        }
        selected = clamped;
        refresh();
    }

    /** Gives each wheel the values that keep the date in its span, and shows the selected one. */
    private void refresh() {
        boolean atBegin = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int first = atBegin ? begin.get(field) : selected.getActualMinimum(field);
            int last = atEnd ? end.get(field) : selected.getActualMaximum(field);
            List<String> items = new ArrayList<>();
            for (int value = first; value <= last; value++) {
                int shown = field == Calendar.MONTH ? value + 1 : value;
                items.add(field == Calendar.YEAR ? String.valueOf(shown) : String.format(Locale.CHINA, "%02d", shown));
            }
            firstValues[i] = first;
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(selected.get(field) - first);
            atBegin = atBegin && selected.get(field) == begin.get(field);
            atEnd = atEnd && selected.get(field) == end.get(field);
        }
    }
}
