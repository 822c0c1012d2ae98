package com.peldebex.client;

/**
 * 资源类
 * 
 */
public final class R {

}
