/*
 * Holds one process-wide image cache and the Volley ImageLoader built on top of it. getInstance
 * creates the single instance lazily. init builds either a disk cache or an in-memory cache,
 * chosen by CacheType, and wraps it with RequestManager's request queue. getImageLoader hands that
 * loader to callers. clearMemoryCache and getMemoryCacheSize only act when the current cache is
 * the in-memory kind.
 */
package com.peldebex.client.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.peldebex.client.network.volley.RequestManager;

/**
 *缓存管理类
 */
public final class CacheManager {

    /**
     * Created by the first getInstance call and kept in this static field from then on.
     */
    private static CacheManager instance = null;
    private ImageLoader.ImageCache cache;
    private ImageLoader imageLoader;
    
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * Must run before getImageLoader, which returns null until then. Each call replaces both the
     * cache and the image loader built on it.
     */
    public final void init(Context context, String subDirectoryPath, int maxCacheSize, Bitmap.CompressFormat compressFormat, 
            int quality, CacheType type) {

        // MEMORY and every other value both end with a MemoryBitmapCache of maxCacheSize. Only
        // DISK uses the directory, format and quality arguments.
        switch (type) {
            case DISK:
                cache = new DiskBitmapCache(context, subDirectoryPath, maxCacheSize, compressFormat, quality);
                break;

            case MEMORY:
                cache = new MemoryBitmapCache(maxCacheSize);

            default :
                cache = new MemoryBitmapCache(maxCacheSize);
                break;
        }
        // 配置自己的RequestQueue, 使用RequestManager的RequestQueue对象和配置好的缓存机制
        imageLoader = new ImageLoader(RequestManager.getRequestQueue(), cache);
    }

    public final ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * 清除内存缓存
     */
    public final void clearMemoryCache() {
        if ((cache instanceof MemoryBitmapCache) && (cache != null)) {
            if (((MemoryBitmapCache) cache).size() > 0) {
                ((MemoryBitmapCache) cache).evictAll();
            }
        }
    }

    /**
     * 获取缓存的大小
     * 
     * @return 缓存的大小 
     */
    public final double getMemoryCacheSize() {
        if ((cache instanceof MemoryBitmapCache) && (cache != null)) {
            // LruCache size is the sum of sizeOf over all entries, so the result is in bytes, not
            // an entry count. A disk cache reports 0.
            return ((MemoryBitmapCache) cache).size();
        } else {
            return 0;
        }
    }
}
