/*
 * Returns the given CommentSendDialog as a Fragment each time it is invoked.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(val dialog: CommentSendDialog) : Function0<Fragment> {
   override fun invoke(): Fragment {
       return this.dialog
    }
}
