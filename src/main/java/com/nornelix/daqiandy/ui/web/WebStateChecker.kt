package com.nornelix.daqiandy.ui.web

/** Checks a page view's state after a delay and moves it on when it is still waiting. */
class WebStateChecker(@JvmField val view: Any?)
