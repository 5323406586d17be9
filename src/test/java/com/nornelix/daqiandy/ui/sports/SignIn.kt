package com.nornelix.daqiandy.ui.sports

import app.store.UserSession
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.app.SecurityKeyFetcher
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.requestBody.EmailLoginBody
import com.nornelix.daqiandy.requestBody.SendEmailCodeBody
import com.nornelix.daqiandy.ui.login.frg.LoginRepository
import kotlinx.coroutines.runBlocking
import server.BackendServer

/** Signs in by mail through the login screen's repository, with the code the server sent. */
fun signInByMail(server: BackendServer, email: String = "fan@example.com") = runBlocking {
    SecurityKeyFetcher.run(AppDataManager.instance, listOf(ServerUrlCache.getCurrentServer()), 0)
    val login = LoginRepository()
    login.sendEmailCode(SendEmailCodeBody("google", "google", 1, "US", email, "com.hugewaves.vidiwave", ""))
    val code = server.records("codes").last { it.get("to").asString == email }.get("code").asString
    val user = (login.emailLogin(EmailLoginBody(code, "device-1", channel = "google", packageName = "com.hugewaves.vidiwave",
        channelName = "google", countryCode = "US", version = "1", email = email, guid = "device-1", trustDevice = true)) as Success).data
    UserSession.saveUser(user)
}
