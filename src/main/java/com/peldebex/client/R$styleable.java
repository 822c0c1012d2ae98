package com.peldebex.client;

/**
 * styleable资源
 * 
 */
public final class R$styleable {
	/**
	 * These are raw R$attr values, 0x7f010004 to 0x7f010007. Each index constant below is a
	 * position in this array for TypedArray getters, so the array and the indexes change together.
	 */
	public static final int[] JazzyViewPager = { 0x7f010004, 0x7f010005,
			0x7f010006, 0x7f010007 };
	public static final int JazzyViewPager_style = 0;
	public static final int JazzyViewPager_fadeEnabled = 1;
	public static final int JazzyViewPager_outlineEnabled = 2;
	public static final int JazzyViewPager_outlineColor = 3;

	// 圆角图片
	public static final int[] NetWorkImageView = { 0x7f010000, 0x7f010001,
			0x7f010002, 0x7f010003 };
	/**
	 * Index 0 is 0x7f010000, which is roundWidth in R$attr.
	 */
	public static final int NetWorkImageView_roundWidth = 0;
	public static final int NetWorkImageView_roundHeight = 1;
	public static final int NetWorkImageView_isShowRoundCorner = 2;
	public static final int NetWorkImageView_isRoundImageview = 3;
	/**
	 * The values are R$attr rippleColor, alphaFactor and hover, 0x0b to 0x0d, in that order.
	 */
	public static final int[] RippleView = { 0x7f01000b, 0x7f01000c, 0x7f01000d };
	public static final int RippleView_rippleColor = 0;
	public static final int RippleView_alphaFactor = 1;
	public static final int RippleView_hover = 2;

	/**
	 * The order follows value: border_thickness 0x08, then inside 0x09, then outside 0x0a.
	 */
	public static final int[] roundedimageview = { 0x7f010008, 0x7f010009,
			0x7f01000a };
	public static final int roundedimageview_border_thickness = 0;
	public static final int roundedimageview_border_inside_color = 1;
	public static final int roundedimageview_border_outside_color = 2;
}
