/*
 * Tests three widgets in Robolectric: FloatingActionsMenu on the add screen, DelegateGroup on its
 * own, and LinedEditText's ruled lines. The menu test opens and closes the menu and sends touches
 * near a button in screen terms, to check that they reach it only while expanded. The group test
 * feeds scripted actions to recording delegates and checks which delegate sees which action. The
 * editor test draws into a canvas that records drawLine calls and compares them to the lines the
 * view's size and padding predict.
 */
package com.yq.diary.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.meldedex.floatingactionbutton.DelegateGroup;

import com.yq.diary.R;
import com.yq.diary.widget.LinedEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private static MotionEvent touch(int action, float x, float y) {
        // obtain takes down time, event time, action, x, y and meta state; the times play no part
        // in these checks.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void actionMenuTogglesAndReachesButtonsNearby() {
        Activity add = Robolectric.buildActivity(AddDiaryActivity.class).setup().get();
        ViewGroup menu = add.findViewById(R.id.right_labels);
        // The menu appends its toggle last.
        View toggle = menu.getChildAt(menu.getChildCount() - 1);
        View back = add.findViewById(R.id.add_diary_fabBack);
        assertEquals(View.GONE, back.getVisibility());

        Screens.click(toggle);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            // ImageButton is not a TextView, so only labels pass; width > 0 keeps only those laid
            // out after the click.
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE && child.getWidth() > 0) {
                labels.add(((TextView) child).getText().toString());
            }
        }
        // Labels come in the order their buttons were declared in the menu.
        assertEquals("[返回, 保存]", labels.toString());
        assertEquals(View.VISIBLE, back.getVisibility());
        // Beside the back button, outside it and its label; in the menu's and in the screen's terms.
        float x = back.getLeft() - 2;
        float y = back.getTop() + back.getHeight() / 2f;
        ViewGroup screen = (ViewGroup) menu.getParent();
        // Adding the menu's offset in its parent turns menu coordinates into the parent's.
        float screenX = menu.getLeft() + x;
        float screenY = menu.getTop() + y;

        Screens.click(toggle);
        assertEquals(View.GONE, back.getVisibility());
        // Collapsed, the group is disabled and emptied, so even this point is refused.
        assertFalse(menu.getTouchDelegate().onTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y)));

        Screens.click(toggle);
        // Sent from the parent, so the menu's own touch handling and its delegate decide where the
        // press goes; reaching the back button finishes the screen.
        screen.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, screenX, screenY));
        screen.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, screenX, screenY));
        // Runs the click that the up event posted.
        shadowOf(getMainLooper()).idle();
        assertTrue(add.isFinishing());
    }

    /** A delegate that records the actions it is sent and accepts them or not. */
    private static class Recorder extends TouchDelegate {
        final List<Integer> actions = new ArrayList<>();
        final boolean accepts;

        Recorder(boolean accepts) {
            // The base rect and view go unused, since onTouchEvent is overridden without calling
            // super.
            super(new Rect(), new View(RuntimeEnvironment.getApplication()));
            this.accepts = accepts;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            actions.add(event.getAction());
            return accepts;
        }
    }

    private static boolean send(DelegateGroup group, int action) {
        // The position is 0,0 because the recorders ignore it.
        return group.onTouchEvent(touch(action, 0, 0));
    }

    @Test
    public void delegateGroupSendsAGestureToTheFirstDelegateThatTakesIt() {
        DelegateGroup group = new DelegateGroup(new View(RuntimeEnvironment.getApplication()));
        Recorder refuses = new Recorder(false);
        Recorder first = new Recorder(true);
        Recorder second = new Recorder(true);
        group.addDelegate(refuses);
        group.addDelegate(first);
        group.addDelegate(second);

        assertFalse("disabled", send(group, MotionEvent.ACTION_DOWN));
        group.setEnabled(true);
        // A move with no down owns no gesture and is sent to no delegate.
        assertFalse("move with no gesture", send(group, MotionEvent.ACTION_MOVE));
        // Each down asks the delegates in order: refuses says no, first takes the gesture, and
        // second is never asked.
        assertTrue(send(group, MotionEvent.ACTION_DOWN));
        assertTrue(send(group, MotionEvent.ACTION_MOVE));
        assertTrue(send(group, MotionEvent.ACTION_UP));
        assertFalse("released by up", send(group, MotionEvent.ACTION_MOVE));
        assertTrue(send(group, MotionEvent.ACTION_DOWN));
        assertTrue(send(group, MotionEvent.ACTION_CANCEL));
        assertFalse("released by cancel", send(group, MotionEvent.ACTION_MOVE));
        assertTrue(send(group, MotionEvent.ACTION_DOWN));
        group.setEnabled(false);
        // While disabled nothing is sent, even in the middle of a gesture.
        assertFalse("disabled mid-gesture", send(group, MotionEvent.ACTION_MOVE));
        group.setEnabled(true);
        group.clear();
        assertFalse("cleared", send(group, MotionEvent.ACTION_MOVE));

        // refuses saw only the three downs; first saw down, move, up, down, cancel, down, which
        // are 0, 2, 1, 0, 3, 0; the disabled and released moves reached no one.
        assertEquals("[0, 0, 0]", refuses.actions.toString());
        assertEquals("[0, 2, 1, 0, 3, 0]", first.actions.toString());
        assertTrue(second.actions.isEmpty());
    }

    /** Records the lines drawn on it. */
    private static class LineCanvas extends Canvas {
        final List<float[]> lines = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();

        LineCanvas(int width, int height) {
            // Backed by a bitmap so the canvas has the view's size; drawLine calls are recorded,
            // not drawn.
            super(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(new float[]{startX, startY, stopX, stopY});
            paints.add(paint);
        }
    }

    @Test
    public void linedEditorDrawsALevelDashedLineUnderEachRow() {
        Activity add = Robolectric.buildActivity(AddDiaryActivity.class).setup().get();
        LinedEditText content = add.findViewById(R.id.add_diary_et_content);
        // Moving the view right checks that lines are drawn in the view's own coordinates, from
        // its left padding, not from its position in the parent.
        content.offsetLeftAndRight(40);
        LineCanvas canvas = new LineCanvas(content.getWidth(), content.getHeight());
        content.draw(canvas);

        // Whole rows that fit between the paddings: a height of 300, paddings of 10 and a line
        // height of 40 give 280 / 40 = 7 lines.
        int rows = (content.getHeight() - content.getPaddingTop() - content.getPaddingBottom()) / content.getLineHeight();
        assertTrue(rows > 1);
        assertEquals(rows, canvas.lines.size());
        for (int i = 0; i < rows; i++) {
            // Each line lies on its row's bottom edge: with those numbers row 0 sits at 40 + 10 =
            // 50.
            float y = content.getLineHeight() * (i + 1) + content.getPaddingTop();
            // Level, from the left padding to the right padding.
            assertArrayEquals(new float[]{content.getPaddingLeft(), y, content.getWidth() - content.getPaddingRight(), y},
                    canvas.lines.get(i), 0);
            assertTrue(canvas.paints.get(i).getPathEffect() instanceof DashPathEffect);
        }
    }
}
