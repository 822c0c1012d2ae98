/*
 * Adapts an LruCache of bitmaps to Volley's ImageCache interface. It logs each get and put, and
 * weighs each entry by the byte count of its pixel rows.
 */
package com.peldebex.client.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.android.volley.toolbox.ImageLoader;

/**
 * 内存缓存
 *
 */
public final class MemoryBitmapCache extends LruCache implements ImageLoader.ImageCache {
	
    private final String tag = getClass().getSimpleName();

    public MemoryBitmapCache(int maxSize) {
        super(maxSize);
    }
    
    /* 
     * 根据key 获取value
     * 
     * @see com.android.volley.toolbox.ImageLoader.ImageCache#getBitmap(java.lang.String)
     */
    @Override
    public Bitmap getBitmap(String key) {
        Log.v(tag, "Retrieved item from Mem Cache");
        return (Bitmap) get(key);
    }

    /* 
     * 根据map的 key-value
     * 
     * @see com.android.volley.toolbox.ImageLoader.ImageCache#putBitmap(java.lang.String, android.graphics.Bitmap)
     */
    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        Log.v(tag, "Added item to Mem Cache");
        put(key, bitmap);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
    	Bitmap bitmap = (Bitmap) value;
    	 // The weight is in bytes, so the maxSize given to the constructor is a byte budget. For
    	 // example, a 100x50 ARGB_8888 bitmap has 400 row bytes and weighs 400 * 50 = 20000.
    	 return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
