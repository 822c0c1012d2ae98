package com.peldebex.client;

/**
 * 布局
 * 
 */
public final class R$layout {
    /**
     * Layouts use type 0x03 and run without gaps, in name order, from 0x00 to 0x6c. That makes 109
     * layouts. R declares no nested members, so source names this class as R$layout.
     */
    public static final int activity_about_us = 0x7f030000;
    public static final int activity_add_address = 0x7f030001;
    public static final int activity_bind_bank = 0x7f030002;
    public static final int activity_category = 0x7f030003;
    public static final int activity_change_password = 0x7f030004;
    public static final int activity_choice_pay = 0x7f030005;
    public static final int activity_choose_contact = 0x7f030006;
    public static final int activity_forgot_check = 0x7f030007;
    public static final int activity_goods = 0x7f030008;
    public static final int activity_goods_detail = 0x7f030009;
    public static final int activity_goodsinfo = 0x7f03000a;
    /**
     * activity_guidance (0x0b) and guidance_view (0x44) are two layouts. R$id.guidance_view,
     * 0x7f05017c, is a view id and cannot be inflated.
     */
    public static final int activity_guidance = 0x7f03000b;
    public static final int activity_guide = 0x7f03000c;
    public static final int activity_help = 0x7f03000d;
    public static final int activity_help_detail = 0x7f03000e;
    public static final int activity_home = 0x7f03000f;
    public static final int activity_link_us = 0x7f030010;
    public static final int activity_loan = 0x7f030011;
    public static final int activity_loan_order_pwd = 0x7f030012;
    public static final int activity_loan_order_refund = 0x7f030013;
    public static final int activity_loan_order_type = 0x7f030014;
    public static final int activity_loan_success = 0x7f030015;
    public static final int activity_login = 0x7f030016;
    public static final int activity_main = 0x7f030017;
    public static final int activity_my_aboutme = 0x7f030018;
    public static final int activity_my_auth_info = 0x7f030019;
    public static final int activity_my_auth_info_commerce = 0x7f03001a;
    public static final int activity_my_auth_info_index = 0x7f03001b;
    public static final int activity_my_auth_info_phone = 0x7f03001c;
    public static final int activity_my_auth_info_success = 0x7f03001d;
    public static final int activity_my_auth_info_xuexin = 0x7f03001e;
    public static final int activity_my_bill = 0x7f03001f;
    public static final int activity_my_collect = 0x7f030020;
    public static final int activity_my_feed_back = 0x7f030021;
    public static final int activity_my_info = 0x7f030022;
    public static final int activity_my_info_home = 0x7f030023;
    public static final int activity_my_info_person = 0x7f030024;
    public static final int activity_my_info_prove = 0x7f030025;
    public static final int activity_my_info_student = 0x7f030026;
    public static final int activity_my_logisticsdetails = 0x7f030027;
    public static final int activity_my_news = 0x7f030028;
    public static final int activity_my_order = 0x7f030029;
    public static final int activity_my_settings = 0x7f03002a;
    public static final int activity_my_up_prove = 0x7f03002b;
    public static final int activity_order_pact = 0x7f03002c;
    public static final int activity_phone_check = 0x7f03002d;
    public static final int activity_regist = 0x7f03002e;
    public static final int activity_search = 0x7f03002f;
    public static final int activity_shipping_address = 0x7f030030;
    public static final int activity_upload_image = 0x7f030031;
    /**
     * activity_wellcome keeps the same spelling as R$drawable.wellcome and R$menu.wellcome.
     */
    public static final int activity_wellcome = 0x7f030032;
    public static final int activity_xieyi = 0x7f030033;
    /**
     * The activity_ layouts take entries 0x00 to 0x33, which is 52 of them. addview_category at
     * 0x34 starts the rest.
     */
    public static final int addview_category = 0x7f030034;
    public static final int addview_choice_month = 0x7f030035;
    public static final int addview_goods_color = 0x7f030036;
    public static final int app_geinihua_toolbar_button = 0x7f030037;
    public static final int app_toolbar_button = 0x7f030038;
    public static final int app_upgrade_notice = 0x7f030039;
    public static final int bill_list_item = 0x7f03003a;
    public static final int dialog_province_and_city = 0x7f03003b;
    public static final int dialog_regist_result = 0x7f03003c;
    public static final int dialog_show_large_pic = 0x7f03003d;
    public static final int dialog_tips = 0x7f03003e;
    public static final int footer_more = 0x7f03003f;
    public static final int goods_detail_bottom = 0x7f030040;
    public static final int goods_detail_content = 0x7f030041;
    public static final int goods_detail_viewpager = 0x7f030042;
    public static final int goods_tab_button = 0x7f030043;
    public static final int guidance_view = 0x7f030044;
    public static final int hint_dialog_layout = 0x7f030045;
    public static final int home_headview = 0x7f030046;
    public static final int home_viewpager_goods = 0x7f030047;
    public static final int hot_search = 0x7f030048;
    public static final int item_address = 0x7f030049;
    public static final int item_category = 0x7f03004a;
    public static final int item_choice_month = 0x7f03004b;
    public static final int item_collect_goods = 0x7f03004c;
    public static final int item_contact = 0x7f03004d;
    public static final int item_goods_detail = 0x7f03004e;
    public static final int item_help_as = 0x7f03004f;
    public static final int item_help_detail = 0x7f030050;
    public static final int item_home_goods = 0x7f030051;
    public static final int item_uploadimage = 0x7f030052;
    public static final int list_position = 0x7f030053;
    public static final int loan_item = 0x7f030054;
    public static final int logisticsdetails_one_status_item = 0x7f030055;
    public static final int logisticsdetails_two_status_item = 0x7f030056;
    public static final int my_bill_head = 0x7f030057;
    public static final int my_logisticsdetails_head = 0x7f030058;
    public static final int my_nodate = 0x7f030059;
    public static final int my_order_head = 0x7f03005a;
    public static final int nation_layout = 0x7f03005b;
    public static final int news_list_item = 0x7f03005c;
    public static final int order_geinihua_list_item = 0x7f03005d;
    public static final int order_list_item = 0x7f03005e;
    /**
     * The pop_buy_ layouts are consecutive, 0x5f to 0x64.
     */
    public static final int pop_buy_goods = 0x7f03005f;
    public static final int pop_buy_loan_month = 0x7f030060;
    public static final int pop_buy_loan_time = 0x7f030061;
    public static final int pop_buy_order_pact = 0x7f030062;
    public static final int pop_buy_upload = 0x7f030063;
    public static final int pop_buy_upload_hint = 0x7f030064;
    public static final int prove_list_item = 0x7f030065;
    public static final int search_content = 0x7f030066;
    public static final int search_history_list_item = 0x7f030067;
    public static final int search_nodata = 0x7f030068;
    public static final int search_recommand = 0x7f030069;
    /**
     * tab is a layout id. The tab_ names in R$id are view ids inside a layout, not layouts.
     */
    public static final int tab = 0x7f03006a;
    public static final int take_pic_popup = 0x7f03006b;
    /**
     * title, at entry 0x6c (108), is the last layout.
     */
    public static final int title = 0x7f03006c;
}
