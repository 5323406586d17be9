package com.nornelix.base

/**
 * Result of one API call as BaseRepository.executeResp hands it on: [Success] with the payload of
 * a code-200 response, or [ErrorResult] with the failure.
 */
sealed class ApiResult<out T>
