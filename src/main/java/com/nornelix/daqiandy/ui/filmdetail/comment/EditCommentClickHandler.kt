/*
 * Handles the edit-comment screen's events: leaving, validating and publishing a comment,
 * reporting the publish result, and inserting picked images into the content layout at the cursor.
 * Publishing checks login, a non-empty title, content that is present and at most 500 characters,
 * and the silenced flag. It then launches either a direct save or an image upload first, depending
 * on whether collectContent put any entries in the map. Image insertion picks its position from
 * which child holds focus and where the cursor sits, then readjusts the EditText heights.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailGlobals
import com.nornelix.daqiandy.widgets.DeletableLinearLayout
import com.nornelix.daqiandy.widgets.DeleteAbleView
import com.hugewaves.vidiwave.R
import app.login.LoginViewModel
import app.util3.AppHelpers.showToast
import app.util3.AppHelpers.showToastIfNotEmpty
import com.nornelix.daqiandy.bean.CommentImage
import app.binding.EditCommentBinding

// Shared callback for EditCommentActivity; cnt selects which event this instance handles
// (0: back click, 1: publish click, 2: publish result, else: picked images).
class EditCommentClickHandler(val activity: EditCommentActivity, val cnt: Int): Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(cnt) {
            0 -> {
                // The activity is finished only when canExitWithoutSaving returns true.
                if (activity.canExitWithoutSaving()) {
                    activity.finish()
                }
            }
            1 -> {
                // A logged-out user gets the login dialog, and nothing is validated or sent.
                if (!activity.viewModel.isLogin()) {
                    LoginViewModel.showLoginDialog(activity, null)
                    return
                }
                val binding = activity.binding as EditCommentBinding
                // The title is trimmed, so a title of only spaces counts as empty.
                val title = binding.etEditTitle.text.toString().trim()
                if (title.isEmpty()) {
                    showToast(R.string.comment_input_title, activity)
                    return
                }
                val keywordMap = mutableMapOf<String, List<CommentImage>>()
                // collectContent returns the layout's text and fills keywordMap; a null or blank
                // result is rejected below.
                val editContent = binding.dllEditContent.collectContent(keywordMap)
                if (editContent == null || editContent.isBlank()) {
                    showToast(R.string.comment_input_text, activity)
                } else if (editContent.length > 500) {
                    showToastIfNotEmpty(activity, String.format(activity.getString(R.string.comment_text_too_long), 500))
                } else {
                    // A missing movie_id extra yields 0.
                    val filmId = activity.intent.getLongExtra("movie_id", 0)
                    // A silenced user is stopped only after all validation passes: a centered
                    // toast is posted, onSilenced is called, and no request is made.
                    if (FilmDetailGlobals.isUserSilenced) {
                        activity.viewModel.toastCenterStr.postValue(AppContextHelper.getApp().getString(R.string.bullet_chat_silence_toast))
                        activity.viewModel.onSilenced()
                        return
                    }
                    // With no image entries the comment is saved directly, and
                    // ClearLoadingFlagCoroutine and ReloadCommentsCoroutine are passed as the
                    // other two launch arguments.
                    if (keywordMap.isEmpty()) {
                        activity.viewModel.launch({ SaveFilmCommentCoroutine(
                            activity.viewModel,
                            SaveFilmCommentBody(
                                null,
                                editContent,
                                null,
                                filmId,
                                title,
                                null,
                                f_2.D(DqApplication.Companion)
                            )
                        ) }, ClearLoadingFlagCoroutine(
                            activity.viewModel),
                            ReloadCommentsCoroutine(
                            activity.viewModel
                        )
                        )
                    } else {
                        // With images, UploadCommentImagesCoroutine receives the text, film id,
                        // title and keywordMap, and the other two launch arguments are empty
                        // tasks.
                        activity.viewModel.launch({ UploadCommentImagesCoroutine(
                            activity.viewModel, editContent, filmId, title, keywordMap
                        ) }, { EmptyCoroutineTaskB(it) }, { EmptySuspendTaskC() })
                    }
                }
            }
            2 -> {
                // For this instance p1 must be a Boolean; any other type throws
                // ClassCastException.
                if (p1 as Boolean) {
                    showToast(R.string.comment_publish_success, activity)
                    val intent = Intent()
                    // The public_result extra together with RESULT_OK tells the calling activity
                    // that the comment was published.
                    intent.putExtra("public_result", true)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    showToast(R.string.comment_publish_failed, activity)
                }
            }
            else -> {
                val binding = activity.binding as EditCommentBinding
                val layout = binding.dllEditContent
                // p1 is cast to a list of image strings, and each string becomes one image view.
                val images = p1 as List<String>
                val focusedView = layout.findFocus()
                // With no focused child, each image is appended followed by a new EditText, so
                // images alternate with text fields at the end.
                if (null == focusedView) {
                    for (imgUrl in images) {
                        layout.addView(layout.addImage(imgUrl))
                        layout.addView(DeletableLinearLayout.createEditText(layout))
                    }
                } else if (focusedView is DeleteAbleView) {
                    // With an image focused, the new images go right after it in order: focus at
                    // index 2 with two images puts them at 3 and 4.
                    val index = layout.indexOfChild(focusedView)
                    val total = images.size
                    for (i in 0 until total) {
                        val imgUrl = images[i]
                        layout.addView(layout.addImage(imgUrl), index + 1 + i)
                    }
                } else if (focusedView is EditText) {
                    val pos = focusedView.selectionStart
                    val content = focusedView.text.toString()
                    // With the cursor at the start, the images are inserted from the field's own
                    // index, which pushes the field below them.
                    if (pos <= 0) {
                        val idx = layout.indexOfChild(focusedView)
                        val total = images.size
                        for (n in 0 until total) {
                            val imgUrl = images[n]
                            layout.addView(layout.addImage(imgUrl), idx + n)
                        }
                        // When the field was the first child, an EditText is added at index 0 so
                        // the content still starts with a text field.
                        if (idx == 0) {
                            layout.addView(DeletableLinearLayout.createEditText(layout), 0)
                        }
                    } else if (pos >= content.length) {
                        val idx = layout.indexOfChild(focusedView)
                        val total = images.size
                        for (n in 0 until total) {
                            val imgUrl = images[n]
                            layout.addView(layout.addImage(imgUrl), idx + 1 + n)
                        }
                        // If the last child is a DeleteAbleView, an EditText is appended so the
                        // layout ends with a text field.
                        if (layout.getChildAt(layout.childCount - 1) is DeleteAbleView) {
                            layout.addView(DeletableLinearLayout.createEditText(layout))
                        }
                    } else {
                        // Split the focused text at the cursor and insert the images between both parts
                        val prefix = content.substring(0, pos)
                        val suffix = content.substring(pos)
                        focusedView.setText(prefix)
                        val childIndex = layout.indexOfChild(focusedView)
                        val newEditText = DeletableLinearLayout.createEditText(layout)
                        newEditText.setText(suffix)
                        // Example: "abcdef" with the cursor at 2 keeps "ab" and moves "cdef" to
                        // childIndex+1. The images are then inserted from childIndex+1, which pushes "cdef" after
                        // them.
                        val insertAt = childIndex + 1
                        layout.addView(newEditText, insertAt)
                        val total = images.size
                        for (offset in 0 until total) {
                            val imgUrl = images[offset]
                            layout.addView(layout.addImage(imgUrl), insertAt + offset)
                        }
                    }
                }
                // This runs after every insertion path, including when the focused view matches
                // none of the branches.
                layout.adjustEditTextHeights()
            }
        }
    }
}
