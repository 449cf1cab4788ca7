package com.eltarix.moudle_search.ui.activity.supplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Second callback passed to supplierCallPhone; hides the fragment's loading indicator.
 */
class SupplierListFragmentHideLoadingCallback implements Function0<Unit> {
  SupplierListFragmentHideLoadingCallback(SupplierListFragment fragment) {
    this.fragment = fragment;
  }

  final SupplierListFragment fragment;

  @Override
  public Unit invoke() {
    this.fragment.hideLoadingV();
    return null;
  }
}
