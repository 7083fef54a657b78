package cc.meldedex.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A round image button; the layout gives its icon and round background. Its label is its content
 * description, which FloatingActionsMenu shows beside it.
 */
public class FloatingActionButton extends ImageButton {
    /**
     * Used by code, as for the menu's own toggle.
     */
    public FloatingActionButton(Context context) {
        super(context);
    }

    /**
     * Used when the button is inflated from layout XML.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
