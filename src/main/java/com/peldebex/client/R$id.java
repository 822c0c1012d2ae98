package com.peldebex.client;

/**
 * ID资源
 * 
 */
public final class R$id {
	/**
	 * The id type byte is 0x05, and entries are not kept in value order in this file.
	 * aboutme_user_no_login is entry 0xa5, which is 165. These values are constant expressions, so
	 * they can serve as switch case labels in click handlers.
	 */
	public static final int aboutme_user_no_login = 0x7f0500a5;
	/**
	 * accordion (0x0b) belongs with standard 0x00, tablet 0x01, cubein 0x02, cubeout 0x03,
	 * flipvertical 0x04, fliphorizontal 0x05, stack 0x06, zoomin 0x07, zoomout 0x08, rotateup 0x09
	 * and rotatedown 0x0a. Together they fill the first twelve id entries.
	 */
	public static final int accordion = 0x7f05000b;
	/**
	 * action_settings, at entry 0x222 (546), is the highest id value here.
	 * R$string.action_settings is 0x7f080053, a separate resource.
	 */
	public static final int action_settings = 0x7f050222;
	/**
	 * R$drawable.arrow is a separate value, 0x7f020004. This id sits between mime_auth_info at
	 * 0xb3 and mime_shipping_address at 0xb5.
	 */
	public static final int arrow = 0x7f0500b4;
	public static final int auth_info_commerce_img_pwd = 0x7f0500bd;
	public static final int auth_info_commerce_img_user = 0x7f0500bb;
	public static final int auth_info_commerce_pwd = 0x7f0500be;
	public static final int auth_info_commerce_submit = 0x7f0500c1;
	public static final int auth_info_commerce_user = 0x7f0500bc;
	public static final int auth_info_commerce_yzm = 0x7f0500c0;

	/**
	 * auth_info_end is entry 0xd2. It follows the phone block at 0xcb to 0xd1 and comes before the
	 * xx block at 0xd3 to 0xd7.
	 */
	public static final int auth_info_end = 0x7f0500d2;
	public static final int auth_info_index_audit = 0x7f0500c2;
	public static final int auth_info_index_name = 0x7f0500c5;
	public static final int auth_info_index_out = 0x7f0500ca;
	public static final int auth_info_index_phone = 0x7f0500c6;
	public static final int auth_info_index_sfzh = 0x7f0500c7;
	public static final int auth_info_phone_img_pwd = 0x7f0500cd;
	public static final int auth_info_phone_img_user = 0x7f0500cb;
	public static final int auth_info_phone_pwd = 0x7f0500ce;
	public static final int auth_info_phone_submit = 0x7f0500d1;
	public static final int auth_info_phone_username_ed = 0x7f0500cc;
	public static final int auth_info_phone_yzm = 0x7f0500d0;
	public static final int auth_info_xx_img_pwd = 0x7f0500d5;
	public static final int auth_info_xx_img_user = 0x7f0500d3;
	public static final int auth_info_xx_pwd = 0x7f0500d6;
	public static final int auth_info_xx_submit = 0x7f0500d7;
	public static final int auth_info_xx_user = 0x7f0500d4;
	
	/**
	 * bill_deadline_yes (0x1bf) has a lower value than bill_deadline_no (0x1c0), although no is
	 * written first.
	 */
	public static final int bill_deadline = 0x7f0501be;
	public static final int bill_deadline_no = 0x7f0501c0;
	public static final int bill_deadline_yes = 0x7f0501bf;
	public static final int bill_head_bg_image = 0x7f0501b6;
	public static final int bill_img = 0x7f0501b8;
	public static final int bill_number = 0x7f0501bc;
	public static final int bill_order_price = 0x7f0501c1;
	public static final int bill_order_time = 0x7f0501bd;
	
	/**
	 * bill_qishu (0x14e) opens the run 0x14e to 0x155. That run continues with bill_Issues_time
	 * and the other bill_ ids written further down.
	 */
	public static final int bill_qishu = 0x7f05014e;
	
	public static final int bill_product_name = 0x7f0501bb;
	public static final int btn_buy = 0x7f050166;
	public static final int btn_cancel = 0x7f05021c;
	public static final int btn_choose_from_album = 0x7f05021a;
	public static final int btn_choose_from_camera = 0x7f05021b;
	
	/**
	 * R$string.btn_commit is 0x7f08005a. Only this value finds the view.
	 */
	public static final int btn_commit = 0x7f05001c;
	public static final int btn_go_back = 0x7f05005b;
	public static final int btn_next = 0x7f050055;
	public static final int btn_save = 0x7f05021f;
	public static final int btn_search = 0x7f05021e;
	
	public static final int btn_upload = 0x7f0501a9;
	public static final int but_loan_order_pwd = 0x7f050077;
	public static final int but_loan_order_refund = 0x7f050091;
	public static final int but_loan_order_type = 0x7f05009a;

	public static final int cb_category = 0x7f05018f;
	public static final int cb_fast_audit = 0x7f0500c3;
	public static final int cb_jd_cash = 0x7f0500c8;
	public static final int cb_last_audit = 0x7f0500c4;
	public static final int cb_loan_order_at_will = 0x7f050081;
	public static final int cb_loan_order_fenquhuan = 0x7f050079;
	public static final int cb_loan_order_live = 0x7f050093;
	public static final int cb_loan_order_shop = 0x7f050092;
	public static final int cb_loan_order_xieyi = 0x7f05008e;
	public static final int cb_month = 0x7f050190;
	public static final int cb_pay_by_weixin = 0x7f05002c;
	public static final int cb_pay_cash = 0x7f05002a;
	public static final int cb_regist_img_check = 0x7f050135;
	public static final int cb_tb_cash = 0x7f0500c9;
	/**
	 * Each change_ label and input pair is adjacent, with the tv_ before the et_: old_pwd is
	 * 0x22/0x23, pwd is 0x24/0x25 and apwd is 0x26/0x27. The button follows at 0x28.
	 */
	public static final int change_btn_ok = 0x7f050028;
	public static final int change_et_apwd = 0x7f050027;
	public static final int change_et_old_pwd = 0x7f050023;
	public static final int change_et_pwd = 0x7f050025;
	public static final int change_tv_apwd = 0x7f050026;
	public static final int change_tv_old_pwd = 0x7f050022;
	public static final int change_tv_pwd = 0x7f050024;

	public static final int chx_pop_del = 0x7f050200;
	public static final int collect_goods_jianjie = 0x7f050194;
	public static final int collect_goods_name = 0x7f050193;
	public static final int collect_img = 0x7f050191;
	public static final int collect_lv_goods = 0x7f0500dd;
	public static final int collect_month = 0x7f050196;
	public static final int collect_payment = 0x7f050195;
	public static final int collect_shop_price = 0x7f050197;
	public static final int contactitem_catalog = 0x7f050198;

	/**
	 * cubein and cubeout are entries 2 and 3 of the twelve-entry run that starts with standard.
	 */
	public static final int cubein = 0x7f050002;
	public static final int cubeout = 0x7f050003;
	public static final int dialog_regist_img = 0x7f05015b;
	public static final int dialog_regist_text = 0x7f05015c;
	/**
	 * dian1 to dian4 are consecutive, 0x57 to 0x5a. dian1 + i gives dianN only while that run
	 * stays unbroken.
	 */
	public static final int dian1 = 0x7f050057;
	public static final int dian2 = 0x7f050058;
	public static final int dian3 = 0x7f050059;
	public static final int dian4 = 0x7f05005a;
	public static final int et_address_campus = 0x7f050010;
	public static final int et_address_idcard = 0x7f05000e;
	public static final int et_address_of_dormitory = 0x7f050011;
	public static final int et_address_phone = 0x7f050012;
	public static final int et_address_truename = 0x7f05000d;
	public static final int et_address_university = 0x7f05000f;
	public static final int et_bank_name = 0x7f05001a;
	public static final int et_bank_number = 0x7f05001b;
	public static final int et_goods_info_addr = 0x7f050051;
	public static final int et_goods_info_card = 0x7f05004b;
	public static final int et_goods_info_phone = 0x7f050049;
	public static final int et_goods_info_school = 0x7f05004f;
	public static final int et_goods_info_username = 0x7f050047;
	public static final int et_idea = 0x7f0500de;
	public static final int et_link = 0x7f0500e1;
	public static final int et_loan_order_money = 0x7f050097;
	public static final int et_loan_order_project = 0x7f050095;
	public static final int et_loan_order_pwd = 0x7f050098;
	public static final int et_loan_order_pwd_apwd = 0x7f050076;
	public static final int et_loan_order_pwd_phone = 0x7f05006f;
	public static final int et_loan_order_pwd_pwd = 0x7f050074;
	public static final int et_loan_order_pwd_yzm = 0x7f050071;
	public static final int et_search = 0x7f05020f;
	public static final int et_telephone = 0x7f050018;
	/**
	 * img_bill (0x1b9) is written among the et_ ids, but its value sits next to bill_img at 0x1b8.
	 */
	public static final int img_bill = 0x7f0501b9;

	/**
	 * fliphorizontal is 0x05, one above flipvertical at 0x04, even though it is written first.
	 */
	public static final int fliphorizontal = 0x7f050005;
	public static final int flipvertical = 0x7f050004;
	/**
	 * The fpc_ ids fill 0x30 to 0x39. fpc_tv_fsyzm at 0x30 is the lowest of them.
	 */
	public static final int fpc_btn_ok = 0x7f050039;
	public static final int fpc_et_apwd = 0x7f050038;
	public static final int fpc_et_pwd = 0x7f050036;
	public static final int fpc_et_yzm = 0x7f050034;
	public static final int fpc_tv_agafs = 0x7f050032;
	public static final int fpc_tv_apwd = 0x7f050037;
	public static final int fpc_tv_fsyzm = 0x7f050030;
	public static final int fpc_tv_phone = 0x7f050031;
	public static final int fpc_tv_pwd = 0x7f050035;
	public static final int fpc_tv_yzm = 0x7f050033;
	public static final int gd_category = 0x7f050145;
	public static final int gd_goods_detail = 0x7f050147;
	public static final int gd_loan_item = 0x7f05006d;
	public static final int goods_ll_default = 0x7f05003a;
	public static final int goods_ll_price = 0x7f05003b;
	public static final int goods_ll_sale = 0x7f05003d;
	public static final int goods_lv_list = 0x7f05003f;
	public static final int group_tiao = 0x7f0501ad;
	public static final int guidance_view = 0x7f05017c;
	public static final int guide_login = 0x7f05017d;
	public static final int help_btn_zhinan_goumai = 0x7f05005d;
	public static final int help_btn_zhinan_huankuan = 0x7f05005e;
	public static final int help_detail_title = 0x7f050060;
	public static final int help_item_img = 0x7f05019d;
	public static final int help_item_ll = 0x7f05019b;
	public static final int help_item_tv = 0x7f05019c;
	public static final int help_lv_as = 0x7f05005f;
	public static final int hint_btn = 0x7f050180;
	public static final int home_lv_goods = 0x7f050062;
	public static final int home_shoufu_img = 0x7f0501a3;
	public static final int home_shoufu_num = 0x7f0501a4;
	/**
	 * imageView1 (0x1ae), linearLayout1 (0x1af), textView1 (0x162) and progressBar1 (0x163) are
	 * names given as written. Each one is still a single distinct id.
	 */
	public static final int imageView1 = 0x7f0501ae;
	public static final int imageview_sfzh_contrary = 0x7f050123;
	public static final int imageview_sfzh_front = 0x7f050122;
	public static final int imageview_sfzh_hand = 0x7f050124;
	public static final int imageview_upload = 0x7f0501a6;
	public static final int imageview_xsz_contrary = 0x7f050126;
	public static final int imageview_xsz_front = 0x7f050125;
	public static final int imageview_xsz_hand = 0x7f050127;
	public static final int img_category_icon = 0x7f050142;
	public static final int img_collect = 0x7f050192;
	public static final int img_go_back = 0x7f05021d;
	public static final int img_goods_detail_viewpager_goods = 0x7f050179;
	public static final int img_goods_info = 0x7f050041;
	public static final int img_home_goods = 0x7f05019e;
	public static final int img_home_viewpager_goods = 0x7f050185;
	public static final int img_logisticsdetails = 0x7f0501c8;
	public static final int img_my_nodate = 0x7f0501cc;
	public static final int img_order = 0x7f0501e3;
	public static final int img_prove = 0x7f050208;
	public static final int img_recommand = 0x7f050215;
	public static final int img_tips = 0x7f05015f;


	/**
	 * The info_home ids go name, relation, phone for each person: 0xe9, 0xea, 0xeb for the first
	 * and 0xec, 0xed, 0xee for the second.
	 */
	public static final int info_home_coacher_name = 0x7f0500e8;
	public static final int info_home_name1 = 0x7f0500e9;
	public static final int info_home_name2 = 0x7f0500ec;
	public static final int info_home_phone1 = 0x7f0500eb;
	public static final int info_home_phone2 = 0x7f0500ee;
	public static final int info_home_relation1 = 0x7f0500ea;
	public static final int info_home_relation2 = 0x7f0500ed;
	public static final int info_person_city = 0x7f050102;
	public static final int info_person_bank = 0x7f050104;
	public static final int info_person_card_address = 0x7f050105;
	public static final int info_person_card_no = 0x7f050106;
	public static final int info_person_dorm = 0x7f0500f7;
	public static final int info_person_education = 0x7f0500f9;
	public static final int info_person_eductional_systme = 0x7f0500fb;
	public static final int info_person_id = 0x7f0500ef;
	public static final int info_person_major = 0x7f0500fc;
	public static final int info_person_name = 0x7f0500f0;
	public static final int info_person_phone = 0x7f0500f4;
	public static final int info_person_qq = 0x7f0500f5;
	public static final int info_person_school = 0x7f0500f6;
	public static final int info_person_school_time = 0x7f050100;
	public static final int info_person_sex = 0x7f0500f2;
	public static final int info_person_sfzhm = 0x7f0500f3;
	public static final int info_person_xuexinwang = 0x7f0500fd;
	public static final int info_person_xuexinwang_pwd = 0x7f0500fe;
	/**
	 * The info_student ids alternate name and phone: name1 0x10b, phone1 0x10c, name2 0x10d,
	 * phone2 0x10e, name3 0x10f, phone3 0x110.
	 */
	public static final int info_student_coacher_name = 0x7f050108;
	public static final int info_student_coacher_phone1 = 0x7f050109;
	public static final int info_student_coacher_phone2 = 0x7f05010a;
	public static final int info_student_name1 = 0x7f05010b;
	public static final int info_student_name2 = 0x7f05010d;
	public static final int info_student_name3 = 0x7f05010f;
	public static final int info_student_phone1 = 0x7f05010c;
	public static final int info_student_phone2 = 0x7f05010e;
	public static final int info_student_phone3 = 0x7f050110;
	public static final int iv_aboutme_favor = 0x7f0500ae;
	public static final int iv_aboutme_loan_bill = 0x7f0500aa;
	public static final int iv_aboutme_news = 0x7f0500b0;
	public static final int iv_aboutme_news_count = 0x7f0500b1;
	public static final int iv_aboutme_overdue_bill = 0x7f0500ac;
	public static final int iv_aboutme_user_img = 0x7f0500a6;
	public static final int layout_unlogin = 0x7f0501ba;
	public static final int linearLayout1 = 0x7f0501af;

	public static final int ll_address = 0x7f050066;
	public static final int ll_address_id_card = 0x7f05004a;
	public static final int ll_address_phone = 0x7f050048;
	public static final int ll_address_receipt = 0x7f050050;
	public static final int ll_address_university = 0x7f05004e;
	public static final int ll_address_username = 0x7f050046;
	public static final int ll_attention = 0x7f05013b;

	public static final int ll_auth_info_commerce_yzm = 0x7f0500bf;

	public static final int ll_auth_info_phone_yzm = 0x7f0500cf;
	public static final int ll_bill = 0x7f0500d9;
	public static final int ll_bill_geinihua = 0x7f0500da;
	public static final int ll_bill_head_bg = 0x7f0501b5;

	public static final int ll_call = 0x7f050064;
	public static final int ll_call_help = 0x7f05005c;
	public static final int ll_camera_addview = 0x7f050020;
	public static final int ll_cities = 0x7f05002d;

	public static final int ll_choice_city = 0x7f05004c;
	public static final int ll_choice_color = 0x7f050172;
	public static final int ll_choice_goods = 0x7f050171;
	public static final int ll_choice_memory = 0x7f050173;
	public static final int ll_choice_month = 0x7f0501f4;
	public static final int ll_choice_operator = 0x7f050174;
	public static final int ll_choice_time = 0x7f0501fd;

	public static final int ll_chuandai_addview = 0x7f050021;
	public static final int ll_computer_addview = 0x7f05001f;
	public static final int ll_copy = 0x7f05014c;
	public static final int ll_geinihua = 0x7f050148;
	public static final int ll_goods_detail_bottom = 0x7f050164;
	public static final int ll_goods_indicator = 0x7f050169;
	public static final int ll_hot_and_history = 0x7f050186;
	public static final int ll_hot_search = 0x7f050187;

	public static final int ll_huankuanri = 0x7f050052;
	public static final int ll_introduce = 0x7f05016a;
	public static final int ll_item_category = 0x7f050141;
	public static final int ll_loan_order_refun_benjin = 0x7f05008b;
	public static final int ll_loan_order_refun_deduction = 0x7f050087;
	public static final int ll_loan_order_refun_shouxufei = 0x7f050089;
	public static final int ll_loan_top = 0x7f05006b;
	public static final int ll_mine = 0x7f0500a8;
	public static final int ll_mine_collect = 0x7f0500a9;
	public static final int ll_order = 0x7f050149;

	public static final int ll_my_bill_top = 0x7f0500d8;
	public static final int ll_my_order_top = 0x7f0501ce;
	public static final int ll_nodata = 0x7f0500dc;
	public static final int ll_collect = 0x7f05014a;

	public static final int ll_order_geinihua = 0x7f0501cf;
	public static final int ll_pay_by_weixin = 0x7f05002b;
	public static final int ll_pay_cash = 0x7f050029;
	public static final int ll_person_sex = 0x7f0500f1;
	public static final int ll_phone_addview = 0x7f05001e;
	public static final int ll_pop_city = 0x7f050156;
	public static final int ll_pop_down = 0x7f050206;
	public static final int ll_pop_goods = 0x7f0501ea;
	public static final int ll_pop_top = 0x7f050205;
	public static final int ll_search = 0x7f05001d;
	public static final int ll_select_city = 0x7f050175;
	public static final int ll_share = 0x7f05014b;
	public static final int ll_step01 = 0x7f050181;
	public static final int ll_step02 = 0x7f050182;
	public static final int ll_step03 = 0x7f050183;
	public static final int ll_step04 = 0x7f050184;
	public static final int ll_submit = 0x7f050220;

	public static final int ll_title = 0x7f050040;
	public static final int ll_upload_left = 0x7f0501a5;
	public static final int ll_weibo = 0x7f050063;
	public static final int loan_imageview_icon = 0x7f0501ab;

	
	/**
	 * R$anim.loading (0x7f040008) is a different value. An animation id will not find this view.
	 */
	public static final int loading = 0x7f050161;
	public static final int loan_img_top = 0x7f05006a;
	public static final int loan_month_fuwufei = 0x7f0501f9;
	public static final int loan_month_yuegong = 0x7f0501fa;
	public static final int loan_order_first_time = 0x7f05007e;
	public static final int loan_order_first_time_but = 0x7f05007d;
	public static final int loan_order_last_time_but = 0x7f050085;
	public static final int loan_order_tv_wo = 0x7f05008f;
	public static final int loan_order_tv_xieyi = 0x7f050090;
	public static final int loan_success_end = 0x7f05009b;
	public static final int loan_textview_title = 0x7f0501ac;
	public static final int loan_time_fuwufei = 0x7f0501fe;
	public static final int loan_time_yuegong = 0x7f0501ff;
	public static final int textView1 = 0x7f050162;
	public static final int photoview = 0x7f05015e;

	public static final int login = 0x7f0500a1;
	public static final int login_et_pwd = 0x7f05009f;
	public static final int login_et_user = 0x7f05009d;
	public static final int login_img_pwd = 0x7f05009e;
	public static final int login_img_user = 0x7f05009c;
	public static final int login_tv_forget = 0x7f0500a0;
	public static final int logisticsdetails_deliverStatus = 0x7f0501c4;
	public static final int logisticsdetails_expandlist = 0x7f050111;
	public static final int logisticsdetails_express_company = 0x7f0501c2;
	public static final int logisticsdetails_img = 0x7f0501c7;
	public static final int logisticsdetails_product_details = 0x7f0501c5;
	public static final int logisticsdetails_product_money = 0x7f0501ca;
	public static final int logisticsdetails_product_name = 0x7f0501c9;
	public static final int logisticsdetails_waybill_number = 0x7f0501c3;
	public static final int lv_bill = 0x7f0500db;
	public static final int lv_contact = 0x7f05002e;
	public static final int lv_news = 0x7f050112;
	public static final int lv_order = 0x7f050113;
	public static final int lv_recommand = 0x7f050214;
	public static final int material_type = 0x7f05020a;
	public static final int mime_personal_details = 0x7f0500b2;
	public static final int nation_name = 0x7f0501d0;
	public static final int networkImageView_goods = 0x7f0501eb;
	public static final int newest = 0x7f0501d4;
	public static final int news_add_time = 0x7f0501d3;
	public static final int news_content = 0x7f0501d1;
	public static final int news_neirong = 0x7f0501d5;
	public static final int news_title = 0x7f0501d2;

	public static final int one_status_name = 0x7f0501b0;
	public static final int one_status_time = 0x7f0501b1;

	public static final int order_geinihau_contract_xiazai = 0x7f0501de;
	public static final int order_geinihau_jine = 0x7f0501da;
	public static final int order_geinihau_number = 0x7f0501d6;
	public static final int order_geinihau_project = 0x7f0501d8;
	public static final int order_geinihau_up_contracts = 0x7f0501dd;
	public static final int order_geinihau_yuegong = 0x7f0501db;
	public static final int order_geinihau_yuegong_num = 0x7f0501dc;
	public static final int order_geinihua_status = 0x7f0501d7;
	public static final int order_img = 0x7f0501e2;
	public static final int order_number = 0x7f0501df;
	public static final int order_pact_agree_but = 0x7f050203;
	public static final int order_pact_disagree_but = 0x7f050204;
	public static final int order_pact_email = 0x7f050201;
	public static final int order_pact_email_send = 0x7f050202;
	public static final int order_pact_web = 0x7f050129;
	public static final int order_product_name = 0x7f0501e4;
	public static final int order_shoufu = 0x7f0501e6;
	public static final int order_status = 0x7f0501e0;
	public static final int order_tail = 0x7f0501e9;
	public static final int order_total_money = 0x7f0501e5;
	public static final int order_up_contracts = 0x7f0501e8;
	public static final int order_yuegong = 0x7f0501e7;
	/**
	 * The pc_ ids fall in two ranges. One is 0x12a to 0x131. The other holds pc_tv_yzm 0x13,
	 * pc_tv_pwd 0x15, pc_tv_username 0x17 and pc_tv_apwd 0x19, interleaved with tv_user_name 0x14,
	 * tv_id_card 0x16 and et_telephone 0x18.
	 */
	public static final int pc_btn_ok = 0x7f050131;
	public static final int pc_et_apwd = 0x7f050130;
	public static final int pc_et_pwd = 0x7f05012f;
	public static final int pc_et_username = 0x7f05012e;
	public static final int pc_et_yzm = 0x7f05012d;
	public static final int pc_tv_agafs = 0x7f05012c;
	public static final int pc_tv_apwd = 0x7f050019;
	public static final int pc_tv_fsyzm = 0x7f05012a;
	public static final int pc_tv_phone = 0x7f05012b;
	public static final int pc_tv_pwd = 0x7f050015;
	public static final int pc_tv_username = 0x7f050017;
	public static final int pc_tv_yzm = 0x7f050013;
	public static final int personal_background_image = 0x7f0500a3;
	public static final int personal_scrollView = 0x7f0500a4;
	public static final int pg_upgrade = 0x7f05014d;
	public static final int progressBar1 = 0x7f050163;

	public static final int prove_btm = 0x7f05020d;
	public static final int prove_img = 0x7f050207;

	public static final int prove_mid = 0x7f05020b;
	public static final int prove_next = 0x7f05013e;
	public static final int prove_reference = 0x7f050128;
	public static final int prove_state = 0x7f05020e;
	public static final int prove_time = 0x7f05020c;
	public static final int prove_top = 0x7f050209;
	public static final int prove_view = 0x7f050107;
	/**
	 * rb_0 is 0x1ee, and rb_10 to rb_50 follow one apart, so each step of 10 in the name is a step
	 * of 1 in value. For example, rb_30 is 0x1f1, which is rb_0 + 3.
	 */
	public static final int rb_0 = 0x7f0501ee;
	public static final int refreshlayout = 0x7f05003e;
	public static final int regist_btn_next = 0x7f050138;
	public static final int regist_et_phone = 0x7f050133;
	public static final int regist_tv_phone = 0x7f050132;
	public static final int regist_tv_wo = 0x7f050136;
	public static final int regist_tv_xieyi = 0x7f050137;

	public static final int rl_about = 0x7f05011f;
	public static final int rl_address_editor = 0x7f05018d;
	public static final int rl_alter = 0x7f050119;
	public static final int rl_bank = 0x7f0500e7;
	public static final int rl_cache_us = 0x7f050114;
	public static final int rl_category = 0x7f0500df;
	public static final int rl_chsi_auth_info = 0x7f0500b9;
	public static final int rl_feedback = 0x7f050118;
	public static final int rl_home_info = 0x7f0500e3;
	public static final int rl_info_person_bank = 0x7f050103;
	public static final int rl_info_person_city = 0x7f050101;
	public static final int rl_info_person_education = 0x7f0500f8;
	public static final int rl_info_person_eductional_systme = 0x7f0500fa;
	public static final int rl_link_us = 0x7f050117;
	public static final int rl_loan_item = 0x7f0501aa;
	public static final int rl_loan_order_at_will = 0x7f050080;
	public static final int rl_loan_order_at_will_hint = 0x7f050084;
	public static final int rl_loan_order_fenquhuan = 0x7f050078;
	public static final int rl_loan_order_fenquhuan_hint = 0x7f05007c;
	public static final int rl_loan_top = 0x7f050069;
	public static final int rl_logisticsdetails_head = 0x7f0501c6;
	public static final int rl_order_item = 0x7f0501e1;
	public static final int rl_person_info = 0x7f0500e2;
	public static final int rl_person_school_time = 0x7f0500ff;
	public static final int rl_phone_auth_info = 0x7f0500b7;
	public static final int rl_prove_info = 0x7f0500e6;
	public static final int rl_student_info = 0x7f0500e5;
	public static final int rl_title = 0x7f05000c;
	public static final int rl_update = 0x7f05011c;
	public static final int rl_upload_hint = 0x7f05013d;
	public static final int rotatedown = 0x7f05000a;
	public static final int rotateup = 0x7f050009;
	public static final int setting_about = 0x7f050120;
	public static final int setting_alter = 0x7f05011a;
	public static final int setting_cache = 0x7f050115;

	public static final int setting_log_out = 0x7f050121;
	public static final int setting_update = 0x7f05011d;
	public static final int sideBar = 0x7f05002f;
	public static final int srcollview_googs_detail = 0x7f050167;
	public static final int stack = 0x7f050006;
	public static final int standard = 0x7f050000;
	/**
	 * tab_aboutme_news_count (0x218) and iv_aboutme_news_count (0xb1) are different views with
	 * similar names.
	 */
	public static final int tab_aboutme_news_count = 0x7f050218;
	public static final int tab_button_img = 0x7f05017a;
	public static final int tab_button_text = 0x7f05017b;
	public static final int tab_imageview_icon = 0x7f050217;
	public static final int tab_textview_title = 0x7f050219;
	public static final int tabhosts = 0x7f0500a2;
	public static final int tablet = 0x7f050001;
	public static final int tiao = 0x7f0501b2;
	/**
	 * R$drawable.title and R$layout.title have different values from this one.
	 */
	public static final int title = 0x7f05015d;

	public static final int tv_aboutme_login = 0x7f0500a7;
	public static final int tv_address = 0x7f05018e;
	public static final int tv_address_left = 0x7f0500e0;
	public static final int tv_all = 0x7f050144;
	public static final int tv_buys_people = 0x7f050170;
	public static final int tv_category_type_name = 0x7f050143;
	public static final int tv_chsi_auth_info = 0x7f0500ba;
	public static final int tv_city = 0x7f050176;
	public static final int tv_contact_name = 0x7f050199;
	public static final int tv_contact_phone = 0x7f05019a;
	public static final int tv_goods_detail_type_name = 0x7f050146;
	public static final int tv_goods_indroduce = 0x7f05016b;
	public static final int tv_goods_info_city = 0x7f05004d;
	public static final int tv_goods_info_fuwufei = 0x7f050045;
	public static final int tv_goods_info_name = 0x7f050042;
	public static final int tv_goods_info_shoufu = 0x7f050043;
	public static final int tv_goods_info_yuegong = 0x7f050044;
	public static final int tv_goods_name = 0x7f0501ec;
	public static final int tv_goods_price = 0x7f05016e;
	public static final int tv_huankuanri = 0x7f050053;
	public static final int tv_huankuanri_hint = 0x7f050054;
	public static final int tv_id_card = 0x7f050016;
	public static final int tv_kucun = 0x7f050165;
	public static final int tv_last_search = 0x7f050188;
	public static final int tv_cache = 0x7f050116;
	public static final int tv_link = 0x7f05013f;
	public static final int tv_link_us_email = 0x7f050067;
	public static final int tv_link_us_phone = 0x7f050065;
	public static final int tv_link_us_web = 0x7f050068;
	public static final int tv_loan_order_at_will_hint = 0x7f050083;
	public static final int tv_loan_order_fenquhuan_hint = 0x7f05007b;
	public static final int tv_loan_order_first_time = 0x7f05007f;
	public static final int tv_loan_order_last_time = 0x7f050086;
	public static final int tv_loan_order_pwd = 0x7f050099;
	public static final int tv_loan_order_refund_benjin = 0x7f05008c;
	public static final int tv_loan_order_refund_deduction = 0x7f050088;
	public static final int tv_loan_order_refund_money = 0x7f05008d;
	public static final int tv_loan_order_refund_shouxufei = 0x7f05008a;
	public static final int tv_loan_top = 0x7f05006c;
	public static final int tv_my_nodate = 0x7f0501cd;
	public static final int tv_name = 0x7f05018b;
	public static final int tv_nodate = 0x7f050213;
	public static final int tv_now_version = 0x7f0500e4;
	public static final int tv_order_at_will = 0x7f050082;
	/**
	 * The loan order ids fill roughly 0x6e to 0x9a. tv_order_fenquhuan 0x7a sits between
	 * cb_loan_order_fenquhuan 0x79 and tv_loan_order_fenquhuan_hint 0x7b.
	 */
	public static final int tv_order_fenquhuan = 0x7f05007a;
	public static final int tv_order_money = 0x7f050096;
	public static final int tv_order_project = 0x7f050094;
	public static final int tv_order_pwd_apwd = 0x7f050075;
	public static final int tv_order_pwd_get_yzm = 0x7f050072;
	public static final int tv_order_pwd_phone = 0x7f05006e;
	public static final int tv_order_pwd_pwd = 0x7f050073;
	public static final int tv_order_pwd_yzm = 0x7f050070;
	public static final int tv_periods = 0x7f0501a2;
	public static final int tv_phone = 0x7f05018c;
	public static final int tv_phone_auth_info = 0x7f0500b8;
	public static final int tv_pop_goods_price = 0x7f0501ed;
	public static final int tv_pop_loan_time = 0x7f0501f8;
	public static final int tv_pop_loan_time_price = 0x7f0501fc;
	public static final int tv_recommand_goods_price = 0x7f050216;
	public static final int tv_sale_price = 0x7f0501a0;
	public static final int tv_search = 0x7f050210;
	public static final int tv_search_name = 0x7f050211;
	public static final int tv_see_detail = 0x7f050177;
	public static final int tv_send_city = 0x7f050157;
	public static final int tv_setting_about = 0x7f05011b;
	public static final int tv_setting_update = 0x7f05011e;
	public static final int tv_shoufu = 0x7f0501f5;
	public static final int tv_shoufu_img = 0x7f05016c;
	public static final int tv_shoufu_num = 0x7f05016d;
	public static final int tv_submit = 0x7f050221;
	public static final int tv_tips = 0x7f050160;
	public static final int tv_upload_check = 0x7f0501a8;
	public static final int tv_upload_name = 0x7f0501a7;

	public static final int tv_user_name = 0x7f050014;
	public static final int tv_yuegong = 0x7f0501a1;
	public static final int two_complete_time = 0x7f0501b4;
	public static final int two_status_name = 0x7f0501b3;
	public static final int v_order_geinihau_project = 0x7f0501d9;
	public static final int vp_goods = 0x7f050168;
	public static final int vpager = 0x7f050056;
	public static final int webview_content = 0x7f050061;
	public static final int webview_logisticsdetails = 0x7f0501cb;
	public static final int wheelView_city = 0x7f050159;
	public static final int wheelView_province = 0x7f050158;
	public static final int xieyi_web = 0x7f050140;
	public static final int zoomin = 0x7f050007;
	public static final int zoomout = 0x7f050008;



	public static final int webview_goods_introduce = 0x7f050178;
	/**
	 * Names are case sensitive: bill_Current_Balance and bill_Issues_time keep their capitals in
	 * every reference.
	 */
	public static final int bill_Current_Balance = 0x7f050154;

	public static final int bill_Issues_time = 0x7f05014f;
	public static final int bill_last_time = 0x7f050150;
	public static final int bill_overdue_fine = 0x7f050153;

	public static final int bill_principal = 0x7f050151;
	public static final int bill_serve_charge = 0x7f050152;

	public static final int bill_status = 0x7f050155;
	
	
	/**
	 * btn_ok (0x15a) follows the dialog province and city wheel ids at 0x158 and 0x159.
	 */
	public static final int btn_ok = 0x7f05015a;
	public static final int hint_content = 0x7f05017f;
	public static final int hint_tv = 0x7f05017e;
	public static final int lv_search_goods = 0x7f050139;
	public static final int lv_search_history = 0x7f05018a;
	public static final int lv_shipping_address = 0x7f05013a;
	public static final int lv_upload_image = 0x7f05013c;
	public static final int rl_login_forgt = 0x7f050134;
	public static final int view_line = 0x7f050189;
	/**
	 * rb_50 (0x1f3) is written before rb_20, but it is the largest of the rb_ run. Going by value,
	 * ll_choice_month at 0x1f4 comes next.
	 */
	public static final int rb_10 = 0x7f0501ef;
	public static final int rb_50 = 0x7f0501f3;
	public static final int rb_20 = 0x7f0501f0;
	public static final int rb_30 = 0x7f0501f1;
	public static final int rb_40 = 0x7f0501f2;
	public static final int rl_no_date = 0x7f050212;
	public static final int tv_loan_time_name = 0x7f0501fb;
	public static final int tv_loan_month_name = 0x7f0501f6;
	public static final int tv_loan_month_price = 0x7f0501f7;
	/**
	 * ll_bill_head (0x1b7) falls between bill_head_bg_image at 0x1b6 and bill_img at 0x1b8.
	 */
	public static final int ll_bill_head = 0x7f0501b7;
	public static final int mime_settings = 0x7f0500b6;
	public static final int mime_shipping_address = 0x7f0500b5;
	/**
	 * goods_detail_jiage_img (0x3c) sits between goods_ll_price at 0x3b and goods_ll_sale at 0x3d.
	 */
	public static final int goods_detail_jiage_img = 0x7f05003c;
	/**
	 * tv_goods_price2 is one above tv_goods_price at 0x16e.
	 */
	public static final int tv_goods_price2 = 0x7f05016f;
	/**
	 * ll_mime_order 0xab, ll_mime_bill 0xad and ll_mime_news 0xaf interleave with
	 * iv_aboutme_loan_bill 0xaa, overdue_bill 0xac, favor 0xae and news 0xb0.
	 */
	public static final int ll_mime_order = 0x7f0500ab;
	public static final int ll_mime_bill = 0x7f0500ad;
	public static final int ll_mime_news = 0x7f0500af;
	/**
	 * mime_auth_info is 0xb3. Together with arrow 0xb4, mime_shipping_address 0xb5 and
	 * mime_settings 0xb6, it forms one consecutive run.
	 */
	public static final int mime_auth_info = 0x7f0500b3;
	public static final int tv_title = 0x7f05019f;
}
