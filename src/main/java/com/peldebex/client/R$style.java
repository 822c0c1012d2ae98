package com.peldebex.client;

/**
 * 样式
 * 
 */
public final class R$style {
    /**
     * Styles use type 0x0a, and entries 0x00 to 0x10 are all used, which makes 17 styles. They are
     * listed by name, not value; AppBaseTheme is entry 0.
     */
    public static final int AnimationActivity = 0x7f0a000b;

    public static final int AppBaseTheme = 0x7f0a0000;
    public static final int AppTheme = 0x7f0a0001;
    public static final int ButtonGreen = 0x7f0a0006;
    public static final int ButtonRed = 0x7f0a0007;
    public static final int MMListCatalog = 0x7f0a000f;

    public static final int PopupWindowAnimation = 0x7f0a0005;
    public static final int Popup_Animation_Alpha = 0x7f0a0010;
    public static final int PresentAnimation = 0x7f0a000e;
    public static final int Theme_Present = 0x7f0a000d;
    public static final int Theme_dialog = 0x7f0a0008;

    public static final int WellComeTheme = 0x7f0a000c;
    public static final int customDialog = 0x7f0a000a;

    public static final int noAnimation = 0x7f0a0002;
    public static final int popupWindowAnim_takePic = 0x7f0a0003;
    public static final int popupWindowAnim_takePic2 = 0x7f0a0004;
    public static final int progress_upgrade = 0x7f0a0009;
}
