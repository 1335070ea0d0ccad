package com.dream.baselib.utils

/** The callers' names for building/normalising a media address; all are [normalizeUrl]. */
object UrlUtils {
    @JvmStatic fun fullUrl(url: String?) = url.normalizeUrl()
    @JvmStatic fun toFullUrl(url: String?) = url.normalizeUrl()
    @JvmStatic fun normalize(url: String?) = url.normalizeUrl()
}

object UrlHelper {
    @JvmStatic fun buildUrl(url: String?) = url.normalizeUrl()
}

object ImageUtils {
    @JvmStatic fun formatUrl(url: String?) = url.normalizeUrl()
}

object ImageUrlUtils {
    @JvmStatic fun getImagePath(url: String?) = url.normalizeUrl()
}

object FileUtils {
    @JvmStatic fun extractPureUrl(url: String?) = url.normalizeUrl()
    @JvmStatic fun resolveAssetUri(url: String?) = url.normalizeUrl()
    @JvmStatic fun resolveUrl(url: String?) = url.normalizeUrl()
}
