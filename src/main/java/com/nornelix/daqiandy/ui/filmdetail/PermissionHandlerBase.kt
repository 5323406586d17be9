package com.nornelix.daqiandy.ui.filmdetail

/**
 * What the screens' permission handlers (PermissionRequestHandler, PermissionResultCallback,
 * SportVideoPermissionHandler...) have in common: permissionsdispatcher's request, which they
 * implement, with its proceed and cancel.
 */
typealias PermissionHandlerBase = permissions.dispatcher.PermissionRequest
