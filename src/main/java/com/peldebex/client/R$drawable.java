package com.peldebex.client;

/**
 * 图片资源
 * 
 */
public final class R$drawable {
    /**
     * The value is 0x7f, then drawable type byte 0x02, then the entry index. Here the values rise
     * by one per name in sorted order, from entry 0 to 0x110 (272), which gives 273 drawables.
     * Regenerating the table can renumber them, so a stored id only holds for the build that made
     * it.
     */
    public static final int add_constact = 0x7f020000;
    public static final int android_activities_bg = 0x7f020001;
    public static final int android_activities_cur = 0x7f020002;
    public static final int app_panel_add_icon_normal = 0x7f020003;
    public static final int arrow = 0x7f020004;
    /**
     * arrow (0x7f020004) and arrow_selector (0x7f020005) are two separate drawables. R$id.arrow is
     * 0x7f0500b4, in another type, so the shared name does not clash.
     */
    public static final int arrow_selector = 0x7f020005;
    public static final int auth_follow_bg = 0x7f020006;
    public static final int auth_follow_cb_chd = 0x7f020007;
    public static final int auth_follow_cb_unc = 0x7f020008;
    public static final int auth_title_back = 0x7f020009;


    /**
     * The blank lines mark no gap: bg_advise is entry 0x0a, right after auth_title_back at 0x09.
     */
    public static final int bg_advise = 0x7f02000a;

    public static final int bg_chx_n = 0x7f02000b;
    public static final int bg_chx_s = 0x7f02000c;
    public static final int bg_class_search = 0x7f02000d;
    public static final int bg_my_avatar = 0x7f02000e;
    public static final int bg_navbar = 0x7f02000f;
    public static final int bg_pop = 0x7f020010;
    public static final int bg_tips = 0x7f020011;

    public static final int bg_yuanjiao = 0x7f020012;
    public static final int blue_point = 0x7f020013;

    /**
     * Each btn_ variant pair differs by one entry, for example btn_back_nor 0x14 and btn_back_pre
     * 0x15. Code that adds an offset to get one from the other would break if a name sorting
     * between them were added.
     */
    public static final int btn_back_nor = 0x7f020014;
    public static final int btn_back_pre = 0x7f020015;
    public static final int btn_bg = 0x7f020016;
    public static final int btn_buy_n = 0x7f020017;
    public static final int btn_buy_s = 0x7f020018;

    public static final int btn_buy_seletor = 0x7f020019;

    public static final int btn_cancel_n = 0x7f02001a;
    public static final int btn_cancel_s = 0x7f02001b;

    public static final int btn_city_seletor = 0x7f02001c;

    public static final int btn_help_tel = 0x7f02001d;

    public static final int btn_login = 0x7f02001e;
    public static final int btn_login_n = 0x7f02001f;
    public static final int btn_login_s = 0x7f020020;

    public static final int btn_my_trace_d = 0x7f020021;
    public static final int btn_my_trace_n = 0x7f020022;
    public static final int btn_my_trace_s = 0x7f020023;

    public static final int btn_pay_n = 0x7f020024;
    public static final int btn_pay_s = 0x7f020025;
    public static final int btn_pop_selector = 0x7f020026;
    public static final int btn_search_seletor = 0x7f020027;
    public static final int btn_time = 0x7f020028;
    public static final int btn_time_d = 0x7f020029;
    public static final int btn_trace_seletor = 0x7f02002a;
    public static final int buy_address_list_edit = 0x7f02002b;

    public static final int category_item_selector = 0x7f02002c;

    public static final int cb_check_selector = 0x7f02002d;
    public static final int cb_loan_order_refund_selector = 0x7f02002e;
    public static final int cb_loan_type_live_selector = 0x7f02002f;
    public static final int cb_loan_type_shop_selector = 0x7f020030;
    public static final int chx_ok_n = 0x7f020031;
    public static final int chx_ok_s = 0x7f020032;
    public static final int chx_pop_s = 0x7f020033;
    public static final int classic_platform_corners_bg = 0x7f020034;
    public static final int common_btn_green = 0x7f020035;
    public static final int common_btn_red = 0x7f020036;
    public static final int contact_selector = 0x7f020037;
    /**
     * The credit names skip 5, but the entries are consecutive: credit4 is 0x3b and credit6 is
     * 0x3c. A name's digit therefore gives no entry offset.
     */
    public static final int credit1 = 0x7f020038;
    public static final int credit2 = 0x7f020039;
    public static final int credit3 = 0x7f02003a;
    public static final int credit4 = 0x7f02003b;
    public static final int credit6 = 0x7f02003c;
    public static final int default_current = 0x7f02003d;
    public static final int default_goods_img = 0x7f02003e;
    public static final int default_goods_pic = 0x7f02003f;
    public static final int default_upload_pic = 0x7f020040;
    public static final int deteiled_back = 0x7f020041;
    public static final int deteiled_back_select = 0x7f020042;
    public static final int divider = 0x7f020043;
    public static final int down_current = 0x7f020044;
    public static final int edittext_back = 0x7f020045;

    public static final int et_search_bg = 0x7f020046;
    public static final int experience_selector = 0x7f020047;
    public static final int help_btn_selector = 0x7f020048;
    public static final int help_item_normal = 0x7f020049;
    public static final int help_item_select = 0x7f02004a;
    public static final int help_list_selector = 0x7f02004b;
    public static final int help_step = 0x7f02004c;
    public static final int home_item_normal = 0x7f02004d;
    public static final int home_item_select = 0x7f02004e;
    public static final int home_item_selector = 0x7f02004f;
    public static final int icn_notice = 0x7f020050;
    /**
     * icon is entry 0x51 (81). It is a different resource from icon_about_logo at 0x52, even
     * though the names share a prefix.
     */
    public static final int icon = 0x7f020051;
    public static final int icon_about_logo = 0x7f020052;
    public static final int icon_class_diannao = 0x7f020053;
    public static final int icon_class_n = 0x7f020054;
    public static final int icon_class_s = 0x7f020055;
    public static final int icon_class_shouji = 0x7f020056;
    public static final int icon_class_xiangji = 0x7f020057;

    public static final int icon_cry = 0x7f020058;
    public static final int icon_peldebex_toolbar = 0x7f020059;
    public static final int icon_fenqiwuyou = 0x7f02005a;
    public static final int icon_filter_jiage_down = 0x7f02005b;
    public static final int icon_filter_jiage_up = 0x7f02005c;
    public static final int icon_filter_moren = 0x7f02005d;
    public static final int icon_filter_xiaoliang = 0x7f02005e;
    public static final int icon_help_goumai = 0x7f02005f;
    public static final int icon_help_huankuan = 0x7f020060;
    public static final int icon_help_n = 0x7f020061;
    public static final int icon_help_s = 0x7f020062;
    public static final int icon_help_tel = 0x7f020063;


    /**
     * icon_home_n and icon_home_s sit at 0x64 and 0x65. The blank lines above them mark no gap
     * after icon_help_tel at 0x63.
     */
    public static final int icon_home_n = 0x7f020064;
    public static final int icon_home_s = 0x7f020065;
    public static final int icon_huankuan = 0x7f020066;
    public static final int icon_juxinli_choice_n = 0x7f020067;
    public static final int icon_juxinli_choice_s = 0x7f020068;
    public static final int icon_kuaisufenqi = 0x7f020069;
    public static final int icon_list_arrow = 0x7f02006a;
    public static final int icon_list_arrow_s = 0x7f02006b;
    public static final int icon_loan_calendar = 0x7f02006c;
    public static final int icon_loan_n = 0x7f02006d;
    public static final int icon_loan_pwd = 0x7f02006e;
    public static final int icon_loan_s = 0x7f02006f;
    public static final int icon_loan_toolbar = 0x7f020070;
    public static final int icon_login = 0x7f020071;
    public static final int icon_more = 0x7f020072;
    public static final int icon_my_dingdan_n = 0x7f020073;
    public static final int icon_my_dingdan_s = 0x7f020074;
    public static final int icon_my_gerenzhongxin = 0x7f020075;
    public static final int icon_my_n = 0x7f020076;
    public static final int icon_my_s = 0x7f020077;
    public static final int icon_my_setting = 0x7f020078;
    public static final int icon_my_shoucang_n = 0x7f020079;
    public static final int icon_my_shoucang_s = 0x7f02007a;
    public static final int icon_my_shouhuo = 0x7f02007b;
    public static final int icon_my_xiaoxi_n = 0x7f02007c;
    public static final int icon_my_xiaoxi_s = 0x7f02007d;
    public static final int icon_my_zhangdan_n = 0x7f02007e;
    public static final int icon_my_zhangdan_s = 0x7f02007f;
    public static final int icon_my_zhengjian = 0x7f020080;
    /**
     * icon_new (0x81) lies inside the icon_ block, which runs from 0x51 to 0x92.
     */
    public static final int icon_new = 0x7f020081;
    public static final int icon_password = 0x7f020082;
    public static final int icon_pop_collect = 0x7f020083;
    public static final int icon_pop_copy = 0x7f020084;
    public static final int icon_pop_share = 0x7f020085;
    public static final int icon_return = 0x7f020086;
    public static final int icon_return_n = 0x7f020087;
    public static final int icon_search = 0x7f020088;
    public static final int icon_shoujia = 0x7f020089;
    public static final int icon_smile = 0x7f02008a;
    public static final int icon_state_return_n = 0x7f02008b;
    public static final int icon_state_return_s = 0x7f02008c;
    public static final int icon_tips_error = 0x7f02008d;
    public static final int icon_tips_ok = 0x7f02008e;
    public static final int icon_wuliu_drop = 0x7f02008f;
    public static final int icon_wuliu_drop_light = 0x7f020090;
    public static final int icon_yuegong = 0x7f020091;
    public static final int icon_zhengpin = 0x7f020092;
    public static final int img_about_time = 0x7f020093;
    public static final int img_cancel = 0x7f020094;
    public static final int img_help_time = 0x7f020095;
    public static final int input_bg = 0x7f020096;
    public static final int item_bg_bottom = 0x7f020097;
    public static final int item_bg_bottom_selector = 0x7f020098;
    public static final int item_bg_middle = 0x7f020099;
    public static final int item_bg_middle_selected = 0x7f02009a;
    public static final int item_bg_middle_selector = 0x7f02009b;
    public static final int item_bg_round_corner = 0x7f02009c;
    public static final int item_bg_round_corner_selected = 0x7f02009d;
    public static final int item_bg_round_corner_selector = 0x7f02009e;
    public static final int item_bg_top = 0x7f02009f;
    public static final int item_goods_selector = 0x7f0200a0;
    public static final int item_goods_selector2 = 0x7f0200a1;
    public static final int item_list_selector = 0x7f0200a2;
    public static final int item_recommand_bg = 0x7f0200a3;
    public static final int jx_check_selector = 0x7f0200a4;
    public static final int label_payment = 0x7f0200a5;
    public static final int layout_bg = 0x7f0200a6;

    public static final int light_blue_point = 0x7f0200a7;
    public static final int loan_birthday = 0x7f0200a8;
    public static final int loan_book = 0x7f0200a9;
    public static final int loan_file = 0x7f0200aa;
    public static final int loan_gift = 0x7f0200ab;
    public static final int loan_img_top = 0x7f0200ac;
    public static final int loan_item_clothes = 0x7f0200ad;
    public static final int loan_item_data = 0x7f0200ae;
    public static final int loan_item_eat = 0x7f0200af;
    public static final int loan_item_else = 0x7f0200b0;
    public static final int loan_item_game = 0x7f0200b1;
    public static final int loan_item_gift = 0x7f0200b2;
    public static final int loan_item_meal = 0x7f0200b3;
    public static final int loan_item_movie = 0x7f0200b4;
    public static final int loan_item_selector = 0x7f0200b5;
    public static final int loan_item_travel = 0x7f0200b6;
    public static final int loan_loan = 0x7f0200b7;
    public static final int loan_order_live_n = 0x7f0200b8;
    public static final int loan_order_live_s = 0x7f0200b9;
    public static final int loan_order_refund_n = 0x7f0200ba;
    public static final int loan_order_refund_s = 0x7f0200bb;
    public static final int loan_order_shop_n = 0x7f0200bc;
    public static final int loan_order_shop_s = 0x7f0200bd;
    public static final int loan_plane = 0x7f0200be;
    public static final int loan_print = 0x7f0200bf;
    public static final int loan_sing = 0x7f0200c0;
    public static final int login_input_bg = 0x7f0200c1;
    public static final int login_login = 0x7f0200c2;
    public static final int login_login_press = 0x7f0200c3;

    public static final int logisticsdetails_list_line = 0x7f0200c4;
    /**
     * The logo_ entries take 0xc5 to 0xcb; logo itself is the lowest of the group.
     */
    public static final int logo = 0x7f0200c5;
    public static final int logo_qq = 0x7f0200c6;
    public static final int logo_qzone = 0x7f0200c7;
    public static final int logo_renren = 0x7f0200c8;
    public static final int logo_sinaweibo = 0x7f0200c9;
    public static final int logo_wechat = 0x7f0200ca;
    public static final int logo_wechatmoments = 0x7f0200cb;
    public static final int my_avatar = 0x7f0200cc;
    public static final int my_bill_pay = 0x7f0200cd;
    public static final int my_bill_seletor = 0x7f0200ce;
    public static final int my_but_selector = 0x7f0200cf;
    public static final int my_collect_seletor = 0x7f0200d0;
    public static final int my_info_confirm_selector = 0x7f0200d1;
    public static final int my_news_seletor = 0x7f0200d2;
    public static final int my_order_seletor = 0x7f0200d3;
    public static final int news_number_red = 0x7f0200d4;
    public static final int one_status_circle = 0x7f0200d5;
    public static final int pin = 0x7f0200d6;
    public static final int point_enable = 0x7f0200d7;
    public static final int point_normal = 0x7f0200d8;
    public static final int progressbar_color = 0x7f0200d9;
    public static final int rate_left_selector = 0x7f0200da;
    public static final int rate_middle_selector = 0x7f0200db;
    public static final int rate_right_selector = 0x7f0200dc;
    public static final int return_selector = 0x7f0200dd;
    public static final int right_arrow = 0x7f0200de;
    public static final int search_bg = 0x7f0200df;
    public static final int seg_pay_left_n = 0x7f0200e0;
    public static final int seg_pay_left_s = 0x7f0200e1;
    public static final int seg_pay_middle_n = 0x7f0200e2;
    public static final int seg_pay_middle_s = 0x7f0200e3;
    public static final int seg_pay_right_n = 0x7f0200e4;
    public static final int seg_pay_right_s = 0x7f0200e5;
    public static final int shopping_cart = 0x7f0200e6;
    public static final int show_head_toast_bg = 0x7f0200e7;
    public static final int skin_color_button = 0x7f0200e8;
    public static final int skin_common_btn_green_disable = 0x7f0200e9;
    public static final int skin_common_btn_green_normal = 0x7f0200ea;
    public static final int skin_common_btn_green_pressed = 0x7f0200eb;
    public static final int skin_common_btn_red_disabled = 0x7f0200ec;
    public static final int skin_common_btn_red_pressed = 0x7f0200ed;
    public static final int skin_common_btn_red_unpressed = 0x7f0200ee;
    public static final int skyblue_actionbar_ok_btn = 0x7f0200ef;
    public static final int skyblue_editpage_bg = 0x7f0200f0;
    public static final int skyblue_editpage_close = 0x7f0200f1;
    public static final int skyblue_editpage_image_bg = 0x7f0200f2;
    public static final int skyblue_platform_checked = 0x7f0200f3;
    public static final int skyblue_platform_checked_disabled = 0x7f0200f4;
    public static final int skyblue_platform_list_item = 0x7f0200f5;
    public static final int skyblue_platform_list_item_selected = 0x7f0200f6;
    public static final int skyblue_platform_list_selector = 0x7f0200f7;
    /**
     * splash_img01 to splash_img04 are 0xf8 to 0xfb. Stepping from splash_img01 by 0 to 3 lands on
     * them only while no new name sorts between them.
     */
    public static final int splash_img01 = 0x7f0200f8;
    public static final int splash_img02 = 0x7f0200f9;
    public static final int splash_img03 = 0x7f0200fa;
    public static final int splash_img04 = 0x7f0200fb;
    public static final int splash_loading_bg = 0x7f0200fc;
    public static final int splash_loading_item = 0x7f0200fd;
    /**
     * The ssdk_ drawables are 0xfe to 0x100. This is the first place the entry index passes 0xff,
     * so its upper byte becomes 1.
     */
    public static final int ssdk_auth_title_back = 0x7f0200fe;
    public static final int ssdk_back_arr = 0x7f0200ff;
    public static final int ssdk_oks_shake_to_share_back = 0x7f020100;
    public static final int tag_search = 0x7f020101;
    public static final int text_shoujia = 0x7f020102;
    public static final int text_yuegong = 0x7f020103;
    public static final int tips_bg = 0x7f020104;
    /**
     * title here is 0x7f020105. R$id.title is 0x7f05015d and R$layout.title is 0x7f03006c. They
     * are three distinct values, so passing one where another type is expected fails at lookup.
     */
    public static final int title = 0x7f020105;
    public static final int two_status_circle = 0x7f020106;
    public static final int upload_button_cancel_normal = 0x7f020107;
    public static final int upload_button_cancel_selected = 0x7f020108;
    public static final int upload_button_cancel_selector = 0x7f020109;
    public static final int upload_button_normal = 0x7f02010a;
    public static final int upload_button_normal_selector = 0x7f02010b;
    public static final int upload_button_selected = 0x7f02010c;
    public static final int upload_image_bg = 0x7f02010d;
    /**
     * wellcome is spelled as written here, the same as R$menu.wellcome (0x7f0b0000) and
     * R$layout.activity_wellcome. Each belongs to its own type.
     */
    public static final int wellcome = 0x7f02010e;
    public static final int wheel_bg = 0x7f02010f;
    /**
     * wheel_val is the highest drawable, entry 0x110, which is 272.
     */
    public static final int wheel_val = 0x7f020110;
}
