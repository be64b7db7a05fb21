// Stand-in for the com.bigkoo.pickerview library, which no registry serves: receives the date confirmed in a
// TimePickerView and the view that was passed to show(View).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
