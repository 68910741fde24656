package com.netease.loginapi.expose.vo;

/**
 * Stand-in (see com.netease.loginapi.URSdk): the kind of account a login is for.
 */
public class LoginOptions {
    public enum AccountType {
        MOBILE
    }

    public AccountType accuntType;

    public LoginOptions() {
    }

    public LoginOptions(AccountType accountType) {
        this.accuntType = accountType;
    }
}
