// Stand-in for the com.bigkoo.pickerview library, which no registry serves: a single-column options picker
// dialog (one NumberPicker over the list given to setPicker) that reports the chosen index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
    }

    public void show() {
        showDialog(null);
    }

    @Override
    protected View createWheels(Context context) {
        String label = options.labels[0];
        String suffix = options.isCenterLabel || label == null ? "" : label;
        int count = Math.max(items.size(), 1);
        String[] shown = new String[count];
        for (int i = 0; i < count; i++) {
            shown[i] = i < items.size() ? items.get(i) + suffix : "";
        }
        wheel = newWheel(context);
        setItems(wheel, 0, count - 1, shown);
        wheel.setValue(Math.max(0, Math.min(count - 1, options.option1)));

        LinearLayout row = wheelRow(context);
        addWheel(row, wheel, label);
        return row;
    }

    @Override
    protected void returnData(View clickView) {
        if (options.optionsSelectListener != null && !items.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
