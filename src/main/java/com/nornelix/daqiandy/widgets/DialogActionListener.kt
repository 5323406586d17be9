package com.nornelix.daqiandy.widgets

/**
 * Answers both buttons of a permission dialog: cancel for the negative one, confirm for the
 * positive one.
 */
interface DialogActionListener : CancelListener, OnConfirmCallback
