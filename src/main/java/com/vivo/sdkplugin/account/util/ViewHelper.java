/*
 * Shows or hides a presenter's root view; hide uses GONE, so a hidden form also gives up its
 * layout space.
 */
package com.vivo.sdkplugin.account.util;

import android.view.View;

import com.union.apps.base.BasePresenter;

public final class ViewHelper {
    public static void show(BasePresenter presenter) {
        presenter.getView().setVisibility(View.VISIBLE);
    }

    public static void hide(BasePresenter presenter) {
        presenter.getView().setVisibility(View.GONE);
    }
}
