package com.youdao.youdaomath.common;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int anim_math_bottom_left_in = 2130771980;

        public static int anim_math_bottom_left_out = 2130771981;

        public static int anim_math_right_in = 2130771982;

        public static int anim_math_right_out = 2130771983;

        private anim() {
        }
    }

    public static final class color {
        public static int black_10 = 2131099689;

        public static int black_30 = 2131099690;

        public static int black_40 = 2131099691;

        public static int black_50 = 2131099692;

        public static int black_60 = 2131099693;

        public static int black_70 = 2131099694;

        public static int black_80 = 2131099695;

        public static int transparent = 2131100710;

        public static int white_0 = 2131100716;

        public static int white_100 = 2131100717;

        public static int white_30 = 2131100718;

        public static int white_40 = 2131100719;

        public static int white_50 = 2131100720;

        public static int white_60 = 2131100721;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_action_button = 2131230870;

        public static int bg_action_button_shadow = 2131230871;

        public static int bg_dialog_white = 2131230886;

        public static int ic_close = 2131230974;

        private drawable() {
        }
    }

    public static final class font {
        public static int custom_front_middle = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int container = 2131361980;

        public static int corner_radius = 2131361987;

        public static int single_click_tag_last_single_click_millis = 2131362613;

        public static int statusbarutil_fake_status_bar_view = 2131362653;

        public static int statusbarutil_translucent_view = 2131362654;

        public static int tv_action = 2131362755;

        public static int tv_content = 2131362773;

        public static int tv_title = 2131362837;

        public static int view_click_filter_millis = 2131362873;

        public static int view_outline_provider = 2131362875;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_remote_login = 2131558489;

        private layout() {
        }
    }

    public static final class string {
        public static int cancel = 2131886138;

        private string() {
        }
    }

    public static final class style {
        public static int AppThemeKELight = 2131951628;

        public static int CourseWhiteThemeNoNavi = 2131951910;

        public static int MathTransparentTheme = 2131951960;

        public static int NormalTheme = 2131951962;

        private style() {
        }
    }
}
