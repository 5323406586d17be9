/*
 * Sets up shared app state when the provider is created: it touches DeviceInfo and
 * AppContextHolder, then stores the provider's context as the application in AppHelper's settings.
 * Every data method is a stub.
 */
package com.nornelix.base.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.support2.AppContextHolder
import app.support2.DeviceInfo
import app.util3.AppHelper

class InitDeviceInfoProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Reading the static fields makes sure both holders are initialised first.
        DeviceInfo.isTablet(context)
        // The block runs through also on the lock object, so the lock is only read and never held.
        AppContextHolder.lock.also {
            AppHelper.getSettings().application = context!!
        }
        // Returning true reports that the provider loaded.
        return true
    }

    /**
     * Inserts and queries return null, and updates and deletes report zero rows.
     */
    override fun insert(p0: Uri, p1: ContentValues?): Uri? {
        return null
    }

    override fun query(
        p0: Uri,
        p1: Array<String>?,
        p2: String?,
        p3: Array<String>?,
        p4: String?
    ): Cursor? {
        return null
    }

    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<String>?): Int {
        return 0
    }

    override fun delete(p0: Uri, p1: String?, p2: Array<String>?): Int {
        return 0
    }

    override fun getType(p0: Uri): String? {
        return null
    }
}
