package com.yq.diary.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class StatusBarUtils {
    private static final int scrimColor = Color.parseColor("#20000000");

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Activity activity, int color) {
        // -1 marks "no color given" before Lollipop, where it means a scrim tint; on Lollipop and
        // later the given color is set as it is, -1 being opaque white.
        int noColor = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup parent = activity.findViewById(android.R.id.content);
            // With no color given, falls back to the translucent black scrim.
            color = color == noColor ? scrimColor : color;
            View fakeStatusBarView = parent.getChildAt(parent.getChildCount() - 1);
            // Reuses the last child, where the bar is added, only if it already matches the status bar
            // height; otherwise another view is added.
            if (fakeStatusBarView == null || fakeStatusBarView.getMeasuredHeight() != getStatusBarHeight(activity)) {
                fakeStatusBarView = new View(activity);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                fakeStatusBarView.setBackgroundColor(color);
                parent.addView(fakeStatusBarView, layoutParams);
            } else {
                fakeStatusBarView.setBackgroundColor(color);
            }
        }
    }

    /**
     * Reads the system dimen by name; returns 0 when the platform has no such resource.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
