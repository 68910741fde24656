package com.youdao.pgslog;

public final class R {
    private R() {
    }
    public static final class string {

        public static int app_name = 2131886111;

        private string() {
        }
    }
}
