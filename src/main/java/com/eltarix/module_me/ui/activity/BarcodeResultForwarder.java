package com.eltarix.module_me.ui.activity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

/**
 * Barcode callback that hands each scan result to the QrScanActivity it was built with.
 */
public final class BarcodeResultForwarder implements BarcodeCallback {
    public final QrScanActivity scanActivity;

    public BarcodeResultForwarder(QrScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {
        QrScanActivity.onBarcodeResult(scanActivity, result);
    }
}
