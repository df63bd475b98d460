/*
 * Upload states, saved by name in PlatformUpload JSON, so renames change stored data.
 */
package com.ls.developmentotaku

enum class PlatformUploadState {
    UPLOADING,
    REVIEWING,
    APPROVED,
}
