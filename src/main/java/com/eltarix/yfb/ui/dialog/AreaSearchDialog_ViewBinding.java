package com.eltarix.yfb.ui.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltarix.yfb.R;

/**
 * Binds the dialog's views and forwards the check-change callbacks of its 32 area buttons to the
 * dialog. Keeps each button so unbind() can detach its listener; target is non-null only while
 * bound.
 */
public class AreaSearchDialog_ViewBinding implements Unbinder {
  private AreaSearchDialog target;

  /**
   * The button fields exist only so unbind() can reach the views again. Each one is assigned once
   * in the constructor and set to null in unbind().
   */
  private View quanguoRbtn;

  private View beijingRbtn;

  private View tianjinRbtn;

  private View hebeiRbtn;

  private View shanxiRbtn;

  private View neimengguRbtn;

  private View niaolingRbtn;

  private View jilinRbtn;

  private View heilongjiangRbtn;

  private View shanghaiRbtn;

  private View jiangsuRbtn;

  private View zhejiangRbtn;

  private View anhuiRbtn;

  private View fujianRbtn;

  private View jiangxiRbtn;

  private View shandongRbtn;

  private View henanRbtn;

  private View hubeiRbtn;

  private View hunanRbtn;

  private View guangdongRbtn;

  private View guangxiRbtn;

  private View hainanRbtn;

  private View chongqinRbtn;

  private View sichuanRbtn;

  private View guizhouRbtn;

  private View yunnanRbtn;

  private View xizangRbtn;

  /**
   * Distinct from shanxiRbtn: the two are bound to different ids (shan_xi_rbtn and shanxi_rbtn).
   * Keep both fields and both bindings when renaming.
   */
  private View shanXiRbtn;

  private View gansuRbtn;

  private View qinghaiRbtn;

  private View ningxiaRbtn;

  private View xinjiangRbtn;

  /**
   * Searches the dialog's whole window decor view. getWindow() must be non-null here, and the
   * layout must already be set or the required lookups fail.
   */
  @UiThread
  public AreaSearchDialog_ViewBinding(AreaSearchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife throws IllegalStateException naming the field or method
   * from the description string if an id is absent from source. A view of the wrong type makes the
   * cast throw, so binding stops at the first bad view.
   */
  @UiThread
  public AreaSearchDialog_ViewBinding(final AreaSearchDialog target, View source) {
    // Stored before any lookup so unbind() can later tell bound from cleared.
    this.target = target;

    // These three are written straight into the dialog's fields. The dialog must not read them
    // before this constructor returns.
    target.cityListView = Utils.findRequiredViewAsType(source, R.id.city_list_view, "field 'cityListView'", ListView.class);
    target.resetTv = Utils.findRequiredViewAsType(source, R.id.reset_tv, "field 'resetTv'", TextView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
    // Reused for every button. Each value is copied into its own field before the next lookup
    // overwrites it.
    View view;
    // All 32 buttons share one handler, so target.onCheckedChanged must tell them apart by
    // buttonView's id. The handler runs for both checking and unchecking, with isChecked false on
    // uncheck, so one tap in a group can produce two calls.
    view = Utils.findRequiredView(source, R.id.quanguo_rbtn, "method 'onCheckedChanged'");
    quanguoRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The anonymous listener holds the final target, so the button keeps the dialog reachable
        // until unbind() removes the listener.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.beijing_rbtn, "method 'onCheckedChanged'");
    beijingRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tianjin_rbtn, "method 'onCheckedChanged'");
    tianjinRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hebei_rbtn, "method 'onCheckedChanged'");
    hebeiRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanxi_rbtn, "method 'onCheckedChanged'");
    shanxiRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.neimenggu_rbtn, "method 'onCheckedChanged'");
    neimengguRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.niaoling_rbtn, "method 'onCheckedChanged'");
    niaolingRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jilin_rbtn, "method 'onCheckedChanged'");
    jilinRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.heilongjiang_rbtn, "method 'onCheckedChanged'");
    heilongjiangRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanghai_rbtn, "method 'onCheckedChanged'");
    shanghaiRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiangsu_rbtn, "method 'onCheckedChanged'");
    jiangsuRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhejiang_rbtn, "method 'onCheckedChanged'");
    zhejiangRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anhui_rbtn, "method 'onCheckedChanged'");
    anhuiRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fujian_rbtn, "method 'onCheckedChanged'");
    fujianRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiangxi_rbtn, "method 'onCheckedChanged'");
    jiangxiRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shandong_rbtn, "method 'onCheckedChanged'");
    shandongRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.henan_rbtn, "method 'onCheckedChanged'");
    henanRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hubei_rbtn, "method 'onCheckedChanged'");
    hubeiRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hunan_rbtn, "method 'onCheckedChanged'");
    hunanRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guangdong_rbtn, "method 'onCheckedChanged'");
    guangdongRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guangxi_rbtn, "method 'onCheckedChanged'");
    guangxiRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hainan_rbtn, "method 'onCheckedChanged'");
    hainanRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongqin_rbtn, "method 'onCheckedChanged'");
    chongqinRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sichuan_rbtn, "method 'onCheckedChanged'");
    sichuanRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guizhou_rbtn, "method 'onCheckedChanged'");
    guizhouRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yunnan_rbtn, "method 'onCheckedChanged'");
    yunnanRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xizang_rbtn, "method 'onCheckedChanged'");
    xizangRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shan_xi_rbtn, "method 'onCheckedChanged'");
    shanXiRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gansu_rbtn, "method 'onCheckedChanged'");
    gansuRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qinghai_rbtn, "method 'onCheckedChanged'");
    qinghaiRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ningxia_rbtn, "method 'onCheckedChanged'");
    ningxiaRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // Last binding. A new area button needs a field, a block here and a matching pair of lines in
    // unbind(). Otherwise its listener is never detached.
    view = Utils.findRequiredView(source, R.id.xinjiang_rbtn, "method 'onCheckedChanged'");
    xinjiangRbtn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    AreaSearchDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that a repeat call is detected even if a later line throws.
    this.target = null;

    // Only the dialog's references are dropped. The views themselves are not changed.
    target.cityListView = null;
    target.resetTv = null;
    target.submitTv = null;
    ((CompoundButton) quanguoRbtn).setOnCheckedChangeListener(null);
    // Each listener is removed before its field is cleared. After that, the field no longer gives
    // a way to reach the button.
    quanguoRbtn = null;
    ((CompoundButton) beijingRbtn).setOnCheckedChangeListener(null);
    beijingRbtn = null;
    ((CompoundButton) tianjinRbtn).setOnCheckedChangeListener(null);
    tianjinRbtn = null;
    ((CompoundButton) hebeiRbtn).setOnCheckedChangeListener(null);
    hebeiRbtn = null;
    ((CompoundButton) shanxiRbtn).setOnCheckedChangeListener(null);
    shanxiRbtn = null;
    ((CompoundButton) neimengguRbtn).setOnCheckedChangeListener(null);
    neimengguRbtn = null;
    ((CompoundButton) niaolingRbtn).setOnCheckedChangeListener(null);
    niaolingRbtn = null;
    ((CompoundButton) jilinRbtn).setOnCheckedChangeListener(null);
    jilinRbtn = null;
    ((CompoundButton) heilongjiangRbtn).setOnCheckedChangeListener(null);
    heilongjiangRbtn = null;
    ((CompoundButton) shanghaiRbtn).setOnCheckedChangeListener(null);
    shanghaiRbtn = null;
    ((CompoundButton) jiangsuRbtn).setOnCheckedChangeListener(null);
    jiangsuRbtn = null;
    ((CompoundButton) zhejiangRbtn).setOnCheckedChangeListener(null);
    zhejiangRbtn = null;
    ((CompoundButton) anhuiRbtn).setOnCheckedChangeListener(null);
    anhuiRbtn = null;
    ((CompoundButton) fujianRbtn).setOnCheckedChangeListener(null);
    fujianRbtn = null;
    ((CompoundButton) jiangxiRbtn).setOnCheckedChangeListener(null);
    jiangxiRbtn = null;
    ((CompoundButton) shandongRbtn).setOnCheckedChangeListener(null);
    shandongRbtn = null;
    ((CompoundButton) henanRbtn).setOnCheckedChangeListener(null);
    henanRbtn = null;
    ((CompoundButton) hubeiRbtn).setOnCheckedChangeListener(null);
    hubeiRbtn = null;
    ((CompoundButton) hunanRbtn).setOnCheckedChangeListener(null);
    hunanRbtn = null;
    ((CompoundButton) guangdongRbtn).setOnCheckedChangeListener(null);
    guangdongRbtn = null;
    ((CompoundButton) guangxiRbtn).setOnCheckedChangeListener(null);
    guangxiRbtn = null;
    ((CompoundButton) hainanRbtn).setOnCheckedChangeListener(null);
    hainanRbtn = null;
    ((CompoundButton) chongqinRbtn).setOnCheckedChangeListener(null);
    chongqinRbtn = null;
    ((CompoundButton) sichuanRbtn).setOnCheckedChangeListener(null);
    sichuanRbtn = null;
    ((CompoundButton) guizhouRbtn).setOnCheckedChangeListener(null);
    guizhouRbtn = null;
    ((CompoundButton) yunnanRbtn).setOnCheckedChangeListener(null);
    yunnanRbtn = null;
    ((CompoundButton) xizangRbtn).setOnCheckedChangeListener(null);
    xizangRbtn = null;
    ((CompoundButton) shanXiRbtn).setOnCheckedChangeListener(null);
    shanXiRbtn = null;
    ((CompoundButton) gansuRbtn).setOnCheckedChangeListener(null);
    gansuRbtn = null;
    ((CompoundButton) qinghaiRbtn).setOnCheckedChangeListener(null);
    qinghaiRbtn = null;
    ((CompoundButton) ningxiaRbtn).setOnCheckedChangeListener(null);
    ningxiaRbtn = null;
    ((CompoundButton) xinjiangRbtn).setOnCheckedChangeListener(null);
    // All 32 buttons are detached. A button added to the constructor but not here keeps calling
    // into the dialog.
    xinjiangRbtn = null;
  }
}
