/*
 * Holds one account's ids and names plus two flags; the register commit reads account, uuid and
 * bindVisitor from it, and AccountManager matches users by openId.
 */
package com.vivo.sdkplugin.account;

/**
 * An account as the account screens know it. A visitor account can later be bound to a phone or
 * email account (bindVisitor).
 */
public final class UserInfo {
    private String uuid;
    private String account;
    private String userName;
    private String openId;
    private boolean visitor;
    /**
     * When true, the register commit also sends uuid, so the new account is tied to the visitor's
     * uuid.
     */
    private boolean bindVisitor;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }

    public boolean isBindVisitor() {
        return bindVisitor;
    }

    public void setBindVisitor(boolean bindVisitor) {
        this.bindVisitor = bindVisitor;
    }

    @Override
    public String toString() {
        // Fields print unlabeled in the order uuid, account, userName, openId, e.g. UserInfo{u1,
        // a1, n1, null, visitor=true, bindVisitor=false}.
        return "UserInfo{" + uuid + ", " + account + ", " + userName + ", " + openId + ", visitor=" + visitor
                + ", bindVisitor=" + bindVisitor + "}";
    }
}
