/*
 * Drives the diary screens in Robolectric against the database DiaryDbHelper opens. Rows are
 * seeded straight into the Diary table, MainActivity is opened, and the checks read what the
 * RecyclerView rows show. Screens.next starts whatever activity the previous one launched, so add,
 * edit and delete run through the real intents. backToList then reruns MainActivity.onResume to
 * reload. The counts assume each test starts with an empty table.
 */
package com.yq.diary.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yq.diary.R;
import com.yq.diary.db.DiaryDbHelper;
import com.yq.diary.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DiaryListTest {
    /**
     * Computed once when the class loads; checks against it expect the run not to cross midnight.
     */
    private static final String TODAY = DateUtils.formatToday().toString();
    private ActivityController<MainActivity> list;
    private DiaryDbHelper helper;

    @Before
    public void openDatabase() {
        // Same name and version as the activities use, so both sides read and write one database
        // file.
        helper = new DiaryDbHelper(RuntimeEnvironment.getApplication(), DiaryDbHelper.DB_NAME, null,
                DiaryDbHelper.DB_VERSION);
    }

    /**
     * Needs list to have been set by openList, which every test here does.
     */
    @After
    public void close() {
        // MainActivity leaves EventBus's static default instance when it is destroyed.
        list.pause().stop().destroy();
        helper.close();
    }

    private SQLiteDatabase db() {
        // SQLiteOpenHelper caches the open database, so repeated calls return the same connection
        // until close.
        return helper.getWritableDatabase();
    }

    private void save(String date, String title, String content) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("title", title);
        // tag gets the content, the same shape AddDiaryActivity writes.
        values.put("tag", content);
        values.put("content", content);
        db().insert("Diary", null, values);
    }

    private MainActivity openList() {
        // setup runs create, start and resume, so onResume loads only the rows saved before this
        // call.
        list = Robolectric.buildActivity(MainActivity.class).setup();
        return list.get();
    }

    /** Back on the list from the screen it opened. */
    private void backToList() {
        // Pausing and resuming reruns onResume, which rereads the table; idle runs the main
        // looper's pending work so the new rows are bound before they are read.
        list.pause().resume();
        shadowOf(getMainLooper()).idle();
    }

    private RecyclerView rows() {
        return list.get().findViewById(R.id.main_rv_show_diary);
    }

    private View row(int position) {
        // Returns null, and so throws here, for a position the RecyclerView has not laid out.
        return rows().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Date, title and tag as the row shows them. */
    private String shown(int position) {
        View row = row(position);
        // Only the content is trimmed; a row saved with 2020年1月1日, 元旦 and 新年好 reads
        // 2020年1月1日|元旦|新年好.
        return ((TextView) row.findViewById(R.id.tv_date_text)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_title_text)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_content_text)).getText().toString().trim();
    }

    private boolean showsToday(int position) {
        ImageView icon = row(position).findViewById(R.id.iv_today_icon);
        // Compares the resource id the icon's drawable was created from, not the drawable object.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_today;
    }

    private boolean showsDelete(int position) {
        return row(position).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE;
    }

    private static void expand(Activity screen) {
        ViewGroup menu = screen.findViewById(R.id.right_labels);
        // The last child is the toggle FloatingActionsMenu appends after its labels; clicking it
        // opens the menu before a button is tapped.
        Screens.click(menu.getChildAt(menu.getChildCount() - 1));
    }

    @Test
    public void listShowsEverySavedEntry() {
        save("2020年1月1日", "元旦", "新年好");
        save(TODAY, "今天", "晴");
        MainActivity main = openList();
        assertEquals("我的日记", ((TextView) main.findViewById(R.id.common_tv_title)).getText().toString());
        assertEquals(TODAY, ((TextView) main.findViewById(R.id.main_tv_date)).getText().toString());
        // Rows appear in insertion order here, and only the row dated TODAY gets the today icon.
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("2020年1月1日|元旦|新年好", shown(0));
        assertEquals(TODAY + "|今天|晴", shown(1));
        assertFalse(showsToday(0));
        assertTrue(showsToday(1));

        // Destroying and reopening shows that the rows come from the table, not from state kept in
        // the old activity.
        list.pause().stop().destroy();
        openList();
        assertEquals("2020年1月1日|元旦|新年好", shown(0));
        assertEquals(TODAY + "|今天|晴", shown(1));
    }

    @Test
    public void addSavesAnEntryAndTheListShowsIt() {
        MainActivity main = openList();
        Screens.click(main.findViewById(R.id.main_fab_enter_edit));
        // The add screen is built from the intent MainActivity recorded, as the real navigation
        // would build it.
        Activity add = Screens.next(main);
        assertEquals(TODAY, ((TextView) add.findViewById(R.id.add_diary_tv_date)).getText().toString());
        ((TextView) add.findViewById(R.id.add_diary_et_title)).setText("春游");
        ((TextView) add.findViewById(R.id.add_diary_et_content)).setText("去了公园");
        expand(add);
        Screens.click(add.findViewById(R.id.add_diary_fabAdd));
        // Saving finishes the add screen; the list shows the row only after backToList.
        assertTrue(add.isFinishing());
        backToList();
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals(TODAY + "|春游|去了公园", shown(0));
        Cursor cursor = db().query("Diary", new String[]{"date", "title", "tag", "content"}, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        // tag holds a copy of the content.
        assertEquals(TODAY + "|春游|去了公园|去了公园", cursor.getString(0) + "|" + cursor.getString(1) + "|"
                + cursor.getString(2) + "|" + cursor.getString(3));
        cursor.close();

        Screens.click(main.findViewById(R.id.main_fab_enter_edit));
        Activity back = Screens.next(main);
        ((TextView) back.findViewById(R.id.add_diary_et_title)).setText("不存");
        // Leaving by the title bar's back icon writes nothing, so the count stays 1.
        Screens.click(back.findViewById(R.id.common_iv_back));
        assertTrue(back.isFinishing());
        backToList();
        assertEquals(1, rows().getAdapter().getItemCount());
    }

    @Test
    public void deleteIconRemovesItsEntryOnly() {
        save(TODAY, "今天", "晴");
        save("2020年1月1日", "元旦", "新年好");
        save("2020年1月2日", "次日", "雨");
        openList();
        // Tapping a row shows its delete icon; tapping another row moves the icon there, and
        // tapping the same row again hides it.
        Screens.click(row(0).findViewById(R.id.item_layout));
        assertTrue(showsDelete(0));
        Screens.click(row(1).findViewById(R.id.item_layout));
        assertFalse(showsDelete(0));
        assertTrue(showsDelete(1));
        Screens.click(row(1).findViewById(R.id.item_layout));
        assertFalse(showsDelete(1));
        // Shows row 0's icon again so the click below can reach it.
        Screens.click(row(0).findViewById(R.id.item_layout));

        Screens.click(row(0).findViewById(R.id.iv_delete));
        // Deleting the first row leaves the other two, shifted up, with no delete icon open and no
        // row dated today.
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("2020年1月1日|元旦|新年好", shown(0));
        assertEquals("2020年1月2日|次日|雨", shown(1));
        assertFalse(showsDelete(0) || showsDelete(1));
        assertFalse(showsToday(0) || showsToday(1));
        // The table lost exactly one row as well.
        assertEquals(2, DatabaseUtils.queryNumEntries(db(), "Diary"));
    }

    @Test
    public void longPressEditsOrDeletesAnEntry() {
        save("2020年1月1日", "元旦", "新年好");
        save("2020年1月2日", "次日", "雨");
        MainActivity main = openList();
        // A long press opens the edit screen with the row's fields as extras; the tag view shows
        // the content, since save stores it in both columns.
        row(1).findViewById(R.id.item_layout).performLongClick();
        Activity edit = Screens.next(main);
        assertEquals("2020年1月2日", ((TextView) edit.findViewById(R.id.update_diary_tv_date)).getText().toString());
        assertEquals("次日", ((TextView) edit.findViewById(R.id.update_diary_et_title)).getText().toString());
        assertEquals("雨", ((TextView) edit.findViewById(R.id.update_diary_et_content)).getText().toString());
        assertEquals("雨", ((TextView) edit.findViewById(R.id.tv_tag)).getText().toString());

        InputMethodManager keyboard = (InputMethodManager) edit.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(edit.findViewById(R.id.update_diary_et_title), 0);
        // Tapping the title text hides the keyboard shown just above.
        Screens.click(edit.findViewById(R.id.common_tv_title));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        ((TextView) edit.findViewById(R.id.update_diary_et_title)).setText("雨天");
        ((TextView) edit.findViewById(R.id.update_diary_et_content)).setText("下了一天雨");
        expand(edit);
        Screens.click(edit.findViewById(R.id.update_diary_fab_add));
        assertTrue(edit.isFinishing());
        backToList();
        // The date is kept and only the edited row changes.
        assertEquals("2020年1月1日|元旦|新年好", shown(0));
        assertEquals("2020年1月2日|雨天|下了一天雨", shown(1));

        row(0).findViewById(R.id.item_layout).performLongClick();
        Activity back = Screens.next(main);
        ((TextView) back.findViewById(R.id.update_diary_et_title)).setText("不存");
        // The back button discards the typed title, so row 0 still reads as saved.
        Screens.click(back.findViewById(R.id.update_diary_fab_back));
        assertTrue(back.isFinishing());
        backToList();
        assertEquals("2020年1月1日|元旦|新年好", shown(0));

        row(1).findViewById(R.id.item_layout).performLongClick();
        Activity delete = Screens.next(main);
        // Deleting removes row 1 from the table; the list shows one row once it reloads.
        Screens.click(delete.findViewById(R.id.update_diary_fab_delete));
        assertTrue(delete.isFinishing());
        backToList();
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals("2020年1月1日|元旦|新年好", shown(0));
    }
}
