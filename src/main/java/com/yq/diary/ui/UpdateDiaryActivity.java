/*
 * Opens with one entry's date, title, content and tag, passed as intent extras by launch, and lets
 * the user save edits, delete the entry or leave. mTitle keeps the title from the intent and is
 * the key of every write. Editing the title field therefore changes what is saved but not which
 * rows are matched. One helper lives from onCreate to onDestroy.
 */
package com.yq.diary.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cc.meldedex.floatingactionbutton.FloatingActionButton;
import cc.meldedex.floatingactionbutton.FloatingActionsMenu;

import com.blankj.utilcode.util.KeyboardUtils;
import com.yq.diary.R;
import com.yq.diary.db.DiaryDbHelper;
import com.yq.diary.widget.LinedEditText;

/**
 * Edits or deletes one entry. DiaryItem carries no id, so the entry is found by the title it had
 * when the screen opened.
 */
public class UpdateDiaryActivity extends AppCompatActivity {
    TextView mUpdateDiaryTvDate;
    EditText mUpdateDiaryEtTitle;
    LinedEditText mUpdateDiaryEtContent;
    FloatingActionButton mUpdateDiaryFabBack;
    FloatingActionButton mUpdateDiaryFabAdd;
    FloatingActionButton mUpdateDiaryFabDelete;
    FloatingActionsMenu mRightLabels;
    TextView mCommonTvTitle;
    LinearLayout mCommonTitleLl;
    ImageView mCommonIvBack;
    ImageView mCommonIvTest;
    TextView mTvTag;

    private String mTitle;
    private DiaryDbHelper mHelper;

    /**
     * The extra keys "DATE", "TITLE", "CONTENT" and "TAG" must match the ones read in onCreate.
     */
    public static void launch(Context context, String date, String title, String content, String tag) {
        Intent intent = new Intent(context, UpdateDiaryActivity.class);
        intent.putExtra("DATE", date);
        intent.putExtra("TITLE", title);
        intent.putExtra("CONTENT", content);
        intent.putExtra("TAG", tag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_diary);
        ButterKnife.bind(this);
        mHelper = new DiaryDbHelper(this, DiaryDbHelper.DB_NAME, null, DiaryDbHelper.DB_VERSION);
        mTitle = getIntent().getStringExtra("TITLE");
        mUpdateDiaryTvDate.setText(getIntent().getStringExtra("DATE"));
        mUpdateDiaryEtTitle.setText(mTitle);
        mUpdateDiaryEtContent.setText(getIntent().getStringExtra("CONTENT"));
        // The tag view shows the TAG extra, but a save writes the new content as the tag, not this
        // text.
        mTvTag.setText(getIntent().getStringExtra("TAG"));
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_diary_fab_add:
                String content = mUpdateDiaryEtContent.getText().toString();
                ContentValues values = new ContentValues();
                // The date column is left out, so an edit keeps the entry's original date.
                values.put("title", mUpdateDiaryEtTitle.getText().toString());
                values.put("tag", content);
                values.put("content", content);
                // Every row whose title equals mTitle is updated, not just one.
                mHelper.getWritableDatabase().update("Diary", values, "title = ?", new String[]{mTitle});
                finish();
                break;
            case R.id.update_diary_fab_delete:
                // Deletes every row with the opening title; the list drops it when its onResume
                // reloads.
                mHelper.getWritableDatabase().delete("Diary", "title = ?", new String[]{mTitle});
                finish();
                break;
            case R.id.update_diary_fab_back:
            // Either back control closes without writing, so any edits are dropped.
            case R.id.common_iv_back:
                finish();
                break;
        }
    }

    // A tap on the title hides the soft keyboard.
    void onClick() {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        mHelper.close();
        super.onDestroy();
    }
}
