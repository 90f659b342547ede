package com.dalnovia.happybirthdaywishes;

import android.content.Context;
import android.widget.Toast;

/**
 * Only static helpers; no instance state is kept.
 */
public class SketchwareUtil {

    /**
     * Shows the text as a short toast.
     */
    public static void showMessage(Context _context, String _s) {
        Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
    }
}
