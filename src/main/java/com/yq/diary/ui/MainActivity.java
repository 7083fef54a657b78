/*
 * Shows every Diary row in a RecyclerView and opens the add screen from its button. onCreate opens
 * one DiaryDbHelper for the activity's lifetime. It also gives the adapter the same list object
 * that onResume empties and refills, so notifyDataSetChanged is enough to show new data. Deletions
 * arrive as EventBus events from the adapter and remove both the list item and the matching rows;
 * onDestroy unregisters and closes the helper.
 */
package com.yq.diary.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yq.diary.R;
import com.yq.diary.db.DiaryDbHelper;
import com.yq.diary.holder.ValueHolder;
import com.yq.diary.model.DiaryItem;
import com.yq.diary.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The diary list: every entry of the Diary table, read again each time the screen is shown.
 */
public class MainActivity extends AppCompatActivity {
    ImageView mCommonIvBack;
    TextView mCommonTvTitle;
    LinearLayout mCommonTitleLl;
    ImageView mMainIvCircle;
    TextView mMainTvDate;
    TextView mMainTvContent;
    LinearLayout mItemLlControl;
    RecyclerView mMainRvShowDiary;
    FloatingActionButton mMainFabEnterEdit;
    RelativeLayout mMainRlMain;
    LinearLayout mItemFirst;
    LinearLayout mMainLlMain;

    /**
     * Shared with the adapter; each change must be followed by a notify call for the rows to
     * update.
     */
    private final List<DiaryItem> mDiaryList = new ArrayList<>();
    private DiaryListAdapter mAdapter;
    private DiaryDbHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mCommonTvTitle.setText(R.string.app_name);
        // INVISIBLE hides the back icon on the root screen but keeps its space in the title bar.
        mCommonIvBack.setVisibility(View.INVISIBLE);
        mMainTvDate.setText(DateUtils.formatToday());
        mHelper = new DiaryDbHelper(this, DiaryDbHelper.DB_NAME, null, DiaryDbHelper.DB_VERSION);
        mAdapter = new DiaryListAdapter(this, mDiaryList);
        mMainRvShowDiary.setLayoutManager(new LinearLayoutManager(this));
        mMainRvShowDiary.setAdapter(mAdapter);
        // Registered here and unregistered in onDestroy, so delete events arrive even while the
        // screen is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps rows from piling up each time the screen comes back from the add or
        // edit screen.
        mDiaryList.clear();
        Cursor cursor = mHelper.getReadableDatabase().query("Diary",
                new String[]{"date", "title", "tag", "content"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            mDiaryList.add(new DiaryItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        mAdapter.notifyDataSetChanged();
    }

    // The adapter's delete icon posts the row's position.
    @Subscribe
    public void onDeleteEvent(ValueHolder holder) {
        // The list item goes by position, but the delete matches on title: every row sharing that
        // title leaves the table, while only this item leaves the list until the next onResume.
        DiaryItem item = mDiaryList.remove(holder.getValue());
        mHelper.getWritableDatabase().delete("Diary", "title = ?", new String[]{item.getTitle()});
        mAdapter.notifyDataSetChanged();
    }

    void onClick() {
        startActivity(new Intent(this, AddDiaryActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before closing the helper stops events from reaching a closed helper.
        EventBus.getDefault().unregister(this);
        mHelper.close();
        super.onDestroy();
    }
}
