// Stand-in for the com.bigkoo.pickerview library, which no registry serves: receives the indices confirmed in
// an OptionsPickerView (unused columns give 0) and the view that was passed to show, or null.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
