package com.nornelix.daqiandy.utils

/** The apps a share can go to; CommonUtils.isAppInstalled knows each one's package. */
enum class ShareAppType {
    WhatsApp,
    Facebook,
    Twitter,
    Instagram,
    Telegram
}
