package com.eltarix.yfb.ui.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.eltarix.yfb.R;

/**
 * Holds the bound activity and every view given a click listener, so that unbind can detach the
 * listeners and release the activity.
 */
public final class SubscriptionCenterActivity_ViewBinding implements Unbinder {
  private SubscriptionCenterActivity target;

  private View view7f090c3f;

  private View view7f090aca;

  private View view7f09006a;

  private View view7f090ac7;

  private View view7f090a3c;

  private View view7f09095f;

  private View view7f090ac3;

  /**
   * With no explicit root, views are looked up under the window's decor view, so this must run
   * after the content view is set.
   */
  @UiThread
  public SubscriptionCenterActivity_ViewBinding(SubscriptionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionCenterActivity_ViewBinding(final SubscriptionCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the view; optional lookups further down leave the
    // field null instead.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f090c3f = view;
    // Debounced, so a second tap before the first click is handled is dropped. Every button goes
    // to target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is taken from com.vector.update_app's R class, not the app's own R.
    target.tvTittle = Utils.findOptionalViewAsType(source, com.vector.update_app.R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // Plain findViewById with no type check; the field is null when the layout has no such view.
    target.vTitleLine = source.findViewById(R.id.v_title_line);
    target.productPromptTv = Utils.findOptionalViewAsType(source, R.id.product_prompt_tv, "field 'productPromptTv'", TextView.class);
    target.subscribeLengthTv = Utils.findOptionalViewAsType(source, R.id.subscribe_length_tv, "field 'subscribeLengthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_submit_tv, "method 'onClick'");
    target.addRecommendedWordTv = Utils.castView(view, R.id.subscribe_submit_tv, "field 'addRecommendedWordTv'", ImageView.class);
    view7f090aca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_more_tv, "method 'onClick'");
    target.addMoreTv = Utils.castView(view, R.id.add_more_tv, "field 'addMoreTv'", BLTextView.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_open_tv, "method 'onClick'");
    target.subscribeOpenTv = Utils.castView(view, R.id.subscribe_open_tv, "field 'subscribeOpenTv'", BLTextView.class);
    view7f090ac7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repeatTipTv = Utils.findOptionalViewAsType(source, R.id.tv_repeat_tip, "field 'repeatTipTv'", TextView.class);
    // These three views get a listener but no field on the activity; they are kept here only so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.tv_learn_more, "method 'onClick'");
    view7f090a3c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_sure, "method 'onClick'");
    view7f09095f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know_more, "method 'onClick'");
    view7f090ac3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May run only once: a second call throws because target is already null. Fields are cleared
   * first, then listeners, so no view keeps a reference to the activity.
   */
  @Override
  public void unbind() {
    SubscriptionCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTittle = null;
    target.vTitleLine = null;
    target.productPromptTv = null;
    target.subscribeLengthTv = null;
    target.addRecommendedWordTv = null;
    target.addMoreTv = null;
    target.subscribeOpenTv = null;
    target.repeatTipTv = null;

    view7f090c3f.setOnClickListener(null);
    view7f090c3f = null;
    view7f090aca.setOnClickListener(null);
    view7f090aca = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f090ac7.setOnClickListener(null);
    view7f090ac7 = null;
    view7f090a3c.setOnClickListener(null);
    view7f090a3c = null;
    view7f09095f.setOnClickListener(null);
    view7f09095f = null;
    view7f090ac3.setOnClickListener(null);
    view7f090ac3 = null;
  }
}
