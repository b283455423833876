package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the TastyToast library: shows the text as a plain Toast, whatever its type.
 */
public class TastyToast {
    public static final int LENGTH_LONG = 1;
    public static final int ERROR = 3;
    public static final int CONFUSING = 6;

    /**
     * Shows the toast at once and returns it; the length is the same as Toast's.
     */
    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        toast.show();
        return toast;
    }
}
