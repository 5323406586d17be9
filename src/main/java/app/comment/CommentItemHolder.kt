package app.comment

import launcher.PageSource

/** The launcher that a comment row's click hands on to the comment's action sheet. */
typealias CommentItemHolder = PageSource
