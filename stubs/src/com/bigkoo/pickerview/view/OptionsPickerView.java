// Stand-in for the com.bigkoo.pickerview library, which no registry serves: a single-column options picker
// dialog (one NumberPicker over the list given to setPicker) that reports the chosen index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items;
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
        int count = items.size();
        String[] shown = new String[count];
        for (int i = 0; i < count; i++) {
            // String.valueOf shows each item's toString(), while the library's wheel shows
            // getPickerViewText() for items that implement IPickerViewData.
            shown[i] = String.valueOf(items.get(i));
        }
        wheel = newWheel(context);
        setItems(wheel, 0, count - 1, shown);
        wheel.setValue(Math.max(0, Math.min(count - 1, options.option1)));

        LinearLayout row = wheelRow(context);
        addWheel(row, wheel);
        return row;
    }

    @Override
    protected void returnData(View clickView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
