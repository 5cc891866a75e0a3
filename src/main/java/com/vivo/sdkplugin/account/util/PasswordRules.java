package com.vivo.sdkplugin.account.util;

public final class PasswordRules {
    /**
     * 6 to 16 letters, digits and ASCII symbols; no space.
     */
    public static boolean isLegal(String pwd) {
        // \x21 to \x7E runs from '!' to '~', so spaces and non-ASCII characters fail. matches()
        // checks the whole string, so 17 characters fail.
        return pwd.matches("[\\x21-\\x7E]{6,16}");
    }

    /**
     * Only digits, or only letters.
     */
    public static boolean isWeak(String pwd) {
        // A mix with symbols is not weak: "abc!!!" passes.
        return pwd.matches("[0-9]+|[a-zA-Z]+");
    }
}
