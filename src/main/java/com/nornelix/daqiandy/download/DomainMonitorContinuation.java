/*
 * Serves as an Aria merge handler for M3U8 downloads. merge records taskId into the shared taskIds
 * set when both are usable, then joins the listed segment files into the entity's file path and
 * returns whether that succeeded.
 */
package com.nornelix.daqiandy.download;

import app.logging2.AppHelper;
import com.arialyy.aria.core.download.M3U8Entity;
import com.arialyy.aria.core.processor.ITsMergeHandler;
import com.arialyy.aria.util.FileUtil;

import java.util.List;
import java.util.Set;

// 辅助类，用于支持多文件合并
public final class DomainMonitorContinuation implements ITsMergeHandler {
    public long taskId;
    /**
     * The set is held by reference, so an add made during merge is visible to whoever supplied it.
     */
    public Set taskIds;

    @Override
    public final boolean merge(M3U8Entity m3U8Entity, List<String> list) {
        AppHelper.logInfoTagged("stopDownloadTask===mergerTsFile=====rowID==${m3U8Entity?.rowID}===id==${id}" + taskId + "===list==" + taskIds);
        // Only -1 is skipped. taskId starts at 0, so an id that was never assigned is still added.
        if (taskId != -1L && taskIds != null) {
            taskIds.add(taskId);
        }

        // m3U8Entity must be non-null, since its path is read here.
        String fileName = m3U8Entity.getFilePath();
        return FileUtil.mergeFile(fileName, list);
    }
}
