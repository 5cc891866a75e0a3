// Stand-in for the channel SDK's presenter base: holds a part of a page's view, finds views in it by
// resource name, and binds data to it.
package com.union.apps.base;

import android.view.View;

import com.vivo.unionsdk.ResourceUtil;

public abstract class BasePresenter {
    protected final View view;

    public BasePresenter(View view) {
        this.view = view;
        ResourceUtil.init(view.getContext());
        initViews(view);
    }

    protected abstract void initViews(View rootView);

    protected abstract void onBind(Object obj);

    public void bind(Object obj) {
        onBind(obj);
    }

    protected View findView(String name) {
        return ResourceUtil.findView(name, view);
    }

    public View getView() {
        return view;
    }
}
