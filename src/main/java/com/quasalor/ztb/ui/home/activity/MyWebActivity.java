/*
 * Web page screen that loads the URL from the "item" extra, sets the back icon, and finishes
 * itself whenever back is pressed, reporting the press handled.
 */
package com.quasalor.ztb.ui.home.activity;

import com.quasalor.ztb.R;
import com.lorrovik.alib.ui.web.WebPageActivity;

public class MyWebActivity extends WebPageActivity {
    @Override
    protected void onWebViewCreated() {
        title.setBack(R.mipmap.nav_icon_back);
        String url = getIntent().getStringExtra("item");
        setLoadUrl(url);
    }

    @Override
    protected boolean onBackDown() {
        finish();
        return true;
    }
}
