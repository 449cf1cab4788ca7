package com.eltarix.yfb.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltarix.yfb.R;

/**
 * Binds the four views and sends both clicks to onClick. unbind undoes this.
 */
public class ProvinceSearchActivity_ViewBinding implements Unbinder {
  private ProvinceSearchActivity target;

  private View tvBackView;

  private View submitView;

  @UiThread
  public ProvinceSearchActivity_ViewBinding(ProvinceSearchActivity target) {
    // Binds against the activity's decor view, so every id must be in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceSearchActivity_ViewBinding(final ProvinceSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Debouncing drops rapid repeat clicks, so a double tap cannot finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from another module's R class and must exist in the inflated layout.
    target.tvTittle = Utils.findRequiredViewAsType(source, com.vector.update_app.R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.province_search_view, "field 'mListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_province_select_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.save_province_select_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceSearchActivity target = this.target;
    // A second unbind throws, so call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTittle = null;
    target.mListView = null;
    target.submitTv = null;

    // Clearing the listeners stops the views from holding the activity after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
