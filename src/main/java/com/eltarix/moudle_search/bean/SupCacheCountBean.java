package com.eltarix.moudle_search.bean;

import com.eltarix.yfb.bean.BaseBean;

/**
 * Holds a cache count; it stays 0 until a value is assigned.
 */
public class SupCacheCountBean extends BaseBean {

  public int cacheCount;

}
