package com.youdao.youdaomath.devtools;

public final class R {
    private R() {}

    public static final class style {
        public static int devtoolsTheme;
        static {
            devtoolsTheme = 2131952810;
        }

        private style() {}
    }
}
