/*
 * Fetches the config_sad_content wrapper once, caches it and then looks up entries by display
 * position.
 */
package com.dortalor.pdf.reader.utils.firebase_config

/**
 * Singleton managing the SetAppDefault content configuration.
 *
 * Provides content lookup by position key.
 */
object SetAppDefaultContentConfig :
    RemoteConfigEntry<ContentConfigWrapper>(
        ContentConfigWrapper::class.java,
        "config_sad_content",
        ContentConfigDeserializer
    ) {

    var cachedWrapper: ContentConfigWrapper? = null

    override fun getDefaultValue(): ContentConfigWrapper = ContentConfigWrapper()

    suspend fun getConfigContentByPosition(positionKey: String): ContentDetail? {
        // When the key has no JSON, the default wrapper is cached, and setting cachedWrapper to
        // null forces a refetch.
        if (cachedWrapper == null) {
            cachedWrapper = getRemoteConfig()
        }
        // Returns the detail of the first config whose displayPosition matches, or null.
        return cachedWrapper?.configs?.find {
            it.displayPosition == positionKey
        }?.detail
    }
}
