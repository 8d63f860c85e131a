/*
 * Common type that DownloadFontAssetsSuccess and DownloadFontAssetsFail implement for a font
 * download outcome.
 */
package com.ralrono.translation;

public interface DownloadFontAssetsResult {
}
