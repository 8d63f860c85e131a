/*
 * Trims four per-slot video cache directories under baseDir. listCacheFiles resolves each
 * directory, creating it on first use and caching its path in a field. It pairs each directory's
 * file listing with a limit from CacheLimits. trimOldFiles walks those pairs, sorts any directory
 * at or over its limit, and deletes files past the kept count unless collectInUsePaths reports
 * them as still referenced by ad records or video slots.
 */
package com.ralrono.cache

import java.io.File
import java.util.Collections
import java.util.HashSet

import com.app.config.CacheLimits
import com.app.filepath.VideoFilePaths
import com.app.sort.ModeComparator
import com.app.videoad.VideoAdRecord
import com.app.videocache.CacheDirEntry
import com.app.videocache.VideoCacheStore
import com.app.videoslot.VideoSlotRegistry

class VideoCacheManager(private val baseDir: String) : VideoCacheStore {

    // 各广告位的视频缓存目录
    private var rewardDir: String? = null
    private var brandDir: String? = null
    private var defaultDir: String? = null
    private var splashDir: String? = null

    /**
     * 清理各个广告位的缓存目录中超过限制的文件。
     * 使用同步锁保证只有一个执行，并在需要时才进行实际清理（文件数超限时）。
     */
    @Synchronized
    fun trimOldFiles() {
        // 延迟初始化 inUse 集合，避免在数据量大时重复收集
        var inUse: HashSet<String>? = null
        val entries = listCacheFiles()
        for (entry in entries) {
            val files = entry.files
            val limit = entry.limit
            // listFiles yields null when the directory cannot be read, so such entries are
            // skipped; a directory below its limit needs no trimming.
            if (files == null || files.size < limit) continue
            // The in-use set is built at most once per call, and only if some directory needs
            // trimming.
            if (inUse == null) {
                inUse = collectInUsePaths()
            }
            // 排序后从第 limit - 2 个文件起删除未被使用的文件
            val keepCount = if (limit - 2 >= 0) limit - 2 else 0
            // A failure in one directory is swallowed, so the remaining directories are still
            // trimmed.
            try {
                if (files.size > keepCount) {
                    val sortedFiles = files.asList()
                    // asList wraps the array, so this reorders the entry's own file array; that
                    // order decides which files fall past keepCount.
                    Collections.sort(sortedFiles, ModeComparator(2))
                    for (index in keepCount until sortedFiles.size) {
                        val path = sortedFiles[index].absolutePath
                        if (!inUse.contains(path)) {
                            sortedFiles[index].delete()
                        }
                    }
                }
            } catch (_: Throwable) {
                // 忽略异常，继续清理其他目录
            }
        }
    }

    companion object {
        /**
         * 收集仍被引用的缓存文件路径，清理时不删除这些文件。
         */
        @JvmStatic
        fun collectInUsePaths(): HashSet<String> {
            val paths = HashSet<String>()
            // Null records and records without a video are skipped; paths from both registries go
            // into one set, so duplicates collapse.
            for (ad in VideoAdRecord.records.values) {
                val video = ad?.video
                if (video != null) {
                    val videoFile: File = VideoFilePaths.videoFile(video.xr(), video.Uf())
                    paths.add(videoFile.absolutePath)
                    val imageFile: File = VideoFilePaths.imageFile(video.xr(), video.Uf())
                    paths.add(imageFile.absolutePath)
                }
            }
            for (slot in VideoSlotRegistry.slots.values) {
                val video = slot?.video
                if (video != null) {
                    val videoFile: File = VideoFilePaths.videoFile(video.xr(), video.Uf())
                    paths.add(videoFile.absolutePath)
                    val imageFile: File = VideoFilePaths.imageFile(video.xr(), video.Uf())
                    paths.add(imageFile.absolutePath)
                }
            }
            return paths
        }
    }

    /**
     * 列出各个广告位下的缓存文件及对应保留上限：
     *  - 奖励视频：rewardDir
     *  - 开屏视频：splashDir
     *  - 品牌广告位视频：brandDir
     *  - 默认广告位视频：defaultDir
     */
    fun listCacheFiles(): ArrayList<CacheDirEntry> {
        val result = ArrayList<CacheDirEntry>()
        // 奖励视频缓存
        val rewardPath = getRewardDir()
        // Each getter creates its directory on first call, so listFiles returns null here only if
        // creation or reading failed.
        result.add(CacheDirEntry(File(rewardPath).listFiles(), CacheLimits.rewardLimit))
        // 开屏视频缓存
        val splashPath = getSplashDir()
        result.add(CacheDirEntry(File(splashPath).listFiles(), CacheLimits.splashLimit))
        // 品牌广告位视频缓存
        if (brandDir == null) {
            brandDir = "$baseDir${File.separator}video_brand"
            val file = File(brandDir!!)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        result.add(CacheDirEntry(File(brandDir!!).listFiles(), CacheLimits.brandLimit))
        // 默认广告位视频缓存
        val defaultPath = getDefaultDir()
        result.add(CacheDirEntry(File(defaultPath).listFiles(), CacheLimits.defaultLimit))
        return result
    }

    // 奖励视频目录，不存在时创建并赋值
    fun getRewardDir(): String {
        // Later calls return the cached string without checking that the directory still exists.
        if (rewardDir == null) {
            this.rewardDir = "$baseDir${File.separator}video_reward_full"
            val file = File(rewardDir!!)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return rewardDir!!
    }

    // 默认广告位视频目录
    fun getDefaultDir(): String {
        if (defaultDir == null) {
            defaultDir = "$baseDir${File.separator}video_default"
            val file = File(defaultDir!!)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return defaultDir!!
    }

    // 开屏视频目录
    fun getSplashDir(): String {
        if (splashDir == null) {
            splashDir = "$baseDir${File.separator}video_splash"
            val file = File(splashDir!!)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return splashDir!!
    }
}
