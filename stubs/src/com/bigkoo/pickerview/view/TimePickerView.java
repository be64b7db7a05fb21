// Stand-in for the com.bigkoo.pickerview library, which no registry serves: a date/time picker dialog with
// one NumberPicker per visible field (year, month, day, hour, minute, second) that reports the chosen Date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private NumberPicker year, month, day, hour, minute, second;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    public void setDate(Calendar date) {
        options.date = date;
    }

    public void show(View v) {
        showDialog(v);
    }

    @Override
    protected View createWheels(Context context) {
        Calendar c = current();
        boolean[] type = options.type;
        String[] labels = options.labels;
        year = wheel(context, options.startDate.get(Calendar.YEAR), options.endDate.get(Calendar.YEAR), c.get(Calendar.YEAR), labels[0], false);
        month = wheel(context, 1, 12, c.get(Calendar.MONTH) + 1, labels[1], false);
        day = wheel(context, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH), labels[2], false);
        hour = wheel(context, 0, 23, c.get(Calendar.HOUR_OF_DAY), labels[3], true);
        minute = wheel(context, 0, 59, c.get(Calendar.MINUTE), labels[4], true);
        second = wheel(context, 0, 59, c.get(Calendar.SECOND), labels[5], true);

        // The day wheel follows the length of the chosen month.
        NumberPicker.OnValueChangeListener monthLength = (p, oldVal, newVal) -> {
            int selected = day.getValue();
            int max = build().getActualMaximum(Calendar.DAY_OF_MONTH);
            setRange(day, 1, max, options.labels[2], false);
            day.setValue(Math.min(selected, max));
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);

        LinearLayout row = wheelRow(context);
        NumberPicker[] wheels = {year, month, day, hour, minute, second};
        for (int i = 0; i < wheels.length; i++) {
            if (type[i]) {
                addWheel(row, wheels[i]);
            }
        }
        return row;
    }

    @Override
    protected void returnData(View clickView) {
        Calendar c = build();
        if (c.before(options.startDate)) {
            c = (Calendar) options.startDate.clone();
        } else if (c.after(options.endDate)) {
            c = (Calendar) options.endDate.clone();
        }
        // This stub calls the listener without a null check, while the library skips the callback
        // when no time-select listener is set.
        options.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }

    /** The set date with the wheel values put in; hidden wheels keep the set date's values. */
    private Calendar build() {
        Calendar c = current();
        int d = day.getValue();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year.getValue());
        c.set(Calendar.MONTH, month.getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, hour.getValue());
        c.set(Calendar.MINUTE, minute.getValue());
        c.set(Calendar.SECOND, second.getValue());
        return c;
    }

    private Calendar current() {
        return (Calendar) options.date.clone();
    }
}
