package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.EditText;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class OtherUtils {

    /**
     * The name of process pid from /proc/pid/cmdline, or null if it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            // A single read only: a name longer than 256 bytes comes back cut.
            byte[] buf = new byte[256];
            int len = in.read(buf);
            if (len <= 0)
                return null;
            // cmdline is NUL-separated; the name is the first entry.
            int end = 0;
            while (end < len && buf[end] != 0)
                end++;
            // Decoded as UTF-8 and trimmed; a name that is all blanks is reported as null.
            String name = new String(buf, 0, end, StandardCharsets.UTF_8).trim();
            return name.isEmpty() ? null : name;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * versionName of this app, "" if unavailable.
     */
    public static String getAppVersionName(Context context) {
        try {
            // This app's own package, so NameNotFoundException is not expected, but the checked
            // exception must still be caught.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Puts the caret after the last character.
     */
    public static void setEditEnd(EditText editText) {
        // Uses the current text length, so the caret ends up after whatever the field holds now.
        editText.setSelection(editText.getText().length());
    }
}
