/*
 * Keeps the logged-in users in one shared instance, keyed by app id; a later notifyLogin for the
 * same app id replaces the earlier user, and lookup by open id scans every stored user.
 */
package com.vivo.sdkplugin.account;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the logged-in user of each app and whether the last register page registered an account.
 */
public final class AccountManager {
    private static final AccountManager instance = new AccountManager();
    private final Map<String, UserInfo> users = new HashMap<String, UserInfo>();
    private boolean registered;

    public static AccountManager getInstance() {
        return instance;
    }

    public void notifyLogin(String appId, UserInfo info) {
        users.put(appId, info);
    }

    public UserInfo getUserByAppId(String appId) {
        return users.get(appId);
    }

    public UserInfo getUserByOpenId(String openId) {
        for (UserInfo info : users.values()) {
            // A null openId never matches and null entries are skipped; if two users share an open
            // id, whichever the map yields first is returned.
            if (info != null && openId != null && openId.equals(info.getOpenId())) {
                return info;
            }
        }
        return null;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public boolean isRegistered() {
        return registered;
    }
}
