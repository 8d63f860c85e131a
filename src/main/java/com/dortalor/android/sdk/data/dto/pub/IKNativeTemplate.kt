/*
 * Three fixed layout choices for a native template, with no extra data.
 */
package com.dortalor.android.sdk.data.dto.pub

enum class IKNativeTemplate {
    NORMAL_LAYOUT,
    EXIT_LAYOUT,
    BANNER_LAYOUT
}
