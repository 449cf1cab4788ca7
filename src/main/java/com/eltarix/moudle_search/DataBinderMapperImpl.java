package com.eltarix.moudle_search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_search.databinding.ActivityDiscoverCustomerBindingImpl;
import com.eltarix.moudle_search.databinding.ActivityMySupplierBindingImpl;
import com.eltarix.moudle_search.databinding.ActivityMyWebsiteBindingImpl;
import com.eltarix.moudle_search.databinding.ActivityNewMsgDetailBindingImpl;
import com.eltarix.moudle_search.databinding.ActivityPurchaseButtJointSuccessBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySearchBusinessListBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySearchProductBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySearchPurchasePurposeBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySearchTenderBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySupInfoAttributeProductBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySupInfoPerfectionProductBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySupPerfectInfoBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySupProductDetailBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySupplierListBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySupplierSearchBindingImpl;
import com.eltarix.moudle_search.databinding.ActivitySupplierWebsiteBindingImpl;
import com.eltarix.moudle_search.databinding.ActivityWebSiteBindingImpl;
import com.eltarix.moudle_search.databinding.FragmentNearByBindingImpl;
import com.eltarix.moudle_search.databinding.FragmentNewMsgBindingImpl;
import com.eltarix.moudle_search.databinding.FragmentNewsListBindingImpl;
import com.eltarix.moudle_search.databinding.FragmentRecommedBindingImpl;
import com.eltarix.moudle_search.databinding.FragmentSupInfoPerfectionOneBindingImpl;
import com.eltarix.moudle_search.databinding.FragmentSupInfoPerfectionTwoBindingImpl;
import com.eltarix.moudle_search.databinding.FragmentSupProductBindingImpl;
import com.eltarix.moudle_search.databinding.SubHistoryCompetitivenessBindingImpl;
import com.eltarix.moudle_search.databinding.SubLastCompetitivenessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to binding classes. It checks each inflated root view's tag
 * before building a binding, and defers to the mappers from collectDependencies for layouts it
 * does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids only need to be unique and greater than zero, because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for a layout it does not hold.
   */
  private static final int LAYOUT_ACTIVITYDISCOVERCUSTOMER = 1;

  private static final int LAYOUT_ACTIVITYMYSUPPLIER = 3;

  private static final int LAYOUT_ACTIVITYMYWEBSITE = 4;

  private static final int LAYOUT_ACTIVITYNEWMSGDETAIL = 5;

  private static final int LAYOUT_ACTIVITYPURCHASEBUTTJOINTSUCCESS = 6;

  private static final int LAYOUT_ACTIVITYSEARCHBUSINESSLIST = 7;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCT = 8;

  private static final int LAYOUT_ACTIVITYSEARCHPURCHASEPURPOSE = 9;

  private static final int LAYOUT_ACTIVITYSEARCHTENDER = 10;

  private static final int LAYOUT_ACTIVITYSUPINFOATTRIBUTEPRODUCT = 11;

  private static final int LAYOUT_ACTIVITYSUPINFOPERFECTIONPRODUCT = 12;

  private static final int LAYOUT_ACTIVITYSUPPERFECTINFO = 13;

  private static final int LAYOUT_ACTIVITYSUPPLIERLIST = 15;

  private static final int LAYOUT_ACTIVITYSUPPLIERSEARCH = 16;

  private static final int LAYOUT_ACTIVITYSUPPLIERWEBSITE = 17;

  /**
   * Numbered 14, out of declaration order; 15 to 17 follow it, so any new constant must avoid
   * every value in use (2 and 21 are free, the rest up to 28 are taken).
   */
  private static final int LAYOUT_ACTIVITYSUPPRODUCTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYWEBSITE = 18;

  private static final int LAYOUT_FRAGMENTNEARBY = 19;

  private static final int LAYOUT_FRAGMENTNEWMSG = 20;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 22;

  private static final int LAYOUT_FRAGMENTRECOMMED = 23;

  private static final int LAYOUT_FRAGMENTSUPINFOPERFECTIONONE = 24;

  private static final int LAYOUT_FRAGMENTSUPINFOPERFECTIONTWO = 25;

  private static final int LAYOUT_FRAGMENTSUPPRODUCT = 26;

  private static final int LAYOUT_SUBHISTORYCOMPETITIVENESS = 27;

  private static final int LAYOUT_SUBLASTCOMPETITIVENESS = 28;

  /**
   * Resource id to local id. The capacity of 26 matches the number of puts below; adding a layout
   * without a put here makes getDataBinder return null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put ties a resource to a local id, and that id must have a matching case in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discover_customer, LAYOUT_ACTIVITYDISCOVERCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_supplier, LAYOUT_ACTIVITYMYSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_website, LAYOUT_ACTIVITYMYWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_msg_detail, LAYOUT_ACTIVITYNEWMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_butt_joint_success, LAYOUT_ACTIVITYPURCHASEBUTTJOINTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_business_list, LAYOUT_ACTIVITYSEARCHBUSINESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_product, LAYOUT_ACTIVITYSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_purchase_purpose, LAYOUT_ACTIVITYSEARCHPURCHASEPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_tender, LAYOUT_ACTIVITYSEARCHTENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sup_info_attribute_product, LAYOUT_ACTIVITYSUPINFOATTRIBUTEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sup_info_perfection_product, LAYOUT_ACTIVITYSUPINFOPERFECTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sup_perfect_info, LAYOUT_ACTIVITYSUPPERFECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sup_product_detail, LAYOUT_ACTIVITYSUPPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_list, LAYOUT_ACTIVITYSUPPLIERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_search, LAYOUT_ACTIVITYSUPPLIERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_website, LAYOUT_ACTIVITYSUPPLIERWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_site, LAYOUT_ACTIVITYWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_by, LAYOUT_FRAGMENTNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_msg, LAYOUT_FRAGMENTNEWMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommed, LAYOUT_FRAGMENTRECOMMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sup_info_perfection_one, LAYOUT_FRAGMENTSUPINFOPERFECTIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sup_info_perfection_two, LAYOUT_FRAGMENTSUPINFOPERFECTIONTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sup_product, LAYOUT_FRAGMENTSUPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_history_competitiveness, LAYOUT_SUBHISTORYCOMPETITIVENESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_last_competitiveness, LAYOUT_SUBLASTCOMPETITIVENESS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the three mappers added below. These handle layouts and variable ids that belong
    // to other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eltarix.common_base.DataBinderMapperImpl());
    result.add(new com.sytenia.business.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for any id outside 0 and 1, as SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for a single-root layout of this module. Returns null for a layout not
   * listed here, so the caller can try the dependent mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown resource id, which skips the switch and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to be ours, so foreign layouts never
      // fail on a missing tag.
      final Object tag = view.getTag();
      // A layout of this module inflated without its tag cannot be matched to a binding class, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDISCOVERCUSTOMER: {
          // Only the "_0" tag variant is accepted. Any other tag on this layout reaches the throw
          // below.
          if ("layout/activity_discover_customer_0".equals(tag)) {
            return new ActivityDiscoverCustomerBindingImpl(component, view);
          }
          // A wrong tag fails loudly here rather than returning null. A null would look like a
          // foreign layout and send the lookup to the dependent mappers.
          throw new IllegalArgumentException("The tag for activity_discover_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSUPPLIER: {
          if ("layout/activity_my_supplier_0".equals(tag)) {
            return new ActivityMySupplierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_supplier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWEBSITE: {
          if ("layout/activity_my_website_0".equals(tag)) {
            return new ActivityMyWebsiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_website is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMSGDETAIL: {
          if ("layout/activity_new_msg_detail_0".equals(tag)) {
            return new ActivityNewMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEBUTTJOINTSUCCESS: {
          if ("layout/activity_purchase_butt_joint_success_0".equals(tag)) {
            return new ActivityPurchaseButtJointSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_butt_joint_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBUSINESSLIST: {
          if ("layout/activity_search_business_list_0".equals(tag)) {
            return new ActivitySearchBusinessListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_business_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPRODUCT: {
          if ("layout/activity_search_product_0".equals(tag)) {
            return new ActivitySearchProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPURCHASEPURPOSE: {
          if ("layout/activity_search_purchase_purpose_0".equals(tag)) {
            return new ActivitySearchPurchasePurposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_purchase_purpose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTENDER: {
          if ("layout/activity_search_tender_0".equals(tag)) {
            return new ActivitySearchTenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_tender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPINFOATTRIBUTEPRODUCT: {
          if ("layout/activity_sup_info_attribute_product_0".equals(tag)) {
            return new ActivitySupInfoAttributeProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sup_info_attribute_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPINFOPERFECTIONPRODUCT: {
          if ("layout/activity_sup_info_perfection_product_0".equals(tag)) {
            return new ActivitySupInfoPerfectionProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sup_info_perfection_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPERFECTINFO: {
          if ("layout/activity_sup_perfect_info_0".equals(tag)) {
            return new ActivitySupPerfectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sup_perfect_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPRODUCTDETAIL: {
          if ("layout/activity_sup_product_detail_0".equals(tag)) {
            return new ActivitySupProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sup_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIERLIST: {
          if ("layout/activity_supplier_list_0".equals(tag)) {
            return new ActivitySupplierListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplier_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIERSEARCH: {
          if ("layout/activity_supplier_search_0".equals(tag)) {
            return new ActivitySupplierSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplier_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIERWEBSITE: {
          if ("layout/activity_supplier_website_0".equals(tag)) {
            return new ActivitySupplierWebsiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplier_website is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSITE: {
          if ("layout/activity_web_site_0".equals(tag)) {
            return new ActivityWebSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_site is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBY: {
          if ("layout/fragment_near_by_0".equals(tag)) {
            return new FragmentNearByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_by is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMSG: {
          if ("layout/fragment_new_msg_0".equals(tag)) {
            return new FragmentNewMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSLIST: {
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new FragmentNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMED: {
          if ("layout/fragment_recommed_0".equals(tag)) {
            return new FragmentRecommedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPINFOPERFECTIONONE: {
          if ("layout/fragment_sup_info_perfection_one_0".equals(tag)) {
            return new FragmentSupInfoPerfectionOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sup_info_perfection_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPINFOPERFECTIONTWO: {
          if ("layout/fragment_sup_info_perfection_two_0".equals(tag)) {
            return new FragmentSupInfoPerfectionTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sup_info_perfection_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPRODUCT: {
          if ("layout/fragment_sup_product_0".equals(tag)) {
            return new FragmentSupProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sup_product is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBHISTORYCOMPETITIVENESS: {
          if ("layout/sub_history_competitiveness_0".equals(tag)) {
            return new SubHistoryCompetitivenessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_history_competitiveness is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBLASTCOMPETITIVENESS: {
          if ("layout/sub_last_competitiveness_0".equals(tag)) {
            return new SubLastCompetitivenessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_last_competitiveness is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts of other modules.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its resource id. InnerLayoutIdLookup keeps these
   * pairs in step with the strings in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "not found", both for a null tag and for an unknown tag below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes with a null check, because HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose root holds several views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reached only when the array is non-empty, so views[0] exists.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout with a tag this still ends in return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Nested holder class. Java loads it, and fills sKeys, only on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys and names must match the BR constants, e.g. BR.model == 1 gives "model".
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Nested holder class, filled on the first getLayoutId call with a non-null tag. The capacity of
   * 26 matches the puts below.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key must equal the tag string tested in the matching getDataBinder case, or
      // getLayoutId returns 0 for that layout.
      sKeys.put("layout/activity_discover_customer_0", R.layout.activity_discover_customer);
      sKeys.put("layout/activity_my_supplier_0", R.layout.activity_my_supplier);
      sKeys.put("layout/activity_my_website_0", R.layout.activity_my_website);
      sKeys.put("layout/activity_new_msg_detail_0", R.layout.activity_new_msg_detail);
      sKeys.put("layout/activity_purchase_butt_joint_success_0", R.layout.activity_purchase_butt_joint_success);
      sKeys.put("layout/activity_search_business_list_0", R.layout.activity_search_business_list);
      sKeys.put("layout/activity_search_product_0", R.layout.activity_search_product);
      sKeys.put("layout/activity_search_purchase_purpose_0", R.layout.activity_search_purchase_purpose);
      sKeys.put("layout/activity_search_tender_0", R.layout.activity_search_tender);
      sKeys.put("layout/activity_sup_info_attribute_product_0", R.layout.activity_sup_info_attribute_product);
      sKeys.put("layout/activity_sup_info_perfection_product_0", R.layout.activity_sup_info_perfection_product);
      sKeys.put("layout/activity_sup_perfect_info_0", R.layout.activity_sup_perfect_info);
      sKeys.put("layout/activity_sup_product_detail_0", R.layout.activity_sup_product_detail);
      sKeys.put("layout/activity_supplier_list_0", R.layout.activity_supplier_list);
      sKeys.put("layout/activity_supplier_search_0", R.layout.activity_supplier_search);
      sKeys.put("layout/activity_supplier_website_0", R.layout.activity_supplier_website);
      sKeys.put("layout/activity_web_site_0", R.layout.activity_web_site);
      sKeys.put("layout/fragment_near_by_0", R.layout.fragment_near_by);
      sKeys.put("layout/fragment_new_msg_0", R.layout.fragment_new_msg);
      sKeys.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
      sKeys.put("layout/fragment_recommed_0", R.layout.fragment_recommed);
      sKeys.put("layout/fragment_sup_info_perfection_one_0", R.layout.fragment_sup_info_perfection_one);
      sKeys.put("layout/fragment_sup_info_perfection_two_0", R.layout.fragment_sup_info_perfection_two);
      sKeys.put("layout/fragment_sup_product_0", R.layout.fragment_sup_product);
      sKeys.put("layout/sub_history_competitiveness_0", R.layout.sub_history_competitiveness);
      sKeys.put("layout/sub_last_competitiveness_0", R.layout.sub_last_competitiveness);
    }
  }
}
