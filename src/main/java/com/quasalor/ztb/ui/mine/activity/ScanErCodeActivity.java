/*
 * Scans a code and returns the scanned text to the caller under the extra "key" with result code
 * 9. A failed scan returns -1, which is the value of Activity.RESULT_OK, without data. Both paths
 * finish the screen.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrovik.capture.ScanActivity;

public class ScanErCodeActivity extends ScanActivity {

    @Override
    protected boolean initView() {
        return false;
    }

    @Override
    protected void onScanSuccess(String string, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtra("key", string);
        setResult(9, intent);
        finish();
    }

    @Override
    protected void onScanFailed() {
        setResult(-1);
        finish();
    }
}
