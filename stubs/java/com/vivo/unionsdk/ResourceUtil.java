// Stand-in for the vivo channel SDK's resource helper: looks up resources by name in the app's
// package, in the context that the last BasePage or BasePresenter handed it.
package com.vivo.unionsdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ResourceUtil {
    private static Context context;

    public static void init(Context pContext) {
        context = pContext;
    }

    public static int getId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(String name) {
        return context.getString(getId(name, "string"));
    }

    public static Drawable getDrawable(String name) {
        return context.getDrawable(getId(name, "drawable"));
    }

    public static View findView(String name, View rootView) {
        return rootView.findViewById(getId(name, "id"));
    }
}
