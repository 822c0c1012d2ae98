package com.peldebex.client;

/**
 * Dimension资源
 * 
 */
public final class R$dimen {
	/**
	 * There are eight dimension ids, 0x7f070000 through 0x7f070007, all of type 0x07.
	 */
	public static final int activity_horizontal_margin = 0x7f070000;
	public static final int activity_vertical_margin = 0x7f070001;
	public static final int smaller_size = 0x7f070002;
	public static final int little_size = 0x7f070003;
	public static final int middle_size = 0x7f070004;
	public static final int normal_size = 0x7f070005;
	public static final int title_size = 0x7f070006;
	public static final int large_size = 0x7f070007;
}
