package com.zenlara.core.http.client;

import java.util.Collections;
import java.util.Map;

public interface Cache {

    /**
     * 获取key对应的数据
     *
     * @param key
     * @return
     */
    public Entry get(String key);

    /**
     * 存入key/value值
     *
     * @param key
     * @param entry
     */
    public void put(String key, Entry entry);

    /**
     * 初始化cache
     */
    public void initialize();

    /**
     * 无效化key
     *
     * @param key
     * @param fullExpire
     */
    public void invalidate(String key, boolean fullExpire);

    /**
     * 移除key对应的数据
     *
     * @param key
     */
    public void remove(String key);

    /**
     * 清空cache
     */
    public void clear();

    /**
     * Data and metadata for an entry returned by the cache.
     */
    public static class Entry {

        /**
         * The data returned from cache.
         */
        public byte[] data;

        /**
         * ETag for cache coherence.
         */
        public String etag;

        /**
         * Date of this response as reported by the server.
         */
        public long serverDate;

        /**
         * The last modified date for the requested object.
         */
        public long lastModified;

        /**
         * TTL for this record.
         */
        public long ttl;

        /**
         * Soft TTL for this record.
         */
        public long softTtl;

        /**
         * Immutable response headers as received from server; must be non-null.
         */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /**
         * True if the entry is expired.
         */
        public boolean isExpired() {
            return this.ttl < System.currentTimeMillis();
        }

        /**
         * True if a refresh is needed from the original data source.
         */
        public boolean refreshNeeded() {
            return this.softTtl < System.currentTimeMillis();
        }
    }
}
