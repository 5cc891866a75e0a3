// Stand-in for the vivo channel SDK's page host: creates the BasePage class named by the intent's
// "page" extra, with the intent's extras as its params, and hands it the activity's events.
package com.vivo.unionsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PageHostActivity extends Activity {
    public static final String EXTRA_PAGE = "page";
    private BasePage page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, Object> params = new HashMap<String, Object>();
        Bundle extras = getIntent().getExtras();
        for (String key : extras.keySet()) {
            params.put(key, extras.get(key));
        }
        try {
            page = (BasePage) Class.forName(extras.getString(EXTRA_PAGE)).getConstructor(Activity.class, Map.class)
                    .newInstance(this, params);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        page.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page.onShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        page.onHide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        page.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!page.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
