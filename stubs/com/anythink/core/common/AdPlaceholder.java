// Stand-in for the TopOn (AnyThink) SDK: the placeholder view every ad format of this stand-in shows.
package com.anythink.core.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdPlaceholder {
    public static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    public static TextView view(Context context) {
        TextView tv = new TextView(context);
        tv.setText("广告");
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(0xFF5C7A99);
        tv.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return tv;
    }

    /** Shows a full-screen placeholder for playMs, then closes it and runs onEnd. */
    public static void play(Activity activity, long playMs, Runnable onEnd) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity));
        dialog.setCancelable(false);
        dialog.show();
        post(() -> {
            if (dialog.isShowing()) dialog.dismiss();
            onEnd.run();
        }, playMs);
    }
}
