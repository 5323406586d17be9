/*
 * Passes the film's task id to handleTaskEnded; a null id throws.
 */
package com.nornelix.daqiandy.download

import com.nornelix.daqiandy.room.entity.FilmEntity

internal suspend fun DownloadService.filmTaskCoroutine(film: FilmEntity) {
    handleTaskEnded(film.taskId!!)
}
