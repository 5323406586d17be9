package com.nornelix.daqiandy.ui.vip

/** What the renew dialog keeps to answer its opener; nothing in the app calls it back yet. */
interface RenewVipCallback
