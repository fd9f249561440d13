/*
 * Builds the content of a pickerview BasePickerView by hand: a top bar holding the cancel and
 * confirm buttons with a spacer between them, and below it an empty row handed to DateTimePicker,
 * which fills it with wheels. The wheels are limited to the begin and end dates, parsed with
 * PATTERN. Confirm formats the wheels' selected Calendar and passes it on before closing; cancel
 * and an outside tap only close. setLoop and showTime adjust the wheels after construction.
 */
package com.mivoro.android.suipaoandroid.widget.dataselect;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.function.DateTimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker at the bottom of the screen: cancel and confirm over the wheels of a
 * DateTimePicker, for a date from the first to the last one given ("yyyy年MM月dd日 HH:mm"). show
 * opens it on the date given, when that is one ("yyyy年MM月dd日", with or without the time);
 * confirm hands the selected date, in the same form, to the listener.
 */
public class DateSelectPicker extends BasePickerView {
    /**
     * Used both to parse the bounds and to format the confirmed date, so the listener gets text in
     * the same form as the bounds.
     */
    private static final String PATTERN = "yyyy年MM月dd日 HH:mm";

    public interface OnDateSelectListener {
        void onDateSelected(String checkedDate);
    }

    private final DateTimePicker wheels;

    public DateSelectPicker(Activity activity, final OnDateSelectListener listener, String beginDate, String endDate) {
        super(activity);
        // Sets up the library's base views with a translucent black backdrop (alpha 0x60) before
        // the layout is added to contentContainer.
        initViews(0x60000000);
        setOutSideCancelable(true);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(bgColor_default);
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(pickerview_bg_topbar);
        TextView cancel = makeButton(activity, R.string.pickerview_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = makeButton(activity, R.string.pickerview_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the picker still closes.
                if (listener != null) {
                    // A new formatter is made on each confirm; Locale.CHINA fixes the locale used
                    // for the digits and text.
                    listener.onDateSelected(new SimpleDateFormat(PATTERN, Locale.CHINA)
                            .format(wheels.getSelectedCalendar().getTime()));
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        // A zero-width view with weight 1 takes the spare width, pushing cancel to the left and
        // confirm to the right.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        LinearLayout wheelRow = new LinearLayout(activity);
        layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(layout);
        // The click listeners above read wheels only when clicked, by which time it is set. parse
        // can return null, as show() checks, so an unparsable bound reaches DateTimePicker as
        // null.
        wheels = new DateTimePicker(wheelRow, DateTimePicker.parse(beginDate, PATTERN), DateTimePicker.parse(endDate, PATTERN));
    }

    private TextView makeButton(Activity activity, int text) {
        TextView button = new TextView(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(pickerview_timebtn_nor);
        button.setText(text);
        return button;
    }

    /**
     * Passes straight to the wheels, turning wrap-around scrolling on or off.
     */
    public void setLoop(boolean loop) {
        wheels.setLoop(loop);
    }

    /**
     * Shows or hides the wheels' time part.
     */
    public void showTime(boolean show) {
        wheels.setTimeVisible(show);
    }

    /**
     * Text with the date but no time fails the first pattern and parses with the second. Text
     * matching neither leaves the selection as it was, and the picker opens anyway.
     */
    public void show(String date) {
        Calendar selected = DateTimePicker.parse(date, PATTERN);
        if (selected == null) {
            selected = DateTimePicker.parse(date, "yyyy年MM月dd日");
        }
        if (selected != null) {
            wheels.setSelectedCalendar(selected);
        }
        show();
    }
}
