// Stand-in for the vivo channel SDK's URL table: the account server's paths.
package com.vivo.unionsdk;

public final class UrlConfig {
    public static final String SET_NEW_PWD_URL = "/account/pwd/set";
    public static final String SEND_CODE_URL = "/account/code/send";
    public static final String REGISTER_URL = "/account/register";
    public static final String LOGIN_URL = "/account/login";
}
