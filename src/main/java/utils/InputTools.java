package utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.View;

public class InputTools {

    /**
     * Hides the soft keyboard shown for editText; mode is not used (callers pass null).
     */
    public static void keyBoard(View editText, String mode) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // No service: the keyboard is left as it is.
        if (imm == null)
            return;
        // The window token is null while the view is detached, and then nothing is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
