/*
 * Looks up each view the main screen needs inside the given root view and stores it directly into
 * the matching field of MainActivity, so those fields must be reachable from this package. Every
 * lookup is required: if an id is absent, or its view is not of the expected class, construction
 * throws with the field name in the message. Only the floating action button gets a listener,
 * which forwards taps to the activity's no-argument onClick.
 */
package com.yq.diary.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yq.diary.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * All binding happens here, so the target's fields are filled only once this constructor
   * returns; source is the root that ids are searched under.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.mCommonIvBack = Utils.findRequiredViewAsType(source, R.id.common_iv_back, "field 'mCommonIvBack'", ImageView.class);
    target.mCommonTvTitle = Utils.findRequiredViewAsType(source, R.id.common_tv_title, "field 'mCommonTvTitle'", TextView.class);
    target.mCommonTitleLl = Utils.findRequiredViewAsType(source, R.id.common_title_ll, "field 'mCommonTitleLl'", LinearLayout.class);
    target.mMainIvCircle = Utils.findRequiredViewAsType(source, R.id.main_iv_circle, "field 'mMainIvCircle'", ImageView.class);
    target.mMainTvDate = Utils.findRequiredViewAsType(source, R.id.main_tv_date, "field 'mMainTvDate'", TextView.class);
    target.mMainTvContent = Utils.findRequiredViewAsType(source, R.id.main_tv_content, "field 'mMainTvContent'", TextView.class);
    target.mItemLlControl = Utils.findRequiredViewAsType(source, R.id.item_ll_control, "field 'mItemLlControl'", LinearLayout.class);
    target.mMainRvShowDiary = Utils.findRequiredViewAsType(source, R.id.main_rv_show_diary, "field 'mMainRvShowDiary'", RecyclerView.class);
    View view;
    // The plain view is fetched and then cast in a separate step because the same reference is
    // needed both for the field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.main_fab_enter_edit, "field 'mMainFabEnterEdit' and method 'onClick'");
    target.mMainFabEnterEdit = Utils.castView(view, R.id.main_fab_enter_edit, "field 'mMainFabEnterEdit'", FloatingActionButton.class);
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a fast
    // double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mMainRlMain = Utils.findRequiredViewAsType(source, R.id.main_rl_main, "field 'mMainRlMain'", RelativeLayout.class);
    target.mItemFirst = Utils.findRequiredViewAsType(source, R.id.item_first, "field 'mItemFirst'", LinearLayout.class);
    target.mMainLlMain = Utils.findRequiredViewAsType(source, R.id.main_ll_main, "field 'mMainLlMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
