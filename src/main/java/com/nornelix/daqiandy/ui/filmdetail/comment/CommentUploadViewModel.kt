package com.nornelix.daqiandy.ui.filmdetail.comment

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.utils.FileRequestBodies
import com.nornelix.daqiandy.ui.episode.ScreenFactory
import com.nornelix.daqiandy.ui.home.UserRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CommentUploadViewModel  : BaseViewModel() {
    // Built by the screen factory, which also hands the repository its API.
    val service: Lazy<CommentUploadRepository> = lazy { ScreenFactory(20).invoke() as CommentUploadRepository }
    private val commentRepository = lazy { CommentRepository() }

    private val userRepository = lazy { UserRepository() }

    /** The app-config requests that tell whether the user is silenced. */
    val lazyHelper = lazy { SettingRequests() }

    /**
     * Called when a publish was refused because the user is silenced: asks the server again, so
     * the flag that the next publish reads is current.
     */
    fun onSilenced() {
        launch({ SilenceStateFetchBlock(this@CommentUploadViewModel)() }, { }, { }, false, false)
    }
    val resultLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()

    /**
     * Sends the file at path as one multipart form part named "image". On success res gets the
     * returned id; on error it gets null.
     */
    suspend fun uploadImage(path: String, res: (Long?) -> Unit) {
        val builder = MultipartBody.Builder().also { it.setType(MultipartBody.FORM) }
        val file = File(path)
        val requestBody: RequestBody =
            FileRequestBodies.create(file)
        builder.addFormDataPart("image", file.name, requestBody)
        val parts: MultipartBody = builder.build()
        when (val result = service.value.uploadComment(parts)) {
            is Success -> {
                // On success with null data, res is not invoked at all.
                val id = result.data?.toLong()
                if (id != null) {
                    res.invoke(id)
                }
            }//图片上传成功
            is ErrorResult -> {
                // The error text goes to toastStr before res is called with null.
                toastStr.postValue(result.exception.msg.toString())
                res.invoke(null)
            }//图片上传失败
        }
    }



    /**
     * Does nothing when logged out. Otherwise the user info goes to resultLiveData and the
     * exception to errorLiveData, with no loading indicator and no error toast.
     */
    fun submit() {
        if (!isLogin()) return
        launch({
            when (val result = userRepository.value.getUserInfo()) {
                is Success -> resultLiveData.postValue(result.data)
                is ErrorResult -> errorLiveData.postValue(result.exception)
            }
        }, {
        }, {
        }, loading = false, toastAble = false)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
