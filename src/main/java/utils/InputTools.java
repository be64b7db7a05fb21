package utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.View;

public class InputTools {

    /**
     * mode "open" shows the soft keyboard for editText (an EditText or a view holding one); any other value (callers pass null) hides it.
     */
    public static void keyBoard(View editText, String mode) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        if ("open".equals(mode)) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
