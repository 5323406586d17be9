/*
 * Suspend extension that asks the member repository to clean orphan files.
 */
package com.nornelix.daqiandy.ui.main

suspend fun MainViewModel.downloadState() {
    val repository = memberRepository.value
    repository.cleanOrphanFiles()
}
