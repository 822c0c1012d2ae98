package com.peldebex.client;

/**
 * 动画资源
 * 
 */
public final class R$anim {
    /**
     * Animation ids run without gaps from 0x7f040000 to 0x7f040012, which makes 19 entries. Every
     * value keeps the 0x7f04 prefix of this type.
     */
    public static final int activity_fade_in = 0x7f040000;
    public static final int activity_fade_out = 0x7f040001;
    public static final int anim_enter = 0x7f040002;
    public static final int anim_exit = 0x7f040003;
    public static final int back_enter = 0x7f040004;
    public static final int back_exit = 0x7f040005;
    public static final int layout_alpha_in = 0x7f040006;
    public static final int layout_alpha_out = 0x7f040007;
    public static final int loading = 0x7f040008;

    public static final int pophidden_anim = 0x7f040009;
    public static final int popshow_anim = 0x7f04000a;
    public static final int push_down_take_pic = 0x7f04000b;
    public static final int push_left_in = 0x7f04000c;
    public static final int push_left_out = 0x7f04000d;
    public static final int push_right_in = 0x7f04000e;
    public static final int push_right_out = 0x7f04000f;
    public static final int push_up_take_pic = 0x7f040010;
    public static final int slide_down = 0x7f040011;
    public static final int slide_up = 0x7f040012;
}
