// Stand-in for the vivo channel SDK's page base: a page lives in PageHostActivity, which calls its
// hooks; the page sets its content and finds its views by resource name.
package com.vivo.unionsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vivo.unionsdk.ResourceUtil;

import java.util.Map;

public abstract class BasePage {
    public Activity activity;
    public String appId;
    public Map params;

    public BasePage(Activity activity, Map params) {
        this.activity = activity;
        this.params = params;
        this.appId = (String) params.get("appId");
        ResourceUtil.init(activity);
    }

    protected abstract int getLayoutId();

    protected void setContentLayout(String name) {
        activity.setContentView(ResourceUtil.getId(name, "layout"));
    }

    protected View findView(String name) {
        return activity.findViewById(ResourceUtil.getId(name, "id"));
    }

    protected void initViews() {
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void onStop() {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Returns true when the page handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
