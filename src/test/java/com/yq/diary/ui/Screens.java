package com.yq.diary.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Joins the screens as the app does: the manifest's launcher first, then each activity that the one
 * before it started.
 */
final class Screens {
    private Screens() {
    }

    static Activity launcher() {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.yq.diary"));
    }

    static Activity next(Activity from) {
        // Robolectric hands out each started intent once: a second call gives the next intent, or
        // null.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed in so its extras reach onCreate.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so callers need no throws clause. The test then fails with the
            // cause.
            throw new AssertionError(e);
        }
    }

    /** Clicks and runs what the click posted (the bindings' debouncing, the dialog's buttons). */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
