/*
 * Collects a title and content under today's date. On the save button it inserts them as one Diary
 * row and closes; the back buttons close without writing. The date column takes whatever the date
 * view shows, which onCreate sets from DateUtils.formatToday.
 */
package com.yq.diary.ui;

import android.content.ContentValues;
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

import com.yq.diary.R;
import com.yq.diary.db.DiaryDbHelper;
import com.yq.diary.utils.DateUtils;
import com.yq.diary.widget.LinedEditText;

/**
 * Writes a new entry dated today. There is no tag field: the content is stored as the tag too.
 */
public class AddDiaryActivity extends AppCompatActivity {
    TextView mAddDiaryTvDate;
    EditText mAddDiaryEtTitle;
    LinedEditText mAddDiaryEtContent;
    FloatingActionButton mAddDiaryFabBack;
    FloatingActionButton mAddDiaryFabAdd;
    FloatingActionsMenu mRightLabels;
    TextView mCommonTvTitle;
    LinearLayout mCommonTitleLl;
    ImageView mCommonIvBack;
    ImageView mCommonIvTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_diary);
        ButterKnife.bind(this);
        mAddDiaryTvDate.setText(DateUtils.formatToday());
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_diary_fabAdd:
                // Read once and written to both tag and content, so the two columns start equal.
                String content = mAddDiaryEtContent.getText().toString();
                ContentValues values = new ContentValues();
                // The date is stored as the displayed text, not as a timestamp.
                values.put("date", mAddDiaryTvDate.getText().toString());
                values.put("title", mAddDiaryEtTitle.getText().toString());
                values.put("tag", content);
                values.put("content", content);
                // A helper is opened for this one insert and closed at once; the row is written
                // before finish, so the list's onResume reads it on return.
                DiaryDbHelper helper = new DiaryDbHelper(this, DiaryDbHelper.DB_NAME, null, DiaryDbHelper.DB_VERSION);
                // Empty fields are stored as empty strings, not null.
                helper.getWritableDatabase().insert("Diary", null, values);
                helper.close();
                finish();
                break;
            case R.id.add_diary_fabBack:
            // Either back control closes the screen and discards what was typed; any other id
            // matches no case and does nothing.
            case R.id.common_iv_back:
                finish();
                break;
        }
    }
}
