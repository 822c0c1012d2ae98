/*
 * Selects which cache CacheManager.init builds: disk-backed or in-memory.
 */
package com.peldebex.client.cache;

/**
 * 缓存类型
 */
public enum CacheType {

    DISK,
    MEMORY
}
