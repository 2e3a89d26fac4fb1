package com.tordatix.coin;

public final class R {
    public static final class color {
        public static int black;
        public static int main_bg;
        public static int main_ll_bg;
        public static int purple_200;
        public static int purple_500;
        public static int purple_700;
        public static int teal_200;
        public static int teal_700;
        public static int white;

        private color() {
        }

        static {
            black = 2131099704;
            main_bg = 2131100248;
            main_ll_bg = 2131100250;
            purple_200 = 2131100490;
            purple_500 = 2131100491;
            purple_700 = 2131100492;
            teal_200 = 2131100512;
            teal_700 = 2131100513;
            white = 2131100525;
        }
    }

    public static final class drawable {
        public static int ic_home_cad;
        public static int ic_launcher_background;
        public static int ic_me_agree;
        public static int ic_me_agreement;
        public static int ic_me_email;
        public static int ic_me_exit;
        public static int ic_me_item_feed;
        public static int ic_me_logout;
        public static int ic_me_privacy;
        public static int ic_more;
        public static int ic_point_right;
        public static int ic_setting_item_right;
        public static int ic_share;
        public static int ic_vip_icon;
        public static int icon_buy_vip_zfb;
        public static int icon_by_vip_wx;
        public static int shape_full_tab_indicator;
        public static int shape_ta_bg;

        private drawable() {
        }

        static {
            ic_home_cad = 2131231018;
            ic_launcher_background = 2131231021;
            ic_me_agree = 2131231026;
            ic_me_agreement = 2131231027;
            ic_me_email = 2131231028;
            ic_me_exit = 2131231029;
            ic_me_item_feed = 2131231030;
            ic_me_logout = 2131231031;
            ic_me_privacy = 2131231032;
            ic_more = 2131231033;
            ic_point_right = 2131231038;
            ic_setting_item_right = 2131231041;
            ic_share = 2131231042;
            ic_vip_icon = 2131231044;
            icon_buy_vip_zfb = 2131231048;
            icon_by_vip_wx = 2131231049;
            shape_full_tab_indicator = 2131231344;
            shape_ta_bg = 2131231345;
        }
    }

    public static final class id {
        public static int action_bar;
        public static int ad_1;
        public static int ad_2;
        public static int ad_3;
        public static int ad_scroll;
        public static int appCompatImageView;
        public static int banner;
        public static int enb_content;
        public static int fl;
        public static int fl_cancel;
        public static int fl_del;
        public static int fl_next;
        public static int image_share;
        public static int img;
        public static int img_local;
        public static int img_qq;
        public static int img_wx;
        public static int iv_wx_select;
        public static int iv_zfb_select;
        public static int ll_1;
        public static int ll_2;
        public static int ll_user;
        public static int ll_wx;
        public static int ll_zfb;
        public static int lottie;
        public static int recyclerView;
        public static int ry;
        public static int setting_switch;
        public static int tabLayout;
        public static int tv_ad;
        public static int tv_buy;
        public static int tv_desc;
        public static int tv_icon;
        public static int tv_old;
        public static int tv_preview;
        public static int tv_price;
        public static int tv_privacy;
        public static int tv_sure;
        public static int tv_time;
        public static int tv_title;
        public static int tv_url;
        public static int tv_vip_time;
        public static int user_heard;
        public static int viewPage;
        public static int view_left;
        public static int view_right;

        private id() {
        }

        static {
            action_bar = 2131296319;
            ad_1 = 2131296338;
            ad_2 = 2131296339;
            ad_3 = 2131296340;
            ad_scroll = 2131296341;
            appCompatImageView = 2131296581;
            banner = 2131296593;
            enb_content = 2131296703;
            fl = 2131296723;
            fl_cancel = 2131296724;
            fl_del = 2131296725;
            fl_next = 2131296726;
            image_share = 2131296762;
            img = 2131296763;
            img_local = 2131296765;
            img_qq = 2131296767;
            img_wx = 2131296769;
            iv_wx_select = 2131296787;
            iv_zfb_select = 2131296788;
            ll_1 = 2131297409;
            ll_2 = 2131297410;
            ll_user = 2131297415;
            ll_wx = 2131297417;
            ll_zfb = 2131297418;
            lottie = 2131297419;
            recyclerView = 2131297567;
            ry = 2131297585;
            setting_switch = 2131297615;
            tabLayout = 2131297661;
            tv_ad = 2131297735;
            tv_buy = 2131297742;
            tv_desc = 2131297746;
            tv_icon = 2131297753;
            tv_old = 2131297756;
            tv_preview = 2131297760;
            tv_price = 2131297761;
            tv_privacy = 2131297762;
            tv_sure = 2131297765;
            tv_time = 2131297766;
            tv_title = 2131297767;
            tv_url = 2131297770;
            tv_vip_time = 2131297771;
            user_heard = 2131297777;
            viewPage = 2131297781;
            view_left = 2131297784;
            view_right = 2131297787;
        }
    }

    public static final class layout {
        public static int act_buy;
        public static int act_input_qq;
        public static int act_input_wx;
        public static int act_main;
        public static int act_splash;
        public static int dialog_free_ad;
        public static int dialog_tag_delete;
        public static int fg_cad;
        public static int fg_history;
        public static int fg_home;
        public static int fg_mine;
        public static int item_cad_cache;
        public static int item_price;

        private layout() {
        }

        static {
            act_buy = 2131492892;
            act_input_qq = 2131492893;
            act_input_wx = 2131492894;
            act_main = 2131492896;
            act_splash = 2131492897;
            dialog_free_ad = 2131493014;
            dialog_tag_delete = 2131493018;
            fg_cad = 2131493023;
            fg_history = 2131493025;
            fg_home = 2131493026;
            fg_mine = 2131493027;
            item_cad_cache = 2131493031;
            item_price = 2131493034;
        }
    }

    public static final class mipmap {
        public static int guide_qq1;
        public static int guide_qq2;
        public static int guide_qq3;
        public static int guide_wechat1;
        public static int guide_wechat2;
        public static int guide_wechat3;
        public static int home_ic_local;
        public static int home_ic_qq;
        public static int home_ic_wechat;
        public static int ic_act_main_tab_cad_n;
        public static int ic_act_main_tab_cad_s;
        public static int ic_act_main_tab_home_n;
        public static int ic_act_main_tab_home_s;
        public static int ic_act_main_tab_mine_n;
        public static int ic_act_main_tab_mine_s;
        public static int ic_buy_free_top;
        public static int ic_dialog_buy_free_left;
        public static int ic_dialog_buy_free_right;
        public static int ic_drawer_user_heard_def;
        public static int ic_get_right;
        public static int ic_launcher;
        public static int ic_launcher_round;
        public static int icon;
        public static int icon_round;
        public static int img;
        public static int img_1;
        public static int img_2;
        public static int img_3;
        public static int img_vip_qy;
        public static int shape_rect_checked_icon;
        public static int svg_rect_check_icon;

        private mipmap() {
        }

        static {
            guide_qq1 = 2131623936;
            guide_qq2 = 2131623937;
            guide_qq3 = 2131623938;
            guide_wechat1 = 2131623939;
            guide_wechat2 = 2131623940;
            guide_wechat3 = 2131623941;
            home_ic_local = 2131623942;
            home_ic_qq = 2131623943;
            home_ic_wechat = 2131623944;
            ic_act_main_tab_cad_n = 2131623945;
            ic_act_main_tab_cad_s = 2131623946;
            ic_act_main_tab_home_n = 2131623947;
            ic_act_main_tab_home_s = 2131623948;
            ic_act_main_tab_mine_n = 2131623949;
            ic_act_main_tab_mine_s = 2131623950;
            ic_buy_free_top = 2131623951;
            ic_dialog_buy_free_left = 2131623953;
            ic_dialog_buy_free_right = 2131623954;
            ic_drawer_user_heard_def = 2131623956;
            ic_get_right = 2131623957;
            ic_launcher = 2131623958;
            ic_launcher_round = 2131623959;
            icon = 2131623960;
            icon_round = 2131623961;
            img = 2131623962;
            img_1 = 2131623963;
            img_2 = 2131623964;
            img_3 = 2131623965;
            img_vip_qy = 2131623966;
            shape_rect_checked_icon = 2131623970;
            svg_rect_check_icon = 2131623971;
        }
    }

    public static final class string {
        public static int app_name;

        private string() {
        }

        static {
            app_name = 2131820672;
        }
    }

    public static final class style {
        public static int Theme_Coin;

        private style() {
        }

        static {
            Theme_Coin = 2131886657;
        }
    }

    public static final class xml {
        public static int backup_rules;
        public static int data_extraction_rules;

        private xml() {
        }

        static {
            backup_rules = 2132017155;
            data_extraction_rules = 2132017156;
        }
    }
}
