package com.youdao.youdaomath;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int background_color = 2130968668;
        public static int trigger_color = 2130970119;
    }

    public static final class color {
        private color() {
        }

        public static int bg_filter_course_list = 2131099682;
        public static int bg_filter_selected = 2131099683;
        public static int bg_tab = 2131099685;
        public static int bg_tab_disable = 2131099686;
        public static int bg_tab_press = 2131099687;
        public static int black = 2131099688;
        public static int ic_launcher_background = 2131099836;
        public static int purple_200 = 2131100670;
        public static int purple_500 = 2131100671;
        public static int purple_700 = 2131100672;
        public static int splash_link = 2131100688;
        public static int teal_200 = 2131100697;
        public static int teal_700 = 2131100698;
        public static int theme_green = 2131100705;
        public static int trigger_filter_course_list = 2131100711;
        public static int white = 2131100715;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int common_margin = 2131165272;
        public static int splash_start_positive_margin_horizontal = 2131166179;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_account_cancel = 2131230869;
        public static int bg_common = 2131230875;
        public static int bg_eye_protection = 2131230887;
        public static int bg_login_card = 2131230893;
        public static int bg_main_list_start_disabled = 2131230894;
        public static int bg_main_list_start_enabled = 2131230895;
        public static int bg_shape_head_shadow = 2131230917;
        public static int bg_vip = 2131230921;
        public static int bg_vip_dialog = 2131230922;
        public static int grad_vip_dialog = 2131230957;
        public static int header_course_list = 2131230958;
        public static int ic_avatar_vip = 2131230964;
        public static int ic_brain_test_list = 2131230970;
        public static int ic_check = 2131230971;
        public static int ic_coin = 2131230976;
        public static int ic_complete_fox = 2131230977;
        public static int ic_course_list = 2131230978;
        public static int ic_cross = 2131230979;
        public static int ic_default_avatar = 2131230980;
        public static int ic_hand = 2131230987;
        public static int ic_launcher = 2131230992;
        public static int ic_link_disable = 2131230994;
        public static int ic_link_enable = 2131230995;
        public static int ic_lock = 2131230996;
        public static int ic_main_lesson_default = 2131231000;
        public static int ic_main_lesson_star_0 = 2131231001;
        public static int ic_main_lesson_star_2 = 2131231002;
        public static int ic_main_lesson_tail_disabled = 2131231003;
        public static int ic_main_lesson_tail_enabled = 2131231004;
        public static int ic_next_chapter = 2131231013;
        public static int ic_parent_setting_photo = 2131231015;
        public static int ic_pass = 2131231016;
        public static int ic_pay = 2131231017;
        public static int ic_phone_num = 2131231019;
        public static int ic_scroll_to_target_left = 2131231032;
        public static int ic_scroll_to_target_right = 2131231033;
        public static int ic_settings = 2131231035;
        public static int ic_special_class_ai = 2131231037;
        public static int ic_special_class_challenge = 2131231038;
        public static int ic_special_class_disable = 2131231039;
        public static int ic_special_class_enable = 2131231040;
        public static int ic_special_class_qinzi = 2131231041;
        public static int ic_splash = 2131231042;
        public static int ic_star_0_disable = 2131231043;
        public static int ic_star_0_enable = 2131231044;
        public static int ic_star_1_disable = 2131231045;
        public static int ic_star_1_enable = 2131231046;
        public static int ic_star_2_disable = 2131231047;
        public static int ic_star_2_enable = 2131231048;
        public static int ic_star_3_disable = 2131231049;
        public static int ic_star_3_enable = 2131231050;
        public static int ic_text_activity_splash = 2131231051;
        public static int ic_triangle = 2131231054;
        public static int ic_verification_code = 2131231055;
        public static int ic_vip = 2131231058;
        public static int ic_vip_activated = 2131231059;
        public static int ic_vip_inactivated = 2131231060;
        public static int ic_vip_rights = 2131231061;
        public static int ic_vip_small = 2131231062;
        public static int ic_wechat = 2131231063;
        public static int mask_white_gradient = 2131231240;
        public static int math_parent_setting_board_bg = 2131231288;
        public static int math_ui_bg_advanced_topic_title = 2131231290;
        public static int shape_get_verification_code_bg = 2131231354;
        public static int shape_get_verification_code_disable_bg = 2131231355;
        public static int shape_round_rect_with_dash_gap = 2131231356;
        public static int splash_bg_btn = 2131231368;
        public static int splash_bg_launch = 2131231369;
    }

    public static final class id {
        private id() {
        }

        public static int about_us = 2131361810;
        public static int action = 2131361845;
        public static int answer_1 = 2131361881;
        public static int answer_2 = 2131361882;
        public static int answer_3 = 2131361883;
        public static int answer_4 = 2131361884;
        public static int answer_5 = 2131361885;
        public static int answer_6 = 2131361886;
        public static int avatar_container = 2131361896;
        public static int baby_info = 2131361897;
        public static int btn_back = 2131361913;
        public static int btn_expand = 2131361917;
        public static int btn_help = 2131361918;
        public static int button = 2131361924;
        public static int cancel = 2131361932;
        public static int cb_accept = 2131361935;
        public static int cb_blood_volume = 2131361936;
        public static int cd_desc = 2131361937;
        public static int checkbox = 2131361945;
        public static int checkbox_one_key = 2131361946;
        public static int cl_ad_container = 2131361952;
        public static int cl_container = 2131361953;
        public static int cl_content = 2131361954;
        public static int cl_fox_round_success = 2131361956;
        public static int cl_fragment_container = 2131361957;
        public static int cl_help_container = 2131361959;
        public static int cl_layout = 2131361960;
        public static int cl_loading = 2131361961;
        public static int cl_main = 2131361962;
        public static int cl_ring_match_fail = 2131361963;
        public static int cl_ring_match_success = 2131361964;
        public static int clear_input = 2131361965;
        public static int confirm = 2131361977;
        public static int container = 2131361980;
        public static int content = 2131361981;
        public static int count_management = 2131361989;
        public static int cv_phone_num = 2131361998;
        public static int day = 2131362002;
        public static int et_input_feedback = 2131362070;
        public static int et_input_user_name = 2131362071;
        public static int filter = 2131362083;
        public static int filter_view = 2131362084;
        public static int fl_container = 2131362094;
        public static int header = 2131362118;
        public static int hour = 2131362126;
        public static int ic_state = 2131362130;
        public static int im_tv_title = 2131362138;
        public static int invisible_checkbox = 2131362149;
        public static int iv_avatar = 2131362155;
        public static int iv_avatar_vip = 2131362156;
        public static int iv_background = 2131362158;
        public static int iv_bg = 2131362162;
        public static int iv_bg_head = 2131362163;
        public static int iv_bg_head_out = 2131362164;
        public static int iv_bg_head_select_bg = 2131362165;
        public static int iv_book_list = 2131362166;
        public static int iv_brain_list = 2131362167;
        public static int iv_btn_back = 2131362168;
        public static int iv_btn_close = 2131362169;
        public static int iv_card = 2131362171;
        public static int iv_check = 2131362172;
        public static int iv_close = 2131362173;
        public static int iv_coin = 2131362174;
        public static int iv_complete_fox = 2131362175;
        public static int iv_course_list = 2131362178;
        public static int iv_dialog_ad = 2131362179;
        public static int iv_hand = 2131362185;
        public static int iv_head_photo = 2131362186;
        public static int iv_head_portrait = 2131362187;
        public static int iv_header = 2131362188;
        public static int iv_header_ad = 2131362189;
        public static int iv_header_bg = 2131362190;
        public static int iv_image_ad = 2131362192;
        public static int iv_item_bg = 2131362194;
        public static int iv_left = 2131362195;
        public static int iv_light = 2131362196;
        public static int iv_one_key_login = 2131362201;
        public static int iv_phone_code_ic = 2131362202;
        public static int iv_phone_num_ic = 2131362203;
        public static int iv_qr = 2131362204;
        public static int iv_right = 2131362206;
        public static int iv_rights = 2131362207;
        public static int iv_ring_match_bg = 2131362208;
        public static int iv_ring_match_success = 2131362209;
        public static int iv_round = 2131362211;
        public static int iv_round_enemy = 2131362212;
        public static int iv_round_fox = 2131362213;
        public static int iv_round_vs = 2131362214;
        public static int iv_settings = 2131362216;
        public static int iv_splash_text = 2131362217;
        public static int iv_star = 2131362218;
        public static int iv_star1 = 2131362219;
        public static int iv_star2 = 2131362220;
        public static int iv_star3 = 2131362221;
        public static int iv_tip = 2131362224;
        public static int iv_triangle = 2131362225;
        public static int iv_vip = 2131362226;
        public static int ke_v_two_divider = 2131362239;
        public static int left_panel = 2131362252;
        public static int lesson = 2131362255;
        public static int ll_board = 2131362262;
        public static int ll_desc_area = 2131362267;
        public static int ll_dialog = 2131362268;
        public static int ll_down_area = 2131362269;
        public static int ll_star_area = 2131362276;
        public static int lottie = 2131362289;
        public static int lottie_flower = 2131362290;
        public static int lottie_fox = 2131362291;
        public static int lottie_star1 = 2131362293;
        public static int lottie_star2 = 2131362294;
        public static int lottie_star3 = 2131362295;
        public static int lt_bottom_anim = 2131362296;
        public static int lt_point_hand = 2131362297;
        public static int lt_top_anim = 2131362298;
        public static int lv_fox_fail = 2131362303;
        public static int lv_fox_round_success = 2131362304;
        public static int lv_fox_success = 2131362305;
        public static int min = 2131362365;
        public static int month = 2131362372;
        public static int one_key_login = 2131362440;
        public static int profile_wrapper = 2131362500;
        public static int question_blank = 2131362504;
        public static int question_box = 2131362505;
        public static int rl_picker = 2131362537;
        public static int rl_root = 2131362538;
        public static int rv = 2131362546;
        public static int rv_background = 2131362547;
        public static int rv_content = 2131362548;
        public static int rv_course_list = 2131362549;
        public static int rv_main = 2131362550;
        public static int rv_vip_type = 2131362553;
        public static int scroll_left = 2131362565;
        public static int scroll_right = 2131362566;
        public static int second = 2131362593;
        public static int setting_bg = 2131362601;
        public static int setting_turing_dev = 2131362602;
        public static int sl_retry = 2131362616;
        public static int sl_start = 2131362617;
        public static int space = 2131362625;
        public static int space_fox_fail = 2131362631;
        public static int space_fox_success = 2131362632;
        public static int sv_birthday = 2131362662;
        public static int sv_bottom_mask = 2131362663;
        public static int sv_gender = 2131362664;
        public static int sv_harmful = 2131362665;
        public static int sv_nick_name = 2131362666;
        public static int sv_setting_about_youdao_math = 2131362667;
        public static int sv_setting_account_logout = 2131362668;
        public static int sv_setting_app_icp_code = 2131362669;
        public static int sv_setting_bgm = 2131362670;
        public static int sv_setting_child_privacy_policy = 2131362671;
        public static int sv_setting_clear_cache = 2131362672;
        public static int sv_setting_copy_account = 2131362673;
        public static int sv_setting_eye_shield = 2131362674;
        public static int sv_setting_feedback = 2131362675;
        public static int sv_setting_help = 2131362676;
        public static int sv_setting_personal_information = 2131362677;
        public static int sv_setting_phone_number = 2131362678;
        public static int sv_setting_privacy_policy = 2131362679;
        public static int sv_setting_service_terms = 2131362680;
        public static int sv_setting_sound = 2131362681;
        public static int sv_setting_third_party_agreement = 2131362682;
        public static int sv_setting_training_voice = 2131362683;
        public static int sv_top_mask = 2131362684;
        public static int system_setting = 2131362690;
        public static int timepicker = 2131362726;
        public static int title = 2131362729;
        public static int top_lt_space = 2131362739;
        public static int trigger = 2131362749;
        public static int trigger_space = 2131362750;
        public static int tv = 2131362751;
        public static int tv_accept = 2131362753;
        public static int tv_acquire_coin = 2131362754;
        public static int tv_btn_agree = 2131362760;
        public static int tv_btn_disagree = 2131362762;
        public static int tv_btn_logout = 2131362763;
        public static int tv_btn_start = 2131362764;
        public static int tv_btn_upload = 2131362766;
        public static int tv_button_negative = 2131362767;
        public static int tv_button_positive = 2131362768;
        public static int tv_coin = 2131362771;
        public static int tv_contain_family = 2131362772;
        public static int tv_content = 2131362773;
        public static int tv_contract = 2131362774;
        public static int tv_debug_text = 2131362775;
        public static int tv_desc = 2131362776;
        public static int tv_description = 2131362777;
        public static int tv_item_title = 2131362788;
        public static int tv_main_bg_title = 2131362793;
        public static int tv_mark_price = 2131362794;
        public static int tv_name = 2131362800;
        public static int tv_next_question = 2131362802;
        public static int tv_one_key_accept = 2131362806;
        public static int tv_one_key_phone_num = 2131362807;
        public static int tv_pass = 2131362808;
        public static int tv_phone_code = 2131362809;
        public static int tv_phone_num = 2131362810;
        public static int tv_phone_region = 2131362811;
        public static int tv_price_type = 2131362815;
        public static int tv_question = 2131362818;
        public static int tv_quit = 2131362819;
        public static int tv_ring_match_title = 2131362820;
        public static int tv_slogan = 2131362822;
        public static int tv_subtitle = 2131362826;
        public static int tv_tip = 2131362830;
        public static int tv_tip_1 = 2131362831;
        public static int tv_tip_2 = 2131362832;
        public static int tv_tip_3 = 2131362833;
        public static int tv_tips = 2131362834;
        public static int tv_title = 2131362837;
        public static int tv_title_type = 2131362838;
        public static int tv_use_phone_way = 2131362839;
        public static int tv_username = 2131362840;
        public static int tv_verification_code = 2131362841;
        public static int type_selector = 2131362848;
        public static int v_coin_bg = 2131362857;
        public static int v_focus = 2131362858;
        public static int v_fox_fail_placeholder = 2131362859;
        public static int v_fox_success_placeholder = 2131362861;
        public static int v_one_key_phone_num_bg = 2131362862;
        public static int v_phone_code_bg = 2131362863;
        public static int v_phone_num_bg = 2131362864;
        public static int vip_web_view = 2131362884;
        public static int wv_knowledge_training = 2131362900;
        public static int wv_ring_match = 2131362901;
        public static int wv_thinking_knowledge = 2131362902;
        public static int year = 2131362903;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_ai_class = 2131558428;
        public static int activity_course_list = 2131558430;
        public static int activity_exercise = 2131558431;
        public static int activity_eye_protection = 2131558432;
        public static int activity_login = 2131558433;
        public static int activity_main = 2131558434;
        public static int activity_ring_match = 2131558436;
        public static int activity_ring_match_result = 2131558437;
        public static int activity_setting = 2131558438;
        public static int activity_single_fragment = 2131558441;
        public static int activity_start_jumper = 2131558442;
        public static int activity_vip = 2131558444;
        public static int dialog_aiclass_pass = 2131558470;
        public static int dialog_ask_vip = 2131558471;
        public static int dialog_exercise_finish = 2131558475;
        public static int dialog_eye_protection_setting = 2131558476;
        public static int dialog_eye_protection_setting_item = 2131558477;
        public static int dialog_header_setting = 2131558479;
        public static int dialog_learn_limit = 2131558480;
        public static int dialog_name_edit = 2131558482;
        public static int dialog_pay_succeed = 2131558486;
        public static int dialog_qr_pay = 2131558488;
        public static int filter_view = 2131558494;
        public static int fragment_about_us = 2131558495;
        public static int fragment_account_cancel = 2131558496;
        public static int fragment_account_management = 2131558497;
        public static int fragment_baby_info = 2131558498;
        public static int fragment_book_list = 2131558499;
        public static int fragment_class_measurement = 2131558500;
        public static int fragment_class_practice = 2131558501;
        public static int fragment_exercise = 2131558502;
        public static int fragment_feed_back = 2131558503;
        public static int fragment_freedom_knoledge = 2131558504;
        public static int fragment_interactive_video = 2131558505;
        public static int fragment_privacy_dialog = 2131558506;
        public static int fragment_ring_match_entrance = 2131558507;
        public static int fragment_ring_match_exercise = 2131558508;
        public static int fragment_ring_match_round = 2131558509;
        public static int fragment_system_setting = 2131558510;
        public static int item_course_list_item = 2131558517;
        public static int item_course_list_left_panel = 2131558518;
        public static int item_course_list_title = 2131558519;
        public static int item_filter = 2131558520;
        public static int item_filter_course_name = 2131558521;
        public static int item_filter_main = 2131558522;
        public static int item_knowledge_grid_course = 2131558524;
        public static int item_knowledge_grid_title = 2131558525;
        public static int item_main_list_ad = 2131558526;
        public static int item_main_list_end = 2131558527;
        public static int item_main_list_middle = 2131558528;
        public static int item_main_list_next = 2131558529;
        public static int item_main_list_special = 2131558530;
        public static int item_main_list_start = 2131558531;
        public static int pickerview_date = 2131558629;
        public static int view_holder_setting_header = 2131558660;
        public static int view_main_guide = 2131558667;
        public static int vip_type_item = 2131558673;
    }

    public static final class raw {
        private raw() {
        }

        public static int answer_great = 2131820544;
        public static int answer_right = 2131820545;
        public static int answer_wrong_think_again = 2131820546;
        public static int answer_wrong_try_again = 2131820547;
        public static int bgm_exercise_activity = 2131820548;
        public static int bgm_exercise_ring_match = 2131820549;
        public static int bgm_main = 2131820550;
        public static int click_btn_back = 2131820551;
        public static int click_btn_close_dialog = 2131820552;
        public static int click_common = 2131820553;
        public static int click_exercise_help = 2131820554;
        public static int dialog_show_exercise_through_great = 2131820555;
        public static int dialog_show_exercise_through_try_harder = 2131820556;
        public static int exercise_through_great = 2131820557;
        public static int exercise_through_try_harder = 2131820558;
        public static int fox_guide_step_a1 = 2131820559;
        public static int math_audio_main_guide_welcome_chose_grade = 2131820560;
        public static int math_audio_main_guide_welcome_click_to_study = 2131820561;
        public static int math_audio_main_guide_welcome_has_chioce = 2131820562;
        public static int math_audio_main_guide_welcome_no_choice = 2131820563;
        public static int math_audio_main_guide_welcome_select_level = 2131820564;
        public static int ring_match_fox_fail = 2131820565;
        public static int ring_match_fox_punch_bear = 2131820566;
        public static int ring_match_fox_punch_pig = 2131820567;
        public static int ring_match_fox_punch_squirrel = 2131820568;
        public static int ring_match_fox_round_success = 2131820569;
        public static int ring_match_fox_success = 2131820570;
        public static int ring_match_pig_punch_fox = 2131820571;
        public static int ring_match_round_collision = 2131820572;
        public static int ring_match_round_final = 2131820573;
        public static int ring_match_round_one = 2131820574;
        public static int ring_match_round_two = 2131820575;
        public static int ring_match_squirrel_punch_fox = 2131820576;
    }

    public static final class string {
        private string() {
        }

        public static int account = 2131886108;
        public static int app_name = 2131886111;
        public static int dict_app_name = 2131886187;
        public static int exit_tip = 2131886196;
        public static int homepage = 2131886231;
        public static int info_weak_network = 2131886238;
        public static int login_account_cancel = 2131886249;
        public static int login_account_cancel_text1 = 2131886250;
        public static int login_account_cancel_text2 = 2131886251;
        public static int login_account_cancel_title1 = 2131886252;
        public static int login_account_cancel_title10 = 2131886253;
        public static int login_account_cancel_title11 = 2131886254;
        public static int login_account_cancel_title12 = 2131886255;
        public static int login_account_cancel_title13 = 2131886256;
        public static int login_account_cancel_title14 = 2131886257;
        public static int login_account_cancel_title15 = 2131886258;
        public static int login_account_cancel_title16 = 2131886259;
        public static int login_account_cancel_title17 = 2131886260;
        public static int login_account_cancel_title18 = 2131886261;
        public static int login_account_cancel_title2 = 2131886262;
        public static int login_account_cancel_title3 = 2131886263;
        public static int login_account_cancel_title4 = 2131886264;
        public static int login_account_cancel_title5 = 2131886265;
        public static int login_account_cancel_title6 = 2131886266;
        public static int login_account_cancel_title7 = 2131886267;
        public static int login_account_cancel_title8 = 2131886268;
        public static int login_account_cancel_title9 = 2131886269;
        public static int my_course = 2131886382;
        public static int phone_login_psw_find = 2131886419;
        public static int phone_login_psw_find_tip = 2131886420;
        public static int phone_login_set_psw = 2131886421;
        public static int phone_login_set_psw_tip = 2131886422;
        public static int privacy_agree = 2131886433;
        public static int privacy_disagree = 2131886434;
        public static int privacy_provids = 2131886435;
        public static int splash_login_expire = 2131886456;
        public static int splash_privacy_step2 = 2131886458;
        public static int text_app_icp_code = 2131886471;
        public static int text_btn_confirm_nick_name_dialog_fragment = 2131886472;
        public static int text_child_privacy_policy = 2131886473;
        public static int text_entering_arena = 2131886474;
        public static int text_harmful = 2131886475;
        public static int text_math_feed_back = 2131886476;
        public static int text_personal_information = 2131886478;
        public static int text_privacy_policy = 2131886479;
        public static int text_question_answer_right = 2131886480;
        public static int text_ring_match_retry = 2131886481;
        public static int text_ring_match_start = 2131886482;
        public static int text_ring_match_tip_1 = 2131886483;
        public static int text_ring_match_tip_2 = 2131886484;
        public static int text_ring_match_tip_3 = 2131886485;
        public static int text_ring_match_tip_4 = 2131886486;
        public static int text_ring_match_title = 2131886487;
        public static int text_service_terms = 2131886488;
        public static int text_setting_about_youdao_math = 2131886489;
        public static int text_setting_account_info = 2131886490;
        public static int text_setting_account_logout = 2131886491;
        public static int text_setting_bgm = 2131886492;
        public static int text_setting_birthday = 2131886493;
        public static int text_setting_boy = 2131886494;
        public static int text_setting_clear_cache = 2131886495;
        public static int text_setting_copy_account = 2131886496;
        public static int text_setting_eye_shield = 2131886497;
        public static int text_setting_girl = 2131886498;
        public static int text_setting_help_in_exercise = 2131886499;
        public static int text_setting_logout_account_tip = 2131886500;
        public static int text_setting_phone_number = 2131886501;
        public static int text_setting_set = 2131886502;
        public static int text_setting_sound = 2131886503;
        public static int text_setting_training_voice = 2131886504;
        public static int text_third_party_agreement = 2131886505;
        public static int text_timing_match_next_question = 2131886506;
        public static int text_timing_match_pause = 2131886507;
        public static int text_timing_match_prev_question = 2131886508;
        public static int text_timing_match_select = 2131886509;
        public static int text_timing_match_start = 2131886510;
        public static int text_timing_match_tip = 2131886511;
        public static int text_timing_match_wrong_question_remove = 2131886512;
        public static int text_timing_match_wrong_question_title = 2131886513;
        public static int text_tip_name_not_null = 2131886514;
        public static int text_tip_name_too_long = 2131886515;
        public static int text_title_gender_dialog_fragment = 2131886516;
        public static int text_title_nick_name_dialog_fragment = 2131886517;
        public static int text_youdao_math_version = 2131886518;
    }

    public static final class style {
        private style() {
        }

        public static int SplashTheme = 2131952086;
        public static int Theme_AppCompat_Translucent = 2131952237;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int FilterView_background_color = 0;
        public static int FilterView_trigger_color = 1;
        public static int[] FilterView = {2130968668, 2130970119};
    }

    public static final class xml {
        private xml() {
        }

        public static int debug_network_security_config = 2132082688;
        public static int filepaths = 2132082689;
        public static int release_network_security_config = 2132082690;
    }
}
