package com.telrotro.smartheating.view.activity;

import com.telrotro.iot.heating.bean.Area;
import com.telrotro.iot.heating.bean.PatternHeatingConfig;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Comfort and sleep heating patterns: the pattern read (0x51) is shown, a change is written (0x50) and read back. */
@RunWith(RobolectricTestRunner.class)
public class PatternActivityTest extends OlderScreenTest {

    /**
     * Reads a private field declared on the given class, which may be a superclass of the owner's
     * runtime class.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The page of a pattern (comfortView or sleepView), once its areas are shown. */
    private View page(PatternActivity screen, String view, String areas) throws Exception {
        // Both pattern pages are PatternComfortView instances and are told apart by field name.
        View page = ((PatternComfortView) field(screen, PatternActivity.class, view)).getView();
        TestEnv.waitFor(() -> text(page.findViewById(R.id.tv_area_name)).equals(areas), 6000);
        TestEnv.quiet(controller); // the screen reads its page twice as it opens
        // Lays the page out so its list rows have view holders.
        layout(page);
        return page;
    }

    private static String row(View page, int position) {
        // Returns the row as "name level", which is how the assertions compare rows.
        View item = ((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
        return text(item.findViewById(R.id.tv_name)) + " " + text(item.findViewById(R.id.tv_level));
    }

    @Test
    public void aPriorityAndAnOrderSwapAreWrittenAndReadBack() throws Exception {
        SpUtil.put(RuntimeEnvironment.getApplication(), "patternHint", "show");
        PatternActivity screen = open(PatternActivity.class);
        View page = page(screen, "comfortView", "(区域一-区域二)");
        assertEquals("区域一 优先级1", row(page, 0));
        assertEquals("区域二 优先级1", row(page, 1));

        // The first tap switches the page into edit mode and relabels the button.
        click(page.findViewById(R.id.btn_edit));
        assertEquals("保存设置", text(page.findViewById(R.id.btn_edit)));
        // Edit mode rebinds the rows, so the list is laid out again before a row is tapped.
        layout(page);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_pattern)); // opens the priority picker
        // The picker dialog's views are searched from its window's decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) findFirst(picker, NumberPicker.class)).setValue(2);
        findText(picker, "确定").performClick();
        // a drag of row 1 onto row 0, as ItemTouchHelper calls its callback
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field(list.getItemDecorationAt(0), ItemTouchHelper.class, "mCallback");
        // The priority change rebinds rows, so positions are laid out again before the drag.
        layout(page);
        RecyclerView.ViewHolder moved = list.findViewHolderForAdapterPosition(1);
        // onMove then clearView is the order the helper uses for a finished drag.
        drag.onMove(list, moved, list.findViewHolderForAdapterPosition(0));
        drag.clearView(list, moved);
        // The second tap saves, and the button returns to its edit label once the write is done.
        click(page.findViewById(R.id.btn_edit));
        TestEnv.waitFor(() -> text(page.findViewById(R.id.btn_edit)).equals("编辑"), 6000);

        List<Area> saved = PatternHeatingConfig.validateBytes(controller.pattern((byte) 2)).getAreas();
        // The drag left area 2 first and area 1 second.
        assertEquals(Arrays.asList(2, 1), Arrays.asList((int) saved.get(0).getId(), (int) saved.get(1).getId()));
        // Picker value 2 on area 2 is stored as priority 3.
        assertEquals(3, saved.get(0).getPriority());
        // Switches to the sleep tab, whose page reads pattern 1.
        click(screen.findViewById(R.id.tv_title_sleep));
        // the sleep pattern (1) is its own: still the zones in order
        assertEquals("区域一 优先级1", row(page(screen, "sleepView", "(区域一-区域二)"), 0));
    }

    private static View findFirst(View v, Class<?> type) {
        // Depth-first search returning the first view of the given type, or null.
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findFirst(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
