package ray.toolkit.pocketx;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int dialog_in = 2130772002;
        public static int dialog_out = 2130772004;

        private anim() {
        }
    }

    public static final class attr {
        public static int eis_imageView = 2130969050;
        public static int eis_position = 2130969051;
        public static int gl_horizontalSpacing = 2130969183;
        public static int gl_numColumns = 2130969184;
        public static int gl_verticalSpacing = 2130969185;
        public static int ll_divider = 2130969444;
        public static int ll_dividerAlignStartWith = 2130969445;
        public static int ll_dividerApplyLayoutPadding = 2130969446;
        public static int ll_dividerHeight = 2130969447;
        public static int ll_dividerPadding = 2130969448;
        public static int ll_dividerPaddingLeft = 2130969449;
        public static int ll_dividerPaddingRight = 2130969450;
        public static int ll_dividerRightOf = 2130969451;
        public static int ll_dividerTopAndBottom = 2130969452;
        public static int ll_drawBottomDivider = 2130969453;
        public static int position = 2130969719;
        public static int rv_alpha = 2130969767;
        public static int rv_centered = 2130969768;
        public static int rv_color = 2130969769;
        public static int rv_framerate = 2130969770;
        public static int rv_rippleDuration = 2130969771;
        public static int rv_ripplePadding = 2130969772;
        public static int rv_type = 2130969773;
        public static int rv_zoom = 2130969774;
        public static int rv_zoomDuration = 2130969775;
        public static int rv_zoomScale = 2130969776;
        public static int text = 2130969981;
        public static int textColor = 2130970021;
        public static int textSize = 2130970035;
        public static int textView = 2130970037;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099688;
        public static int colorPrimary = 2131099709;
        public static int colorPrimaryDark = 2131099710;
        public static int dark_text_disabled = 2131099716;
        public static int dark_text_primary = 2131099717;
        public static int dark_text_secondary = 2131099718;
        public static int dialog_body = 2131099760;
        public static int dialog_message_color = 2131099761;
        public static int dialog_title_bar = 2131099762;
        public static int dialog_title_color = 2131099763;
        public static int light_text_disabled = 2131100017;
        public static int light_text_primary = 2131100018;
        public static int light_text_secondary = 2131100019;
        public static int rippelColor = 2131100673;
        public static int text = 2131100699;
        public static int text_dark = 2131100700;
        public static int text_light = 2131100702;
        public static int titlebar = 2131100707;
        public static int white = 2131100715;

        private color() {
        }
    }

    public static final class dimen {
        public static int btn_corner_radius = 2131165266;
        public static int btn_min_width = 2131165267;
        public static int dialog_bg_corner = 2131165335;
        public static int dialog_btn_vertical_padding = 2131165336;
        public static int dialog_button_margin = 2131165337;
        public static int dialog_min_height = 2131165338;
        public static int dialog_space_h = 2131165339;
        public static int dialog_space_v = 2131165340;
        public static int icon_size_l = 2131165399;
        public static int icon_size_m = 2131165400;
        public static int icon_size_s = 2131165401;
        public static int icon_size_xl = 2131165402;
        public static int icon_size_xs = 2131165403;
        public static int icon_size_xxl = 2131165404;
        public static int icon_size_xxs = 2131165405;
        public static int icon_size_xxxl = 2131165406;
        public static int icon_size_xxxs = 2131165407;
        public static int space_l = 2131166171;
        public static int space_m = 2131166172;
        public static int space_s = 2131166173;
        public static int space_xl = 2131166174;
        public static int space_xs = 2131166175;
        public static int space_xxl = 2131166176;
        public static int space_xxs = 2131166177;
        public static int space_xxxl = 2131166178;
        public static int text_size_l = 2131166190;
        public static int text_size_m = 2131166191;
        public static int text_size_s = 2131166192;
        public static int text_size_xl = 2131166193;
        public static int text_size_xs = 2131166194;
        public static int text_size_xxl = 2131166195;
        public static int text_size_xxs = 2131166196;
        public static int thumbnail_l = 2131166197;
        public static int thumbnail_m = 2131166198;
        public static int thumbnail_s = 2131166199;
        public static int thumbnail_xl = 2131166200;
        public static int thumbnail_xs = 2131166201;
        public static int thumbnail_xxl = 2131166202;
        public static int thumbnail_xxs = 2131166203;
        public static int titleBarHeight = 2131166204;
        public static int titleBarIconInset = 2131166205;
        public static int titleBarIconSize = 2131166206;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int dialog_background = 2131230952;
        public static int dialog_option_background = 2131230953;
        public static int dialog_option_def = 2131230954;
        public static int dialog_option_press = 2131230955;
        public static int dialog_title_background = 2131230956;
        public static int ic_close = 2131230974;
        public static int ic_menu_back = 2131231006;
        public static int image_none = 2131231069;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottom = 2131361906;
        public static int btnBottom = 2131361910;
        public static int center = 2131361938;
        public static int dialog_base_layout = 2131362018;
        public static int dialog_buttons_layout = 2131362020;
        public static int dialog_close = 2131362021;
        public static int dialog_custom_layout = 2131362023;
        public static int dialog_default_layout = 2131362024;
        public static int dialog_message = 2131362027;
        public static int dialog_title = 2131362028;
        public static int doubleRipple = 2131362038;
        public static int echo = 2131362052;
        public static int layout_titlebar_menu_left = 2131362246;
        public static int layout_titlebar_menu_right = 2131362247;
        public static int left = 2131362250;
        public static int menu_back = 2131362334;
        public static int message_container = 2131362341;
        public static int message_icon = 2131362343;
        public static int qr_text_title = 2131362503;
        public static int rectangle = 2131362517;
        public static int right = 2131362527;
        public static int simpleRipple = 2131362611;
        public static int title_bar = 2131362731;
        public static int top = 2131362736;
        public static int urs_webview = 2131362853;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_neursnetwork = 2131558435;
        public static int activity_webview = 2131558445;
        public static int dialog_option_list = 2131558484;
        public static int dialog_option_row = 2131558485;
        public static int dialog_primary_button = 2131558487;
        public static int dialog_secondary_button = 2131558490;
        public static int pocketx_dialog_frame = 2131558632;

        private layout() {
        }
    }

    public static final class string {
        public static int _new = 2131886080;
        public static int add = 2131886109;
        public static int back = 2131886113;
        public static int cancel = 2131886138;
        public static int clear = 2131886142;
        public static int close = 2131886144;
        public static int confirm = 2131886148;
        public static int delete = 2131886184;
        public static int dialog_width_scale = 2131886186;
        public static int exit = 2131886195;
        public static int fa_bell = 2131886200;
        public static int fa_cash = 2131886201;
        public static int fa_category = 2131886202;
        public static int fa_chevron_down = 2131886203;
        public static int fa_chevron_up = 2131886204;
        public static int fa_credit_card = 2131886205;
        public static int fa_credit_card1 = 2131886206;
        public static int fa_credit_card2 = 2131886207;
        public static int fa_credit_card3 = 2131886208;
        public static int fa_edit = 2131886209;
        public static int fa_instagram = 2131886210;
        public static int fa_list_alt = 2131886211;
        public static int fa_minus_sign = 2131886212;
        public static int fa_ok = 2131886213;
        public static int fa_order = 2131886214;
        public static int fa_pencil = 2131886215;
        public static int fa_plus = 2131886216;
        public static int fa_plus_sign = 2131886217;
        public static int fa_remove = 2131886218;
        public static int fa_search = 2131886219;
        public static int fa_star = 2131886220;
        public static int fa_star_empty = 2131886221;
        public static int fa_thumbs_up = 2131886222;
        public static int fa_time = 2131886223;
        public static int fa_weixin = 2131886224;
        public static int fa_zhifubao = 2131886225;
        public static int font_fa = 2131886228;
        public static int no = 2131886390;
        public static int ok = 2131886394;
        public static int pause = 2131886401;
        public static int retry = 2131886438;
        public static int save = 2131886440;
        public static int set = 2131886449;
        public static int start = 2131886461;
        public static int stop = 2131886463;
        public static int submit = 2131886464;
        public static int wdp = 2131886542;
        public static int yes = 2131886550;

        private string() {
        }
    }

    public static final class style {
        public static int CustomDialogBaseTheme = 2131951911;
        public static int DialogAnimation = 2131951913;
        public static int DialogX = 2131951915;
        public static int DialogX_Button = 2131951916;
        public static int DialogX_Button_Primary = 2131951917;
        public static int DialogX_Button_Secondary = 2131951918;
        public static int DialogX_CloseButton = 2131951919;
        public static int DialogX_Layout = 2131951920;
        public static int DialogX_Layout_Button = 2131951921;
        public static int DialogX_Layout_Custom = 2131951922;
        public static int DialogX_Layout_Default = 2131951923;
        public static int DialogX_Layout_Frame = 2131951924;
        public static int DialogX_Message = 2131951925;
        public static int DialogX_OptionList = 2131951926;
        public static int DialogX_OptionList_Row = 2131951927;
        public static int DialogX_Title = 2131951928;

        private style() {
        }
    }

    public static final class styleable {
        public static int EasyImageSwitcher_eis_imageView = 0;
        public static int EasyImageSwitcher_eis_position = 1;
        public static int EasyTextSwitcher_position = 0;
        public static int EasyTextSwitcher_text = 1;
        public static int EasyTextSwitcher_textColor = 2;
        public static int EasyTextSwitcher_textSize = 3;
        public static int EasyTextSwitcher_textView = 4;
        public static int GridLayout_gl_horizontalSpacing = 0;
        public static int GridLayout_gl_numColumns = 1;
        public static int GridLayout_gl_verticalSpacing = 2;
        public static int ListLinearLayout_ll_divider = 0;
        public static int ListLinearLayout_ll_dividerAlignStartWith = 1;
        public static int ListLinearLayout_ll_dividerApplyLayoutPadding = 2;
        public static int ListLinearLayout_ll_dividerHeight = 3;
        public static int ListLinearLayout_ll_dividerPadding = 4;
        public static int ListLinearLayout_ll_dividerPaddingLeft = 5;
        public static int ListLinearLayout_ll_dividerPaddingRight = 6;
        public static int ListLinearLayout_ll_dividerRightOf = 7;
        public static int ListLinearLayout_ll_dividerTopAndBottom = 8;
        public static int ListLinearLayout_ll_drawBottomDivider = 9;
        public static int RippleView_rv_alpha = 0;
        public static int RippleView_rv_centered = 1;
        public static int RippleView_rv_color = 2;
        public static int RippleView_rv_framerate = 3;
        public static int RippleView_rv_rippleDuration = 4;
        public static int RippleView_rv_ripplePadding = 5;
        public static int RippleView_rv_type = 6;
        public static int RippleView_rv_zoom = 7;
        public static int RippleView_rv_zoomDuration = 8;
        public static int RippleView_rv_zoomScale = 9;
        public static int Window_android_windowEnterAnimation = 0;
        public static int Window_android_windowExitAnimation = 1;
        public static int[] EasyImageSwitcher = {2130969050, 2130969051};
        public static int[] EasyTextSwitcher = {2130969719, 2130969981, 2130970021, 2130970035, 2130970037};
        public static int[] GridLayout = {2130969183, 2130969184, 2130969185};
        public static int[] ListLinearLayout = {2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453};
        public static int[] RippleView = {2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776};
        public static int[] Window = {16842932, 16842933};

        private styleable() {
        }
    }
}
