package com.peldebex.client;

/**
 * 字符串
 * 
 */
public final class R$string {
	/**
	 * Strings use type 0x08 and are not written in value order. app_name is entry 0x52 (82).
	 * Entries run up to 0x82, which is juxinli_success.
	 */
	public static final int app_name = 0x7f080052;
	/**
	 * R$id.action_settings is 0x7f050222. A view id passed to getString would resolve nothing or a
	 * wrong resource.
	 */
	public static final int action_settings = 0x7f080053;
	public static final int hello_world = 0x7f080054;
	public static final int version_info = 0x7f080055;
	public static final int title_edit_address = 0x7f08005e;
	public static final int title_add_address = 0x7f08005f;
	/**
	 * cancel is entry 0, the lowest string.
	 */
	public static final int cancel = 0x7f080000;
	public static final int finish = 0x7f080001;
	public static final int sharing = 0x7f080002;
	public static final int share_to = 0x7f080003;
	public static final int share = 0x7f080004;
	/**
	 * share_completed is 0x06. multi_share, written further down, holds 0x05 between share (0x04)
	 * and here.
	 */
	public static final int share_completed = 0x7f080006;
	public static final int share_canceled = 0x7f080007;
	public static final int select_one_plat_at_least = 0x7f080008;
	public static final int list_friends = 0x7f080009;
	public static final int share_failed = 0x7f08000a;

	
	/**
	 * The juxinli_ strings are the five highest entries, 0x7e to 0x82.
	 */
	public static final int juxinli_commerce = 0x7f08007e;
	public static final int juxinli_phone = 0x7f08007f;

	public static final int juxinli_xuexin = 0x7f080080;
	public static final int juxinli_end = 0x7f080081;
	public static final int juxinli_success = 0x7f080082;
	public static final int input_idcard = 0x7f080063;
	public static final int error_idcard = 0x7f080064;
	public static final int input_dormitory = 0x7f080065;

	public static final int mingdao_share_content = 0x7f08004e;
	public static final int share_to_mingdao = 0x7f08004f;

	public static final int share_to_qzone_default = 0x7f080050;
	public static final int use_login_button = 0x7f080051;

	public static final int share_to_baidutieba = 0x7f08004b;
	public static final int share_to_qzone = 0x7f08004c;
	public static final int share_to_qq = 0x7f08004d;
	public static final int baidutieba = 0x7f08004a;
	public static final int facebookmessenger = 0x7f080049;

	/**
	 * This name is spelled instapager_ while its neighbors use instapaper_. References must use
	 * the exact spelling.
	 */
	public static final int instapager_email_or_password_incorrect = 0x7f080048;
	public static final int instapaper_email = 0x7f080044;
	public static final int instapaper_pwd = 0x7f080045;
	public static final int instapaper_login = 0x7f080046;

	public static final int instapaper_logining = 0x7f080047;


	public static final int instapaper = 0x7f080043;
	public static final int pocket = 0x7f080042;
	public static final int whatsapp = 0x7f080041;
	/**
	 * The *_client_inavailable strings span 0x13 to 0x1d. This one is the top entry of that run.
	 */
	public static final int whatsapp_client_inavailable = 0x7f08001c;
	public static final int line_client_inavailable = 0x7f080019;
	public static final int wechat_client_inavailable = 0x7f080013;
	public static final int google_plus_client_inavailable = 0x7f080014;
	public static final int qq_client_inavailable = 0x7f080015;
	public static final int pinterest_client_inavailable = 0x7f080016;
	public static final int instagram_client_inavailable = 0x7f080017;
	public static final int yixin_client_inavailable = 0x7f080018;
	public static final int kakaotalk_client_inavailable = 0x7f08001a;
	public static final int kakaostory_client_inavailable = 0x7f08001b;
	public static final int baidutieba_client_inavailable = 0x7f08001d;

	public static final int douban = 0x7f08002d;
	public static final int youdao = 0x7f08002e;
	public static final int evernote = 0x7f08002f;
	public static final int linkedin = 0x7f080030;
	public static final int googleplus = 0x7f080031;
	public static final int foursquare = 0x7f080032;
	public static final int qq = 0x7f080033;
	public static final int pinterest = 0x7f080034;
	public static final int flickr = 0x7f080035;
	public static final int tumblr = 0x7f080036;
	public static final int dropbox = 0x7f080037;
	public static final int vkontakte = 0x7f080038;
	public static final int instagram = 0x7f080039;
	public static final int yixin = 0x7f08003a;
	public static final int yixinmoments = 0x7f08003b;
	public static final int mingdao = 0x7f08003c;
	public static final int kakaotalk = 0x7f08003d;
	public static final int kakaostory = 0x7f08003e;
	public static final int line = 0x7f08003f;


	/**
	 * multi_share (0x05) is written apart from the share_ run it sits within by value.
	 */
	public static final int multi_share = 0x7f080005;

	public static final int neteasemicroblog = 0x7f08002c;
	public static final int wechatmoments = 0x7f080022;
	public static final int sinaweibo = 0x7f08001e;
	public static final int qzone = 0x7f080020;
	public static final int wechat = 0x7f080021;
	public static final int wechatfavorite = 0x7f080023;
	public static final int twitter = 0x7f080025;
	public static final int renren = 0x7f080026;
	public static final int kaixin = 0x7f080027;
	public static final int email = 0x7f080028;
	public static final int shortmessage = 0x7f080029;
	public static final int sohumicroblog = 0x7f08002a;
	public static final int sohusuishenkan = 0x7f08002b;
	public static final int pull_to_refresh = 0x7f08000b;
	public static final int release_to_refresh = 0x7f08000c;
	public static final int refreshing = 0x7f08000d;
	public static final int shake2share = 0x7f08000e;
	public static final int select_a_friend = 0x7f08000f;
	public static final int weibo_oauth_regiseter = 0x7f080010;
	public static final int website = 0x7f080011;
	public static final int weibo_upload_content = 0x7f080012;
	


	public static final int tencentweibo = 0x7f08001f;
	public static final int facebook = 0x7f080024;
	public static final int bluetooth = 0x7f080040;
	/**
	 * R$id.btn_commit, 0x7f05001c, is a view id with the same name.
	 */
	public static final int btn_commit = 0x7f08005a;
	public static final int category_search_hint = 0x7f080057;
	public static final int error_url = 0x7f080058;
	public static final int network_is_not_available = 0x7f080056;
	public static final int load_goods_detail = 0x7f080059;
	public static final int please_choice = 0x7f08005b;
	public static final int click_look_detail = 0x7f08005c;


	public static final int goods_send = 0x7f08005d;

	public static final int input_name = 0x7f080060;
	public static final int input_phone = 0x7f080061;
	public static final int input_university = 0x7f080062;
	public static final int auth_info_commerce_tb = 0x7f08006a;
	public static final int auth_info_commerce_jd = 0x7f08006b;
	public static final int auth_info_commerce_tb_pwd = 0x7f08006c;
	public static final int auth_info_commerce_jd_pwd = 0x7f08006d;
	public static final int auth_info_commerce_yzm = 0x7f08006e;
	public static final int auth_info_submit = 0x7f08006f;
	public static final int auth_info_xx_username = 0x7f080070;
	public static final int auth_info_xx_pwd = 0x7f080071;
	public static final int auth_info_phone_username = 0x7f080072;
	public static final int auth_info_phone_pwd = 0x7f080073;
	public static final int about_us = 0x7f080069;
	public static final int upload_title_top = 0x7f080066;
	public static final int upload_title = 0x7f080067;
	public static final int delete_goods_detail = 0x7f080068;
	public static final int app_tip = 0x7f080074;
	public static final int pay_by_wx = 0x7f080075;
	public static final int check_pay = 0x7f080076;

	/**
	 * The access token strings are 0x77 to 0x79. The prepay strings continue from 0x7a to 0x7d.
	 */
	public static final int getting_access_token = 0x7f080077;
	public static final int get_access_token_succ = 0x7f080078;
	public static final int get_access_token_fail = 0x7f080079;

	public static final int getting_prepayid = 0x7f08007a;
	public static final int paying = 0x7f08007b;
	public static final int get_prepayid_succ = 0x7f08007c;
	public static final int get_prepayid_fail = 0x7f08007d;
}
