package com.peldebex.client;

/**
 * 属性资源
 * 
 */
public final class R$attr {
    /**
     * Attributes are listed by name, not by value; they span 0x7f010000 to 0x7f01000d. R$styleable
     * repeats these raw values, so any change must match there.
     */
    public static final int alphaFactor = 0x7f01000c;
    public static final int border_inside_color = 0x7f010009;
    public static final int border_outside_color = 0x7f01000a;
    public static final int border_thickness = 0x7f010008;
    public static final int fadeEnabled = 0x7f010005;
    public static final int hover = 0x7f01000d;
    public static final int isRoundImageview = 0x7f010003;
    public static final int isShowRoundCorner = 0x7f010002;
    public static final int outlineColor = 0x7f010007;
    public static final int outlineEnabled = 0x7f010006;
    public static final int rippleColor = 0x7f01000b;
    public static final int roundHeight = 0x7f010001;
    public static final int roundWidth = 0x7f010000;
    public static final int style = 0x7f010004;
}
