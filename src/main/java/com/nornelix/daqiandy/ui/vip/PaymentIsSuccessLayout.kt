/*
 * An empty FrameLayout subclass whose only, protected, constructor passes a null context.
 */
package com.nornelix.daqiandy.ui.vip

import android.widget.FrameLayout

class PaymentIsSuccessLayout protected constructor() : FrameLayout(null)
