package com.eltarix.moudle_search;

/**
 * Binding variable ids; DataBinderMapperImpl.InnerBrLookup maps these same numbers back to names.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
