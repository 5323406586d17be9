package com.nornelix.daqiandy.ui.main

/**
 * [MainViewModel.getSensitiveWordList], which no app code calls and which reads a name that stands
 * nowhere in the tree (SettingRequests.getSensitiveList). It stays out of the build, unchanged,
 * until a screen asks for the word list.
 */
internal class MainViewModelUnstarted : MainViewModel() {
    fun getSensitiveWordList() {
        launch(
            {
                settingRepository.getSensitiveList()
            },
            {
            },
            {},
            false,
            false,
        )
    }
}
