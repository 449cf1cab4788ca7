package com.eltarix.yfb.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.eltarix.common_base.weight.ClearEditText;
import com.eltarix.yfb.R;

/**
 * Binds SearchActivity's view fields and click handlers to views found by id. Every lookup is
 * required: a missing id throws IllegalStateException and a view of another type fails the cast,
 * so the layout ids and these field types must change together.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each clickable view is also kept here, apart from the target's fields, so unbind can detach
   * its listener, including views that have no field.
   */
  private View viewSubmitTv;

  private View viewIvHistoryDelete;

  private View viewIvBack;

  private View viewHistoryDeleteConfirm;

  private View viewHistoryDeleteDone;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_company_member_id = Utils.findRequiredViewAsType(source, R.id.et_company_member_id, "field 'et_company_member_id'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmitTv = view;
    // Every click goes to the single onClick, which must tell views apart by v.getId(). The
    // debounce drops a click that arrives before the main thread's next pass, and that guard is
    // shared by all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_history = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'fl_history'", FlowLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'iv_history_delete' and method 'onClick'");
    target.iv_history_delete = Utils.castView(view, R.id.iv_history_delete, "field 'iv_history_delete'", ImageView.class);
    viewIvHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_history_delete = Utils.findRequiredViewAsType(source, R.id.ll_history_delete, "field 'll_history_delete'", LinearLayout.class);
    // This id and ll_loading come from other modules' resource classes, so the layout must include
    // views carrying those ids.
    view = Utils.findRequiredView(source, com.sytenia.business.R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, com.sytenia.business.R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.search_network_error = Utils.findRequiredViewAsType(source, R.id.search_network_error, "field 'search_network_error'", ConstraintLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, com.eltarix.module_publish.R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_recommend_search = Utils.findRequiredViewAsType(source, R.id.ll_recommend_search, "field 'll_recommend_search'", LinearLayout.class);
    target.rv_recommend_search = Utils.findRequiredViewAsType(source, R.id.rv_recommend_search, "field 'rv_recommend_search'", RecyclerView.class);
    // Bound only for its click; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_history_delete_confirm, "method 'onClick'");
    viewHistoryDeleteConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history_delete_done, "method 'onClick'");
    viewHistoryDeleteDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_company_member_id = null;
    target.tv_submit = null;
    target.fl_history = null;
    target.emptyView = null;
    target.iv_history_delete = null;
    target.ll_history_delete = null;
    target.iv_back = null;
    target.search_network_error = null;
    target.ll_loading = null;
    target.ll_history = null;
    target.ll_recommend_search = null;
    target.rv_recommend_search = null;

    // Removing the listeners keeps the views from holding the activity through the anonymous
    // listener classes.
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewIvHistoryDelete.setOnClickListener(null);
    viewIvHistoryDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewHistoryDeleteConfirm.setOnClickListener(null);
    viewHistoryDeleteConfirm = null;
    viewHistoryDeleteDone.setOnClickListener(null);
    viewHistoryDeleteDone = null;
  }
}
