package com.vivo.sdkplugin.account;

public final class AccountFormatter {
    /**
     * The account as typed, with all white space removed.
     */
    public static String format(String account) {
        // Inner white space goes too, so "a b\tc" becomes "abc". A null account throws
        // NullPointerException.
        return account.replaceAll("\\s", "");
    }
}
