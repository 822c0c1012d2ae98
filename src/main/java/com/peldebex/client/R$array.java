package com.peldebex.client;

/**
 * 数组资源
 * 
 */
public final class R$array {
    /**
     * This is the only array id, and the only value here with type byte 0x09.
     */
    public static final int jazzy_effects = 0x7f090000;
}
