package com.nornelix.daqiandy.ui.sportcircket

import androidx.fragment.app.Fragment

// The fragment itself is the owner of its view models.
internal fun FragmentOwnerLambda(fragment: Fragment): Fragment = fragment
