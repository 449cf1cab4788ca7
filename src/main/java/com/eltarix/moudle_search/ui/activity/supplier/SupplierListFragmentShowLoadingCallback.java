package com.eltarix.moudle_search.ui.activity.supplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * First callback passed to supplierCallPhone; shows the fragment's loading indicator.
 */
class SupplierListFragmentShowLoadingCallback implements Function0<Unit> {
  SupplierListFragmentShowLoadingCallback(SupplierListFragment fragment) {
    this.fragment = fragment;
  }

  final SupplierListFragment fragment;

  @Override
  public Unit invoke() {
    this.fragment.showLoadingV();
    return null;
  }
}
