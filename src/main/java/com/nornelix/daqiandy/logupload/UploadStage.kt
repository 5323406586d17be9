/*
 * Names a task's stage; UploadTask starts each new task at PREPARING.
 */
package com.nornelix.daqiandy.logupload

enum class UploadStage {
    PREPARING,
    READY,
    UPLOADING
}
