package com.peldebex.client;

/**
 * 颜色资源
 * 
 */
public final class R$color {

	/**
	 * Each value is 0x7f, then type byte 0x06, then a 16-bit entry index, so backgroud_color is
	 * entry 0. Static final int constants are inlined into callers at compile time, so a changed
	 * value only reaches classes that are compiled again.
	 */
	public static final int backgroud_color = 0x7f060000;
	public static final int default_goods_color = 0x7f060001;
	public static final int white = 0x7f060002;
	public static final int item_click = 0x7f060003;
	public static final int blue = 0x7f060004;
	public static final int red = 0x7f060005;
	public static final int lightgray = 0x7f060006;
	public static final int bg_color = 0x7f060007;
	public static final int violet = 0x7f060008;
	public static final int purplish_red = 0x7f060009;
	public static final int title_color = 0x7f06000a;
	public static final int btn_pop_normal = 0x7f06000b;
	public static final int gray = 0x7f06000c;
	public static final int light_gray = 0x7f06000d;
	public static final int transparent = 0x7f06000e;
	public static final int orange = 0x7f060010;
	public static final int oranges = 0x7f060011;
	public static final int green = 0x7f060012;
	public static final int black = 0x7f060013;
	public static final int deep_black = 0x7f060014;
	public static final int default_color = 0x7f060015;
	public static final int yellow = 0x7f060016;
	public static final int pink = 0x7f060017;
	public static final int dack_gray = 0x7f060018;
	public static final int text_color = 0x7f060019;
	public static final int text_color2 = 0x7f06001a;
	public static final int text_color3 = 0x7f06001b;
	public static final int text_color_place = 0x7f06001c;
	public static final int deep_blue = 0x7f06001d;
	public static final int detailed_color = 0x7f06001e;
	public static final int top_color = 0x7f06001f;
	public static final int white_text = 0x7f060020;
	public static final int gray_text = 0x7f060021;
	public static final int text = 0x7f060022;
	public static final int gray_line = 0x7f060023;
	public static final int title_item_color = 0x7f060024;
	public static final int product_price_text_color = 0x7f060025;
	public static final int default_text_color_orange = 0x7f060026;
	public static final int product_price_text_color_gray = 0x7f060027;
	public static final int default_background_color = 0x7f060028;
	public static final int item_text_color = 0x7f060029;
	public static final int default_divide_line = 0x7f06002a;
	public static final int default_text_color_dark = 0x7f06002b;
	public static final int default_text_color_write = 0x7f06002c;
	public static final int default_text_color_gray = 0x7f06002d;
	public static final int button_background_register = 0x7f06002e;
	public static final int my_hint = 0x7f06002f;
	public static final int divide_color = 0x7f060030;
	public static final int divide_color2 = 0x7f060031;
	public static final int state_color = 0x7f060032;
	public static final int category_color = 0x7f060033;
	public static final int tab_color = 0x7f060035;
	public static final int regist_bg_color = 0x7f060036;
	public static final int pc_again_color = 0x7f060037;
	public static final int hot_color = 0x7f060038;
	public static final int help_color = 0x7f060039;
	public static final int line_green = 0x7f06003a;

	/**
	 * gainsboro holds entry 0x0f, between transparent (0x0e) and orange (0x10). The order in this
	 * file does not follow value order.
	 */
	public static final int gainsboro = 0x7f06000f;
	public static final int city_item_bg = 0x7f06003b;
	public static final int host_item = 0x7f06003c;
	public static final int hosttab_item_select = 0x7f06003d;
	public static final int goods_line_color = 0x7f06003e;
	public static final int help_list_click_color = 0x7f06003f;

	
	/**
	 * The ph_ colors take 0x40 to 0x42, directly after help_list_click_color at 0x3f.
	 */
	public static final int ph_time_color = 0x7f060040;
	public static final int ph_dialog_text_color = 0x7f060041;
	public static final int ph_dialog_bg_color = 0x7f060042;
	
	/**
	 * The nine item_* click colors take the top entries, 0x43 to 0x4b.
	 */
	public static final int item_category_all_click = 0x7f060043;
	public static final int item_category_click = 0x7f060044;
	public static final int item_category_click2 = 0x7f060045;
	public static final int item_goods_detail_checked = 0x7f060046;
	public static final int item_goods_detail_click = 0x7f060047;
	public static final int item_month_click = 0x7f060048;
	public static final int item_my_click = 0x7f060049;
	public static final int item_orange_click = 0x7f06004a;
	public static final int item_rate_click = 0x7f06004b;
	/**
	 * chose_click_color holds entry 0x34, between category_color (0x33) and tab_color (0x35). With
	 * it, entries 0x00 through 0x4b are all used: 76 colors.
	 */
	public static final int chose_click_color = 0x7f060034;
}
