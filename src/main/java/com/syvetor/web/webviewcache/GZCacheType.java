package com.syvetor.web.webviewcache;

/** How the web view cache treats a request (its ordinal travels in a request header): NORMAL keeps the server's caching, GZ_REVIEW_FORCE forces caching. */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
