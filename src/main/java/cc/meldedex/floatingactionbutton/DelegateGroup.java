/*
 * Offers each down event to the delegates in the order they were added, and the first that accepts
 * it becomes the active delegate, which keeps the gesture's later events. That active delegate is
 * the only state kept between calls, and up, cancel or clear() resets it. The group ignores every
 * event until setEnabled(true) is called, because enabled starts false.
 */
package cc.meldedex.floatingactionbutton;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

/**
 * Groups several TouchDelegates so they act like one. A down event goes to
 * the first delegate that accepts it, and the rest of that gesture is sent
 * to the same delegate.
 */
public class DelegateGroup extends TouchDelegate {
    /**
     * The superclass gets an empty rect because onTouchEvent is overridden and does all the
     * routing itself.
     */
    private static final Rect emptyBounds = new Rect();
    private final ArrayList<TouchDelegate> delegates = new ArrayList<>();
    private boolean enabled;
    private TouchDelegate activeDelegate;

    public DelegateGroup(View delegateView) {
        super(emptyBounds, delegateView);
    }

    public void addDelegate(TouchDelegate delegate) {
        delegates.add(delegate);
    }

    public void clear() {
        delegates.clear();
        activeDelegate = null;
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }

        boolean res = false;
        TouchDelegate delegateTarget = null;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Delegates added earlier win where their bounds overlap. If none accepts,
                // activeDelegate keeps its previous value and false is returned.
                for (int i = 0; i < delegates.size(); i++) {
                    TouchDelegate delegate = delegates.get(i);
                    if (delegate.onTouchEvent(event)) {
                        activeDelegate = delegate;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                delegateTarget = activeDelegate;
                break;
            }
            case MotionEvent.ACTION_UP: {
                delegateTarget = activeDelegate;
                activeDelegate = null;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                delegateTarget = activeDelegate;
                activeDelegate = null;
                break;
            }
        }

        if (delegateTarget != null) {
            res = delegateTarget.onTouchEvent(event);
        }

        return res;
    }
}
