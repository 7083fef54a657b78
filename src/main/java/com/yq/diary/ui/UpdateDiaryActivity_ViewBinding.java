/*
 * Binds the diary edit screen's views into UpdateDiaryActivity fields and routes their clicks back
 * to the activity. The date text, title and content fields, the three floating buttons and the
 * back icon all share one onClick(View) handler, which must tell them apart by the view it
 * receives. The title text instead calls a no-argument onClick. Every lookup is required and
 * throws with the field name when the id is absent or its view is of another class, and fields are
 * written directly, so they must not be private.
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

public class UpdateDiaryActivity_ViewBinding implements Unbinder {
  /**
   * One local view is reused for every clickable view: it is found, cast into its field and given
   * its listener before the next lookup overwrites it, so each listener must be set before the
   * reassignment.
   */
  public UpdateDiaryActivity_ViewBinding(final UpdateDiaryActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.update_diary_tv_date, "field 'mUpdateDiaryTvDate' and method 'onClick'");
    target.mUpdateDiaryTvDate = Utils.castView(view, R.id.update_diary_tv_date, "field 'mUpdateDiaryTvDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click listeners on the text fields fire on taps only and are separate from text entry.
    view = Utils.findRequiredView(source, R.id.update_diary_et_title, "field 'mUpdateDiaryEtTitle' and method 'onClick'");
    target.mUpdateDiaryEtTitle = Utils.castView(view, R.id.update_diary_et_title, "field 'mUpdateDiaryEtTitle'", EditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_diary_et_content, "field 'mUpdateDiaryEtContent' and method 'onClick'");
    // The content field is cast to the app's own LinedEditText, so the layout must declare that
    // class for this id.
    target.mUpdateDiaryEtContent = Utils.castView(view, R.id.update_diary_et_content, "field 'mUpdateDiaryEtContent'", LinedEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_diary_fab_back, "field 'mUpdateDiaryFabBack' and method 'onClick'");
    // These buttons are the cc.meldedex FloatingActionButton, not the Material one. The layout must
    // declare that class, or the cast fails.
    target.mUpdateDiaryFabBack = Utils.castView(view, R.id.update_diary_fab_back, "field 'mUpdateDiaryFabBack'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_diary_fab_add, "field 'mUpdateDiaryFabAdd' and method 'onClick'");
    target.mUpdateDiaryFabAdd = Utils.castView(view, R.id.update_diary_fab_add, "field 'mUpdateDiaryFabAdd'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_diary_fab_delete, "field 'mUpdateDiaryFabDelete' and method 'onClick'");
    target.mUpdateDiaryFabDelete = Utils.castView(view, R.id.update_diary_fab_delete, "field 'mUpdateDiaryFabDelete'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu holding the floating buttons is stored for field access only and gets no listener.
    target.mRightLabels = Utils.findRequiredViewAsType(source, R.id.right_labels, "field 'mRightLabels'", FloatingActionsMenu.class);
    // Unlike the other clickable views, the title forwards to onClick() without the view, so title
    // taps never reach the shared onClick(View) handler.
    view = Utils.findRequiredView(source, R.id.common_tv_title, "field 'mCommonTvTitle' and method 'onClick'");
    target.mCommonTvTitle = Utils.castView(view, R.id.common_tv_title, "field 'mCommonTvTitle'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mCommonTitleLl = Utils.findRequiredViewAsType(source, R.id.common_title_ll, "field 'mCommonTitleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_iv_back, "field 'mCommonIvBack' and method 'onClick'");
    target.mCommonIvBack = Utils.castView(view, R.id.common_iv_back, "field 'mCommonIvBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are only stored; nothing here listens to them.
    target.mCommonIvTest = Utils.findRequiredViewAsType(source, R.id.common_iv_test, "field 'mCommonIvTest'", ImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
