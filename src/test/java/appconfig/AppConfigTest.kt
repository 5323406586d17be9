package appconfig

import app.store.HttpPrefs
import com.king.retrofit.retrofithelper.RetrofitHelper
import com.nornelix.base.bean.GlobalService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

@RunWith(DeviceRunner::class)
class AppConfigTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun servicesReachTheServerThatTheSettingNames() = runBlocking {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        HttpPrefs.prefs.encode("BaseUrl", backend.url)
        // As AppDataManager.saveBaseUrlConfig points a running client at a newly chosen server.
        RetrofitHelper.getInstance().putDomain("domainName", backend.url)

        val client = (AppConfig.lazyInstance as Lazy<*>).value as AppConfig
        val answer = client.create(GlobalService::class.java).getSecurityKey()

        assertEquals(200, answer.code)
        assertEquals("S3g3UHEyTG0=", answer.data)
    }
}
