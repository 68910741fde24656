package com.youdao.youdaomath.ui;

public final class R {
    private R() {}

    public static final class anim {
        public static int anim_ring_match_left_enter = 0x7f010010;
        public static int anim_ring_match_right_enter = 0x7f010011;
        public static int fragment_enter = 0x7f010026;
        public static int fragment_out = 0x7f010028;

        private anim() {}
    }

    public static final class attr {
        public static int backWith = 0x7f04004f;
        public static int background = 0x7f040050;
        public static int backgroundColor = 0x7f040051;
        public static int backgroundRadius = 0x7f040057;
        public static int background_color = 0x7f04005c;
        public static int baseLineVisible = 0x7f040070;
        public static int bgColor = 0x7f04007d;
        public static int buttonText = 0x7f0400a7;
        public static int controlShadowColor = 0x7f040169;
        public static int controlShadowHeight = 0x7f04016a;
        public static int controlShadowOffsetY = 0x7f04016b;
        public static int controlShadowRadius = 0x7f04016c;
        public static int controlShadowWidth = 0x7f04016d;
        public static int cross_color = 0x7f040183;
        public static int defOff = 0x7f04019c;
        public static int iconSize = 0x7f040281;
        public static int introduceText = 0x7f04029a;
        public static int itemType = 0x7f0402c1;
        public static int keyText = 0x7f0402f3;
        public static int leftRadioText = 0x7f040349;
        public static int main_list_item_bg_disabled = 0x7f040388;
        public static int main_list_item_bg_enabled = 0x7f040389;
        public static int matProg_barColor = 0x7f04038e;
        public static int matProg_barSpinCycleTime = 0x7f04038f;
        public static int matProg_barWidth = 0x7f040390;
        public static int matProg_circleRadius = 0x7f040391;
        public static int matProg_fillRadius = 0x7f040392;
        public static int matProg_linearProgress = 0x7f040393;
        public static int matProg_progressIndeterminate = 0x7f040394;
        public static int matProg_rimColor = 0x7f040395;
        public static int matProg_rimWidth = 0x7f040396;
        public static int matProg_spinSpeed = 0x7f040397;
        public static int maxHeight = 0x7f0403c9;
        public static int offColor = 0x7f040440;
        public static int onColor = 0x7f040442;
        public static int paddingSize = 0x7f040454;
        public static int radioClickType = 0x7f04048f;
        public static int radius = 0x7f040490;
        public static int rightRadioText = 0x7f0404a1;
        public static int scroll_type = 0x7f0404ba;
        public static int shadowColor = 0x7f0404e4;
        public static int shadowEffect = 0x7f0404e7;
        public static int shadowOffsetX = 0x7f0404e8;
        public static int shadowOffsetY = 0x7f0404e9;
        public static int shadowRadius = 0x7f0404ea;
        public static int shadowShape = 0x7f0404eb;
        public static int showRightArrow = 0x7f040507;
        public static int valueHintText = 0x7f040611;
        public static int valueHintTextColor = 0x7f040612;
        public static int valueText = 0x7f040613;
        public static int valueTextColor = 0x7f040614;
        public static int view_type = 0x7f040619;

        private attr() {}
    }

    public static final class color {
        public static int math_text_fifth_color = 0x7f0603ad;
        public static int math_text_first_color = 0x7f0603ae;
        public static int math_text_fourth_color = 0x7f0603af;
        public static int math_text_second_color = 0x7f0603b0;
        public static int math_text_third_color = 0x7f0603b1;
        public static int selector_item_setting_radio_text = 0x7f06040d;

        private color() {}
    }

    public static final class drawable {
        public static int bg_check_box = 0x7f080099;
        public static int bg_check_box_round = 0x7f08009a;
        public static int bg_corner_fcf5df_24 = 0x7f08009c;
        public static int bg_corner_ffffff_88pt = 0x7f08009d;
        public static int bg_ffffff_64pt_corners = 0x7f0800a8;
        public static int bg_item_setting_radio = 0x7f0800aa;
        public static int bg_item_setting_radio_normal = 0x7f0800ab;
        public static int bg_item_setting_radio_select = 0x7f0800ac;
        public static int bg_number_verify_dialog_fragment = 0x7f0800b1;
        public static int bg_ring_match_challenge_bar = 0x7f0800b4;
        public static int bg_ring_match_challenge_timer = 0x7f0800b5;
        public static int bg_ring_match_entrance = 0x7f0800b6;
        public static int bg_ring_match_entrance_start = 0x7f0800b7;
        public static int bg_ring_match_fail = 0x7f0800b8;
        public static int bg_ring_match_success = 0x7f0800b9;
        public static int bg_ring_match_success_light = 0x7f0800ba;
        public static int bg_ring_match_success_star = 0x7f0800bb;
        public static int bg_ring_match_title = 0x7f0800bc;
        public static int bg_round_checked = 0x7f0800bd;
        public static int bg_round_left = 0x7f0800be;
        public static int bg_round_right = 0x7f0800bf;
        public static int bg_round_unchecked = 0x7f0800c0;
        public static int bg_shape_account_logout_gradient_down = 0x7f0800c1;
        public static int bg_shape_account_logout_gradient_up = 0x7f0800c2;
        public static int bg_shape_challenge_success_mask = 0x7f0800c3;
        public static int bg_shape_corner_ff7c11 = 0x7f0800c4;
        public static int bg_shape_next_question = 0x7f0800c6;
        public static int bg_shape_next_question_disable = 0x7f0800c7;
        public static int ic_bear_arm = 0x7f0800f8;
        public static int ic_bear_fist = 0x7f0800f9;
        public static int ic_fox_arm = 0x7f080107;
        public static int ic_fox_fist = 0x7f080108;
        public static int ic_head_portrait_check = 0x7f08010c;
        public static int ic_item_setting_arrow = 0x7f08010e;
        public static int ic_layer_view_loading_exercise = 0x7f080111;
        public static int ic_network_error = 0x7f080124;
        public static int ic_next_question = 0x7f080126;
        public static int ic_pay_test_exercise_star_dark = 0x7f08012a;
        public static int ic_ring_match_add_blood = 0x7f08012d;
        public static int ic_ring_match_fox_fail_shadow = 0x7f08012e;
        public static int ic_ring_match_fox_success_shadow = 0x7f08012f;
        public static int ic_ring_match_round_1 = 0x7f080130;
        public static int ic_ring_match_round_2 = 0x7f080131;
        public static int ic_ring_match_round_3 = 0x7f080132;
        public static int ic_ring_match_round_bear = 0x7f080133;
        public static int ic_ring_match_round_fox = 0x7f080134;
        public static int ic_ring_match_round_pig = 0x7f080135;
        public static int ic_ring_match_round_squirrel = 0x7f080136;
        public static int ic_round_vs = 0x7f080137;
        public static int ic_text_ring_match_fail = 0x7f08014c;
        public static int ic_text_ring_match_success = 0x7f08014d;
        public static int ic_verify_flower = 0x7f080150;
        public static int ic_verify_fox = 0x7f080151;
        public static int iv_math_btn_help_can_press = 0x7f080175;
        public static int iv_math_btn_help_cannot_press = 0x7f080176;
        public static int iv_spark_left = 0x7f080177;
        public static int iv_spark_right = 0x7f080178;
        public static int math_bg_1f0d8e_corner = 0x7f080213;
        public static int math_bg_corner_1f0d8e = 0x7f080214;
        public static int math_bg_corner_5e301b = 0x7f080215;
        public static int math_bg_corner_ff952b = 0x7f080216;
        public static int math_bg_eff1f3_corner = 0x7f080217;
        public static int math_bg_fffbe8_corner = 0x7f080218;
        public static int math_bg_meaurement_class = 0x7f080219;
        public static int math_bg_practice_class = 0x7f08021a;
        public static int math_bg_setting_common_main = 0x7f08021b;
        public static int math_bg_setting_common_main_text_bg = 0x7f08021c;
        public static int math_bg_setting_common_title = 0x7f08021d;
        public static int math_bg_video_class = 0x7f08021e;
        public static int math_bg_white_ececed_64pt_corner = 0x7f08021f;
        public static int math_btn_bg_46b5ff_corner_with_shadow = 0x7f080220;
        public static int math_btn_bg_ffa417_corner_with_shadow = 0x7f080221;
        public static int math_btn_bg_ffe6c5_corner_with_shadow = 0x7f080222;
        public static int math_btn_common_back = 0x7f080223;
        public static int math_check_box_checked = 0x7f080224;
        public static int math_checkbox_no_check = 0x7f080225;
        public static int math_dialog_ip_top_bg = 0x7f080226;
        public static int math_icon_bg_white_corner_with_shadow = 0x7f080227;
        public static int math_icon_btn_refresh_white = 0x7f080228;
        public static int math_icon_close_gray = 0x7f080229;
        public static int math_icon_contest_icon_star = 0x7f08022a;
        public static int math_icon_fox_error = 0x7f08022b;
        public static int math_icon_fox_ufo = 0x7f08022c;
        public static int math_icon_gray_close = 0x7f08022d;
        public static int math_icon_ip_with_hand = 0x7f08022e;
        public static int math_icon_meaurement_class = 0x7f08022f;
        public static int math_icon_practice_class = 0x7f080230;
        public static int math_icon_star_unblink = 0x7f080231;
        public static int math_icon_study_click_icon = 0x7f080232;
        public static int math_icon_test_icon_book = 0x7f080233;
        public static int math_icon_ui_advanced_topics = 0x7f080234;
        public static int math_icon_ui_download_res = 0x7f080235;
        public static int math_icon_video_class = 0x7f080236;
        public static int math_icon_view_to_expan = 0x7f080237;
        public static int math_progress_bar_style = 0x7f080239;

        private drawable() {}
    }

    public static final class id {
        public static int btn_back = 0x7f0a0079;
        public static int button = 0x7f0a0084;
        public static int callback = 0x7f0a008b;
        public static int cl_container = 0x7f0a00a1;
        public static int cl_content_container = 0x7f0a00a3;
        public static int container = 0x7f0a00bc;
        public static int end = 0x7f0a0111;
        public static int gone = 0x7f0a013d;
        public static int gv_verify = 0x7f0a0144;
        public static int ic_flower = 0x7f0a0150;
        public static int ic_fox = 0x7f0a0151;
        public static int im_tv_title = 0x7f0a015a;
        public static int invisible = 0x7f0a0164;
        public static int iv_bear_arm = 0x7f0a016f;
        public static int iv_bear_fist = 0x7f0a0170;
        public static int iv_bear_spark = 0x7f0a0171;
        public static int iv_btn_close = 0x7f0a0179;
        public static int iv_btn_error = 0x7f0a017a;
        public static int iv_close = 0x7f0a017d;
        public static int iv_complete_fox = 0x7f0a017f;
        public static int iv_content_shadow = 0x7f0a0180;
        public static int iv_control_shadow = 0x7f0a0181;
        public static int iv_dialog_ad = 0x7f0a0183;
        public static int iv_exercise = 0x7f0a0185;
        public static int iv_fox_arm = 0x7f0a0186;
        public static int iv_fox_fist = 0x7f0a0187;
        public static int iv_fox_spark = 0x7f0a0188;
        public static int iv_robot = 0x7f0a01a2;
        public static int iv_setting_arrow = 0x7f0a01a7;
        public static int iv_star1 = 0x7f0a01ab;
        public static int iv_star2 = 0x7f0a01ac;
        public static int iv_star3 = 0x7f0a01ad;
        public static int iv_timer_bg = 0x7f0a01af;
        public static int ke_v_two_divider = 0x7f0a01bf;
        public static int left = 0x7f0a01ca;
        public static int left_radio = 0x7f0a01cd;
        public static int ll_btn_container = 0x7f0a01d8;
        public static int ll_dialog = 0x7f0a01dc;
        public static int lottie_star1 = 0x7f0a01f5;
        public static int lottie_star2 = 0x7f0a01f6;
        public static int lottie_star3 = 0x7f0a01f7;
        public static int lv_bear = 0x7f0a01fc;
        public static int lv_fox = 0x7f0a01fe;
        public static int middle = 0x7f0a023c;
        public static int normal = 0x7f0a027e;
        public static int pb_lesson_progress = 0x7f0a029c;
        public static int radio = 0x7f0a02ca;
        public static int rectangle = 0x7f0a02d5;
        public static int rg_radio = 0x7f0a02de;
        public static int right = 0x7f0a02df;
        public static int right_radio = 0x7f0a02e2;
        public static int rl_layer = 0x7f0a02e7;
        public static int rl_root = 0x7f0a02ea;
        public static int rv_pop = 0x7f0a02f7;
        public static int space1 = 0x7f0a0342;
        public static int space2 = 0x7f0a0343;
        public static int start = 0x7f0a0356;
        public static int switchBtn = 0x7f0a037d;
        public static int switch_setting = 0x7f0a0381;
        public static int text = 0x7f0a0391;
        public static int tip = 0x7f0a03a7;
        public static int title = 0x7f0a03a9;
        public static int tv_btn_copy = 0x7f0a03c9;
        public static int tv_button_negative = 0x7f0a03cf;
        public static int tv_button_positive = 0x7f0a03d0;
        public static int tv_description_exercise = 0x7f0a03da;
        public static int tv_enemy_add_blood = 0x7f0a03dc;
        public static int tv_exercise = 0x7f0a03dd;
        public static int tv_fox_add_blood = 0x7f0a03e0;
        public static int tv_item_introduce = 0x7f0a03e2;
        public static int tv_item_key = 0x7f0a03e3;
        public static int tv_item_value = 0x7f0a03e5;
        public static int tv_item_value_hint = 0x7f0a03e6;
        public static int tv_main_bg_title = 0x7f0a03e9;
        public static int tv_pop = 0x7f0a03fc;
        public static int tv_pop_end = 0x7f0a03fd;
        public static int tv_progress = 0x7f0a0400;
        public static int tv_time_count_down = 0x7f0a040d;
        public static int v_base_line = 0x7f0a0427;
        public static int v_bear_placeholder = 0x7f0a0428;
        public static int v_fox_placeholder = 0x7f0a042c;
        public static int visible = 0x7f0a0445;

        private id() {}
    }

    public static final class layout {
        public static int bj_yb_common_popup = 0x7f0d0030;
        public static int dialog_common_check = 0x7f0d0049;
        public static int dialog_loading_view = 0x7f0d0051;
        public static int dialog_net_work_error = 0x7f0d0053;
        public static int dialog_simple_img = 0x7f0d005b;
        public static int fragment_verify = 0x7f0d006f;
        public static int math_ui_common_bg_with_back = 0x7f0d00b3;
        public static int turing_item_popup = 0x7f0d00fe;
        public static int view_challenge_bar = 0x7f0d0100;
        public static int view_item_setting_button = 0x7f0d0105;
        public static int view_item_setting_normal = 0x7f0d0106;
        public static int view_item_setting_radio = 0x7f0d0107;
        public static int view_item_setting_switch = 0x7f0d0108;
        public static int view_item_verify = 0x7f0d0109;
        public static int view_loading_exercise = 0x7f0d010a;
        public static int view_network_error = 0x7f0d010d;
        public static int view_shadow_layout = 0x7f0d010e;
        public static int view_third_star = 0x7f0d0110;

        private layout() {}
    }

    public static final class style {
        public static int BtnBackCommon4 = 0x7f13011f;
        public static int MathDialogTheme = 0x7f130157;
        public static int VerifyDialogTheme = 0x7f130330;

        private style() {}
    }

    public static final class styleable {
        public static int CrossView_background_color = 0;
        public static int CrossView_cross_color = 1;
        public static int MainListItemView_main_list_item_bg_disabled = 0;
        public static int MainListItemView_main_list_item_bg_enabled = 1;
        public static int MainListItemView_view_type = 2;
        public static int MaxHeightRecyclerView_maxHeight = 0;
        public static int OnOffView_backWith = 0;
        public static int OnOffView_defOff = 1;
        public static int OnOffView_iconSize = 2;
        public static int OnOffView_offColor = 3;
        public static int OnOffView_onColor = 4;
        public static int OnOffView_paddingSize = 5;
        public static int ScrollToTargetView_scroll_type = 0;
        public static int SettingItemView_android_checked = 0;
        public static int SettingItemView_baseLineVisible = 1;
        public static int SettingItemView_buttonText = 2;
        public static int SettingItemView_introduceText = 3;
        public static int SettingItemView_itemType = 4;
        public static int SettingItemView_keyText = 5;
        public static int SettingItemView_leftRadioText = 6;
        public static int SettingItemView_radioClickType = 7;
        public static int SettingItemView_rightRadioText = 8;
        public static int SettingItemView_showRightArrow = 9;
        public static int SettingItemView_valueHintText = 10;
        public static int SettingItemView_valueHintTextColor = 11;
        public static int SettingItemView_valueText = 12;
        public static int SettingItemView_valueTextColor = 13;
        public static int ShadowLayout2_backgroundColor = 0;
        public static int ShadowLayout2_backgroundRadius = 1;
        public static int ShadowLayout2_bgColor = 2;
        public static int ShadowLayout2_controlShadowColor = 3;
        public static int ShadowLayout2_controlShadowHeight = 4;
        public static int ShadowLayout2_controlShadowOffsetY = 5;
        public static int ShadowLayout2_controlShadowRadius = 6;
        public static int ShadowLayout2_controlShadowWidth = 7;
        public static int ShadowLayout2_shadowColor = 8;
        public static int ShadowLayout2_shadowEffect = 9;
        public static int ShadowLayout2_shadowOffsetX = 10;
        public static int ShadowLayout2_shadowOffsetY = 11;
        public static int ShadowLayout2_shadowRadius = 12;
        public static int ShadowLayout2_shadowShape = 13;
        public static int ShadowLayout_background = 0;
        public static int ShadowLayout_bgColor = 1;
        public static int ShadowLayout_radius = 2;
        public static int ShadowLayout_shadowColor = 3;
        public static int ShadowLayout_shadowDx = 4;
        public static int ShadowLayout_shadowDy = 5;
        public static int ShadowLayout_shadowEffect = 6;
        public static int ShadowLayout_shadowOffsetX = 7;
        public static int ShadowLayout_shadowOffsetY = 8;
        public static int ShadowLayout_shadowRadius = 9;
        public static int ShadowLayout_shadowShape = 10;
        public static int ShadowLayout_shadowSide = 11;
        public static int YDProgressView_matProg_barColor = 0;
        public static int YDProgressView_matProg_barSpinCycleTime = 1;
        public static int YDProgressView_matProg_barWidth = 2;
        public static int YDProgressView_matProg_circleRadius = 3;
        public static int YDProgressView_matProg_fillRadius = 4;
        public static int YDProgressView_matProg_linearProgress = 5;
        public static int YDProgressView_matProg_progressIndeterminate = 6;
        public static int YDProgressView_matProg_rimColor = 7;
        public static int YDProgressView_matProg_rimWidth = 8;
        public static int YDProgressView_matProg_spinSpeed = 9;
        public static int[] CrossView;
        public static int[] MainListItemView;
        public static int[] MaxHeightRecyclerView;
        public static int[] OnOffView;
        public static int[] ScrollToTargetView;
        public static int[] SettingItemView;
        public static int[] ShadowLayout;
        public static int[] ShadowLayout2;
        public static int[] YDProgressView;

        static {
            CrossView = new int[]{2130968668, 2130968963};
            MainListItemView = new int[]{2130969480, 2130969481, 2130970137};
            MaxHeightRecyclerView = new int[]{2130969545};
            OnOffView = new int[]{2130968655, 2130968988, 2130969217, 2130969664, 2130969666, 2130969684};
            ScrollToTargetView = new int[]{2130969786};
            SettingItemView = new int[]{16843014, 2130968688, 2130968743, 2130969242, 2130969281, 2130969331, 2130969417, 2130969743, 2130969761, 2130969863, 2130970129, 2130970130, 2130970131, 2130970132};
            ShadowLayout = new int[]{2130968656, 2130968701, 2130969744, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836};
            ShadowLayout2 = new int[]{2130968657, 2130968663, 2130968701, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130969828, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835};
            YDProgressView = new int[]{2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495};
        }

        private styleable() {}
    }
}
