/*
 * Builds an expandable column of action buttons: the buttons declared inside the menu in the
 * layout, a generated label for each, and a toggle the menu creates itself and keeps as its last
 * child. onFinishInflate turns the inflated children into parallel button and label lists.
 * setExpanded shows or hides them together and switches the shared DelegateGroup on or off.
 * onMeasure sizes the menu for the toggle alone or for the whole column. onLayout places the
 * toggle at the bottom right, stacks each button and label above it, and rebuilds the group's
 * enlarged touch areas on every pass.
 */
package cc.meldedex.floatingactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the FloatingActionButtons declared inside it and a "+" toggle of its own. Collapsed, only
 * the toggle shows; expanded, the buttons stand in a column above it, each with its label (its
 * content description) beside it. While expanded, a touch near a button reaches that button through
 * a DelegateGroup.
 */
public class FloatingActionsMenu extends ViewGroup {
    /**
     * Filled in onFinishInflate in child order; labels.get(i) is always the label of
     * buttons.get(i).
     */
    private final List<FloatingActionButton> buttons = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private final DelegateGroup touchDelegateGroup = new DelegateGroup(this);
    private final FloatingActionButton toggle;
    /**
     * Gap in pixels between stacked rows and between a label and its button; it also sets the
     * toggle size, the label padding and the touch margin.
     */
    private final int spacing;
    private boolean expanded;

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 dp in pixels, truncated: density 1.5 gives 24.
        spacing = (int) (16 * getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // The empty state set matches any state, so the second color applies whenever the pressed
        // one does not.
        background.setColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{0xFF0D3F6E, 0xFF1E6FB8}));
        // 3.5 times spacing: with spacing 16 the oval is 56 by 56 px.
        background.setSize(spacing * 7 / 2, spacing * 7 / 2);
        toggle = new FloatingActionButton(context);
        toggle.setBackground(background);
        toggle.setImageResource(android.R.drawable.ic_input_add);
        toggle.setContentDescription("+");
        toggle.setOnClickListener(v -> setExpanded(!expanded));
        // Installed once; onLayout only replaces the delegates inside it.
        setTouchDelegate(touchDelegateGroup);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // count is read before the loop, so the labels and the toggle added below are not visited;
        // every inflated child must be a FloatingActionButton or the cast throws.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            FloatingActionButton button = (FloatingActionButton) getChildAt(i);
            TextView label = new TextView(getContext());
            // The text is copied once, so a later content description change does not reach the
            // label.
            label.setText(button.getContentDescription());
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.DKGRAY);
            label.setPadding(spacing / 2, spacing / 4, spacing / 2, spacing / 4);
            buttons.add(button);
            labels.add(label);
            addView(label);
        }
        // Added after all labels, which makes the toggle the last child.
        addView(toggle);
        setExpanded(false);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 0; i < buttons.size(); i++) {
            // Changing to or from GONE makes the views request a new layout, so measure and layout
            // run again under the new flag.
            buttons.get(i).setVisibility(expanded ? VISIBLE : GONE);
            labels.get(i).setVisibility(expanded ? VISIBLE : GONE);
        }
        touchDelegateGroup.setEnabled(expanded);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChildren skips GONE children; their stale sizes are not read, because the loop
        // below runs only while expanded.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = toggle.getMeasuredWidth();
        int height = toggle.getMeasuredHeight();
        for (int i = 0; expanded && i < buttons.size(); i++) {
            View button = buttons.get(i);
            width = Math.max(width, labels.get(i).getMeasuredWidth() + spacing + button.getMeasuredWidth());
            // Each row adds its gap and button height: a toggle of 56, two buttons of 40 and
            // spacing 16 give 56 + 56 + 56 = 168.
            height += spacing + button.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l;
        int bottom = b - t - toggle.getMeasuredHeight();
        // The toggle sits in the bottom-right corner; bottom now marks its top, the floor for the
        // first row.
        toggle.layout(right - toggle.getMeasuredWidth(), bottom, right, b - t);
        // Dropping the old delegates keeps areas from earlier layouts out and leaves the group
        // empty while collapsed.
        touchDelegateGroup.clear();
        // Walking from the last button upward puts that button just above the toggle and keeps the
        // declared order from top to bottom.
        for (int i = buttons.size() - 1; expanded && i >= 0; i--) {
            View button = buttons.get(i);
            View label = labels.get(i);
            int top = bottom - spacing - button.getMeasuredHeight();
            button.layout(right - button.getMeasuredWidth(), top, right, top + button.getMeasuredHeight());
            // Centers the label on the button: a button 40 high and a label 24 high give labelTop
            // = top + 8.
            int labelTop = top + (button.getMeasuredHeight() - label.getMeasuredHeight()) / 2;
            label.layout(button.getLeft() - spacing - label.getMeasuredWidth(), labelTop,
                    button.getLeft() - spacing, labelTop + label.getMeasuredHeight());
            Rect area = new Rect();
            // The hit rect is in the menu's coordinates, which are the coordinates the menu's
            // touch delegate receives events in.
            button.getHitRect(area);
            // A negative inset grows the rect by spacing / 2 on every side: a 40 px button with
            // spacing 16 gets a 56 px square.
            area.inset(-spacing / 2, -spacing / 2);
            touchDelegateGroup.addDelegate(new TouchDelegate(area, button));
            bottom = top;
        }
    }
}
