package com.ralsafen.module_me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsafen.module_me.databinding.ActivityAboutOursBindingImpl;
import com.ralsafen.module_me.databinding.ActivityAccountBindBindingImpl;
import com.ralsafen.module_me.databinding.ActivityImportantMsgDetailBindingImpl;
import com.ralsafen.module_me.databinding.ActivityImportantNotifyBindingImpl;
import com.ralsafen.module_me.databinding.ActivityInvoiceMergeBindingImpl;
import com.ralsafen.module_me.databinding.ActivityMemberAccountManageBindingImpl;
import com.ralsafen.module_me.databinding.ActivityMemberAccountManageNewBindingImpl;
import com.ralsafen.module_me.databinding.ActivityMemberCenterBindingImpl;
import com.ralsafen.module_me.databinding.ActivityMyAccountBindingImpl;
import com.ralsafen.module_me.databinding.ActivityMyCouponBindingImpl;
import com.ralsafen.module_me.databinding.ActivityPendingClueSubMemberBindingImpl;
import com.ralsafen.module_me.databinding.ActivitySetBindingImpl;
import com.ralsafen.module_me.databinding.ActivitySubMemberBrowsingHistoryBindingImpl;
import com.ralsafen.module_me.databinding.ActivitySystemMsgDetailBindingImpl;
import com.ralsafen.module_me.databinding.ActivitySystemNotifyBindingImpl;
import com.ralsafen.module_me.databinding.ActivityThreadAssignSubMemberHistoryBindingImpl;
import com.ralsafen.module_me.databinding.FragmentBusinessMemberBindingImpl;
import com.ralsafen.module_me.databinding.FragmentMeBindingImpl;
import com.ralsafen.module_me.databinding.FragmentPersonalMemberBindingImpl;
import com.ralsafen.module_me.databinding.LayoutCheckInBindingImpl;
import com.ralsafen.module_me.databinding.LayoutMemberInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and view tags to their generated binding classes. Layouts
 * owned by other modules are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key. That makes 0
   * mean "layout not owned by this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTOURS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTBIND = 2;

  private static final int LAYOUT_ACTIVITYIMPORTANTMSGDETAIL = 3;

  private static final int LAYOUT_ACTIVITYIMPORTANTNOTIFY = 4;

  private static final int LAYOUT_ACTIVITYINVOICEMERGE = 5;

  private static final int LAYOUT_ACTIVITYMEMBERACCOUNTMANAGE = 6;

  private static final int LAYOUT_ACTIVITYMEMBERACCOUNTMANAGENEW = 7;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 8;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 10;

  private static final int LAYOUT_ACTIVITYPENDINGCLUESUBMEMBER = 11;

  private static final int LAYOUT_ACTIVITYSET = 12;

  private static final int LAYOUT_ACTIVITYSUBMEMBERBROWSINGHISTORY = 13;

  private static final int LAYOUT_ACTIVITYSYSTEMMSGDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSYSTEMNOTIFY = 15;

  private static final int LAYOUT_ACTIVITYTHREADASSIGNSUBMEMBERHISTORY = 16;

  private static final int LAYOUT_FRAGMENTBUSINESSMEMBER = 17;

  private static final int LAYOUT_FRAGMENTME = 18;

  private static final int LAYOUT_FRAGMENTPERSONALMEMBER = 19;

  private static final int LAYOUT_LAYOUTCHECKIN = 20;

  private static final int LAYOUT_LAYOUTMEMBERINFO = 21;

  /**
   * Initial capacity 21 equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each R.layout id must pair with a distinct internal id that has its own case in
    // getDataBinder. An entry without a case falls through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_ours, LAYOUT_ACTIVITYABOUTOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_bind, LAYOUT_ACTIVITYACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_important_msg_detail, LAYOUT_ACTIVITYIMPORTANTMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_important_notify, LAYOUT_ACTIVITYIMPORTANTNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_merge, LAYOUT_ACTIVITYINVOICEMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_account_manage, LAYOUT_ACTIVITYMEMBERACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_account_manage_new, LAYOUT_ACTIVITYMEMBERACCOUNTMANAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_clue_sub_member, LAYOUT_ACTIVITYPENDINGCLUESUBMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_member_browsing_history, LAYOUT_ACTIVITYSUBMEMBERBROWSINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_msg_detail, LAYOUT_ACTIVITYSYSTEMMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_notify, LAYOUT_ACTIVITYSYSTEMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thread_assign_sub_member_history, LAYOUT_ACTIVITYTHREADASSIGNSUBMEMBERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_member, LAYOUT_FRAGMENTBUSINESSMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_member, LAYOUT_FRAGMENTPERSONALMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_check_in, LAYOUT_LAYOUTCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_info, LAYOUT_LAYOUTMEMBERINFO);
  }

  /**
   * Lists the mappers whose layouts can also be bound through this one. A new list and new mapper
   * instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eltarix.common_base.DataBinderMapperImpl());
    result.add(new com.eltarix.module_publish.DataBinderMapperImpl());
    result.add(new com.sytenia.business.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for layouts outside this module so another mapper can handle them. For an owned
   * layout the view's tag must be exactly "layout/<name>_0". A missing tag throws RuntimeException
   * and any other tag throws IllegalArgumentException, so an owned layout never yields null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids registered in the static block give a positive value. Unknown ids give 0 and skip
    // straight to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTOURS: {
          // equals is called on the string constant, so a tag that is not a String just fails the
          // match instead of throwing.
          if ("layout/activity_about_ours_0".equals(tag)) {
            return new ActivityAboutOursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_ours is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTBIND: {
          if ("layout/activity_account_bind_0".equals(tag)) {
            return new ActivityAccountBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTANTMSGDETAIL: {
          if ("layout/activity_important_msg_detail_0".equals(tag)) {
            return new ActivityImportantMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTANTNOTIFY: {
          if ("layout/activity_important_notify_0".equals(tag)) {
            return new ActivityImportantNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEMERGE: {
          if ("layout/activity_invoice_merge_0".equals(tag)) {
            return new ActivityInvoiceMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERACCOUNTMANAGE: {
          if ("layout/activity_member_account_manage_0".equals(tag)) {
            return new ActivityMemberAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERACCOUNTMANAGENEW: {
          if ("layout/activity_member_account_manage_new_0".equals(tag)) {
            return new ActivityMemberAccountManageNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_account_manage_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOUPON: {
          if ("layout/activity_my_coupon_0".equals(tag)) {
            return new ActivityMyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDINGCLUESUBMEMBER: {
          if ("layout/activity_pending_clue_sub_member_0".equals(tag)) {
            return new ActivityPendingClueSubMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_clue_sub_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMEMBERBROWSINGHISTORY: {
          if ("layout/activity_sub_member_browsing_history_0".equals(tag)) {
            return new ActivitySubMemberBrowsingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_member_browsing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMSGDETAIL: {
          if ("layout/activity_system_msg_detail_0".equals(tag)) {
            return new ActivitySystemMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMNOTIFY: {
          if ("layout/activity_system_notify_0".equals(tag)) {
            return new ActivitySystemNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREADASSIGNSUBMEMBERHISTORY: {
          if ("layout/activity_thread_assign_sub_member_history_0".equals(tag)) {
            return new ActivityThreadAssignSubMemberHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thread_assign_sub_member_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSMEMBER: {
          if ("layout/fragment_business_member_0".equals(tag)) {
            return new FragmentBusinessMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALMEMBER: {
          if ("layout/fragment_personal_member_0".equals(tag)) {
            return new FragmentPersonalMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_member is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHECKIN: {
          if ("layout/layout_check_in_0".equals(tag)) {
            return new LayoutCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEMBERINFO: {
          if ("layout/layout_member_info_0".equals(tag)) {
            return new LayoutMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * This is the multi-root variant. A null or empty array gives null. For an owned layout the
   * first view must carry a tag, but no layout here is built from several roots, so the result is
   * null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * This is the reverse of the tag strings tested in getDataBinder. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id that is not registered in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keys and names must stay in step with the constants in BR, for example 1 with "model".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Because the map lives in a nested class, it is built only when getLayoutId first touches it.
   * Keys must match the tags tested in getDataBinder, so "layout/fragment_me_0" maps back to
   * R.layout.fragment_me.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_about_ours_0", R.layout.activity_about_ours);
      sKeys.put("layout/activity_account_bind_0", R.layout.activity_account_bind);
      sKeys.put("layout/activity_important_msg_detail_0", R.layout.activity_important_msg_detail);
      sKeys.put("layout/activity_important_notify_0", R.layout.activity_important_notify);
      sKeys.put("layout/activity_invoice_merge_0", R.layout.activity_invoice_merge);
      sKeys.put("layout/activity_member_account_manage_0", R.layout.activity_member_account_manage);
      sKeys.put("layout/activity_member_account_manage_new_0", R.layout.activity_member_account_manage_new);
      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
      sKeys.put("layout/activity_my_account_0", R.layout.activity_my_account);
      sKeys.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      sKeys.put("layout/activity_pending_clue_sub_member_0", R.layout.activity_pending_clue_sub_member);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_sub_member_browsing_history_0", R.layout.activity_sub_member_browsing_history);
      sKeys.put("layout/activity_system_msg_detail_0", R.layout.activity_system_msg_detail);
      sKeys.put("layout/activity_system_notify_0", R.layout.activity_system_notify);
      sKeys.put("layout/activity_thread_assign_sub_member_history_0", R.layout.activity_thread_assign_sub_member_history);
      sKeys.put("layout/fragment_business_member_0", R.layout.fragment_business_member);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_personal_member_0", R.layout.fragment_personal_member);
      sKeys.put("layout/layout_check_in_0", R.layout.layout_check_in);
      sKeys.put("layout/layout_member_info_0", R.layout.layout_member_info);
    }
  }
}
