/*
 * Binds AddDiaryActivity's views from a layout root. Each required view is found by id, cast to
 * its field type and stored on the activity. Five clickable views get a debouncing listener that
 * forwards to the activity's single onClick. Utils throws if an id is missing or a view has the
 * wrong type, so the layout must hold every id here with a matching class. All the work happens in
 * the constructor, and unbind keeps no state.
 */
package com.yq.diary.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.meldedex.floatingactionbutton.FloatingActionButton;
import cc.meldedex.floatingactionbutton.FloatingActionsMenu;

import com.yq.diary.R;
import com.yq.diary.widget.LinedEditText;

public class AddDiaryActivity_ViewBinding implements Unbinder {
    /**
     * Fields are assigned in order, so a lookup that throws leaves the fields after it unset.
     */
    public AddDiaryActivity_ViewBinding(final AddDiaryActivity target, View source) {
        target.mAddDiaryTvDate = Utils.findRequiredViewAsType(source, R.id.add_diary_tv_date, "field 'mAddDiaryTvDate'", TextView.class);
        // view is reused because the listener must go on the found view, and the cast field only
        // stores it.
        View view;
        view = Utils.findRequiredView(source, R.id.add_diary_et_title, "field 'mAddDiaryEtTitle' and method 'onClick'");
        target.mAddDiaryEtTitle = Utils.castView(view, R.id.add_diary_et_title, "field 'mAddDiaryEtTitle'", EditText.class);
        // The debouncing listener drops a click that arrives too soon after the previous one.
        // Every listener calls the same onClick, so it has to tell the views apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_diary_et_content, "field 'mAddDiaryEtContent' and method 'onClick'");
        // The view at this id must be a LinedEditText, not a plain EditText, or the cast throws.
        target.mAddDiaryEtContent = Utils.castView(view, R.id.add_diary_et_content, "field 'mAddDiaryEtContent'", LinedEditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_diary_fabBack, "field 'mAddDiaryFabBack' and method 'onClick'");
        target.mAddDiaryFabBack = Utils.castView(view, R.id.add_diary_fabBack, "field 'mAddDiaryFabBack'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_diary_fabAdd, "field 'mAddDiaryFabAdd' and method 'onClick'");
        target.mAddDiaryFabAdd = Utils.castView(view, R.id.add_diary_fabAdd, "field 'mAddDiaryFabAdd'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These three views get no click listener here.
        target.mRightLabels = Utils.findRequiredViewAsType(source, R.id.right_labels, "field 'mRightLabels'", FloatingActionsMenu.class);
        target.mCommonTvTitle = Utils.findRequiredViewAsType(source, R.id.common_tv_title, "field 'mCommonTvTitle'", TextView.class);
        target.mCommonTitleLl = Utils.findRequiredViewAsType(source, R.id.common_title_ll, "field 'mCommonTitleLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.common_iv_back, "field 'mCommonIvBack' and method 'onClick'");
        target.mCommonIvBack = Utils.castView(view, R.id.common_iv_back, "field 'mCommonIvBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the back icon, this icon is bound without a listener.
        target.mCommonIvTest = Utils.findRequiredViewAsType(source, R.id.common_iv_test, "field 'mCommonIvTest'", ImageView.class);
    }

    /**
     * Empty: the activity's fields are not cleared and no listener is removed.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
