package com.peldebex.client;

/**
 * 菜单
 * 
 */
public final class R$menu {
    /**
     * This is the only menu id, with type 0x0b. It shares its name with R$drawable.wellcome, but
     * the value differs.
     */
    public static final int wellcome = 0x7f0b0000;
}
