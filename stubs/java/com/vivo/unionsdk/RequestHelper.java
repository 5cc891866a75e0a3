// Stand-in for the vivo channel SDK's request helper: the params that every account request carries.
package com.vivo.unionsdk;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Map;

public final class RequestHelper {
    public static void appendCommonParams(Context context, String appId, Map<String, String> params) {
        params.put("appId", appId);
        params.put("pkgName", context.getPackageName());
        try {
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
