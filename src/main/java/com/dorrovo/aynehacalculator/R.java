package com.dorrovo.aynehacalculator;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int calc_bg = 2131034154;
        public static int display_text = 2131034203;
        public static int ic_launcher_background = 2131034210;
        public static int key_black = 2131034211;
        public static int key_blue_dark = 2131034212;
        public static int key_gray = 2131034213;
        public static int key_orange = 2131034214;
        public static int key_text_on_black = 2131034215;
        public static int white = 2131034894;

        private color() {
        }
    }

    public static final class drawable {
        public static int circle_info_bg = 2131165313;
        public static int ic_launcher_background = 2131165329;
        public static int ic_launcher_foreground = 2131165330;
        public static int key_bg_black = 2131165340;
        public static int key_bg_blue = 2131165341;
        public static int key_bg_light = 2131165342;
        public static int key_bg_orange = 2131165343;

        private drawable() {
        }
    }

    public static final class font {
        public static int ayneha_pro = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int btn_0 = 2131296344;
        public static int btn_1 = 2131296345;
        public static int btn_2 = 2131296346;
        public static int btn_3 = 2131296347;
        public static int btn_4 = 2131296348;
        public static int btn_5 = 2131296349;
        public static int btn_6 = 2131296350;
        public static int btn_7 = 2131296351;
        public static int btn_8 = 2131296352;
        public static int btn_9 = 2131296353;
        public static int btn_ac = 2131296354;
        public static int btn_add = 2131296355;
        public static int btn_back = 2131296356;
        public static int btn_div = 2131296357;
        public static int btn_dot = 2131296358;
        public static int btn_eq = 2131296359;
        public static int btn_info = 2131296360;
        public static int btn_mul = 2131296361;
        public static int btn_percent = 2131296362;
        public static int btn_sub = 2131296363;
        public static int sv_display = 2131296663;
        public static int sv_expression = 2131296664;
        public static int sv_result = 2131296665;
        public static int tv_display = 2131296715;
        public static int tv_expression = 2131296716;
        public static int tv_result = 2131296717;
        public static int tv_version_date = 2131296718;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_privacy = 2131492893;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int ayneha_comma = 2131755038;
        public static int digit_0 = 2131755056;
        public static int digit_1 = 2131755057;
        public static int digit_2 = 2131755058;
        public static int digit_3 = 2131755059;
        public static int digit_4 = 2131755060;
        public static int digit_5 = 2131755061;
        public static int digit_6 = 2131755062;
        public static int digit_7 = 2131755063;
        public static int digit_8 = 2131755064;
        public static int digit_9 = 2131755065;
        public static int info_button_desc = 2131755073;
        public static int privacy_body = 2131755180;
        public static int privacy_last_update = 2131755181;
        public static int privacy_title = 2131755182;
        public static int privacy_version_format = 2131755183;

        private string() {
        }
    }

    public static final class style {
        public static int KeyBase = 2131820834;
        public static int KeyBlack = 2131820835;
        public static int KeyBlue = 2131820836;
        public static int KeyBlueDigit = 2131820837;
        public static int KeyDigit = 2131820838;
        public static int KeyOrange = 2131820839;
        public static int KeyRow = 2131820840;
        public static int Theme_AynehaCalculator = 2131821096;

        private style() {
        }
    }
}
