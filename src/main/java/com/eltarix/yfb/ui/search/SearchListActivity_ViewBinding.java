package com.eltarix.yfb.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.eltarix.common_base.weight.CommonTitleLayout;
import com.eltarix.common_base.weight.LeftSubsidyCountDownView;
import com.eltarix.yfb.weight.exposure.ActivityExposure;
import com.sytenia.business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds SearchListActivity's view fields and click handlers. Every lookup is required: a missing
 * id throws IllegalStateException and a view of another type fails the cast, so the layout and
 * these declared types must change together.
 */
public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  /**
   * Views with listeners are held separately so unbind can clear those listeners after the
   * target's fields are nulled.
   */
  private View viewIvBack;

  private View viewTvBack;

  private View viewFourthTitleContainer;

  private View viewGeneralUserTv;

  private View viewTvKeyword;

  private View viewFirstTitleContainer;

  private View viewSecondTitleContainer;

  private View viewThirdTitleContainer;

  private View viewLeftSubsidyCountdown;

  private View viewExportTv;

  private View viewIvSelectedCurrentPage;

  private View viewTvSelectAllPage;

  private View viewTvExportCancel;

  private View viewTvExport;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Looks up ids across the whole decor view, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // R here is the business module's resource class. Most other ids are qualified with
    // com.eltarix.yfb.R, tvTittle with com.vector.update_app.R and ll_loading with
    // com.eltarix.module_publish.R. If a view moves to another module's layout resources, its
    // qualifier here must change with it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // All fourteen clickable views route to the one onClick, so it must branch on v.getId(). A
    // newly clickable view needs both a listener here and a case there. The debounce drops a click
    // arriving before the main thread's next pass, and that guard is shared by every debounced
    // view. Two taps on different buttons within one pass therefore yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, com.eltarix.yfb.R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, com.vector.update_app.R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.ll_with_title = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.ll_with_title, "field 'll_with_title'", LinearLayout.class);
    target.ll_not_title = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.ll_not_title, "field 'll_not_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.tv_keyword, "field 'tv_keyword' and method 'onClick'");
    target.tv_keyword = Utils.castView(view, com.eltarix.yfb.R.id.tv_keyword, "field 'tv_keyword'", BLTextView.class);
    viewTvKeyword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view class under this id is accepted. The same
    // holds for aiSearchEntry.
    target.v_title_line = Utils.findRequiredView(source, com.eltarix.yfb.R.id.v_title_line, "field 'v_title_line'");
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.general_user_search_tv, "field 'generalUserTv' and method 'onClick'");
    target.generalUserTv = Utils.castView(view, com.eltarix.yfb.R.id.general_user_search_tv, "field 'generalUserTv'", TextView.class);
    viewGeneralUserTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.common_titlebar, "field 'commonTitleLayout'", CommonTitleLayout.class);
    target.aiSearchEntry = Utils.findRequiredView(source, com.eltarix.yfb.R.id.ai_search_entry, "field 'aiSearchEntry'");
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.first_title_container, "field 'firstTitleContainer' and method 'onClick'");
    target.firstTitleContainer = Utils.castView(view, com.eltarix.yfb.R.id.first_title_container, "field 'firstTitleContainer'", RelativeLayout.class);
    viewFirstTitleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.second_title_container, "field 'secondTitleContainer' and method 'onClick'");
    target.secondTitleContainer = Utils.castView(view, com.eltarix.yfb.R.id.second_title_container, "field 'secondTitleContainer'", RelativeLayout.class);
    viewSecondTitleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.third_title_container, "field 'thirdTitleContainer' and method 'onClick'");
    target.thirdTitleContainer = Utils.castView(view, com.eltarix.yfb.R.id.third_title_container, "field 'thirdTitleContainer'", RelativeLayout.class);
    viewThirdTitleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.fourth_title_container, "field 'fourthTitleContainer' and method 'onClick'");
    target.fourthTitleContainer = Utils.castView(view, com.eltarix.yfb.R.id.fourth_title_container, "field 'fourthTitleContainer'", RelativeLayout.class);
    viewFourthTitleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list is typed as ActivityExposure, so the view under this id must be that class or a
    // subclass.
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.search_list_recycler_view, "field 'searchRecyclerView'", ActivityExposure.class);
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.left_subsidy_countdown, "field 'left_subsidy_countdown' and method 'onClick'");
    target.left_subsidy_countdown = Utils.castView(view, com.eltarix.yfb.R.id.left_subsidy_countdown, "field 'left_subsidy_countdown'", LeftSubsidyCountDownView.class);
    viewLeftSubsidyCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.srl_search = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.srl_search, "field 'srl_search'", SmartRefreshLayout.class);
    target.searchNotNetwork = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.search_not_network, "field 'searchNotNetwork'", ConstraintLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, com.eltarix.module_publish.R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.exportLayout = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.export_layout, "field 'exportLayout'", LinearLayout.class);
    target.llExportLayout = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.ll_export_layout, "field 'llExportLayout'", LinearLayout.class);
    target.exportNumTv = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.export_num_tv, "field 'exportNumTv'", TextView.class);
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.iv_selected_current_page, "field 'ivSelectedCurrentPage' and method 'onClick'");
    target.ivSelectedCurrentPage = Utils.castView(view, com.eltarix.yfb.R.id.iv_selected_current_page, "field 'ivSelectedCurrentPage'", ImageView.class);
    viewIvSelectedCurrentPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.tv_select_all_page, "field 'tvSelectAllPage' and method 'onClick'");
    target.tvSelectAllPage = Utils.castView(view, com.eltarix.yfb.R.id.tv_select_all_page, "field 'tvSelectAllPage'", TextView.class);
    viewTvSelectAllPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, com.eltarix.yfb.R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.tv_export_cancel, "field 'tvExportCancel' and method 'onClick'");
    target.tvExportCancel = Utils.castView(view, com.eltarix.yfb.R.id.tv_export_cancel, "field 'tvExportCancel'", TextView.class);
    viewTvExportCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.tv_export, "field 'tvExport' and method 'onClick'");
    target.tvExport = Utils.castView(view, com.eltarix.yfb.R.id.tv_export, "field 'tvExport'", TextView.class);
    viewTvExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.eltarix.yfb.R.id.export_tv, "field 'exportTv' and method 'onClick'");
    target.exportTv = Utils.castView(view, com.eltarix.yfb.R.id.export_tv, "field 'exportTv'", TextView.class);
    viewExportTv = view;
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
    SearchListActivity target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree.
    target.ivBack = null;
    target.tvBack = null;
    target.tvTittle = null;
    target.ll_with_title = null;
    target.ll_not_title = null;
    target.tv_keyword = null;
    target.v_title_line = null;
    target.generalUserTv = null;
    target.commonTitleLayout = null;
    target.aiSearchEntry = null;
    target.firstTitleContainer = null;
    target.secondTitleContainer = null;
    target.thirdTitleContainer = null;
    target.fourthTitleContainer = null;
    target.searchRecyclerView = null;
    target.left_subsidy_countdown = null;
    target.srl_search = null;
    target.searchNotNetwork = null;
    target.ll_loading = null;
    target.magicIndicator = null;
    target.exportLayout = null;
    target.llExportLayout = null;
    target.exportNumTv = null;
    target.ivSelectedCurrentPage = null;
    target.tvSelectAllPage = null;
    target.tvSelectedNum = null;
    target.tvExportCancel = null;
    target.tvExport = null;
    target.exportTv = null;

    // Clearing the listeners breaks the path from each view back to the activity through the
    // anonymous listeners. The order of these pairs carries no meaning.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvKeyword.setOnClickListener(null);
    viewTvKeyword = null;
    viewGeneralUserTv.setOnClickListener(null);
    viewGeneralUserTv = null;
    viewFirstTitleContainer.setOnClickListener(null);
    viewFirstTitleContainer = null;
    viewSecondTitleContainer.setOnClickListener(null);
    viewSecondTitleContainer = null;
    viewThirdTitleContainer.setOnClickListener(null);
    viewThirdTitleContainer = null;
    viewFourthTitleContainer.setOnClickListener(null);
    viewFourthTitleContainer = null;
    viewLeftSubsidyCountdown.setOnClickListener(null);
    viewLeftSubsidyCountdown = null;
    viewIvSelectedCurrentPage.setOnClickListener(null);
    viewIvSelectedCurrentPage = null;
    viewTvSelectAllPage.setOnClickListener(null);
    viewTvSelectAllPage = null;
    viewTvExportCancel.setOnClickListener(null);
    viewTvExportCancel = null;
    viewTvExport.setOnClickListener(null);
    viewTvExport = null;
    viewExportTv.setOnClickListener(null);
    viewExportTv = null;
  }
}
