package appconfig

import app.interceptor.CacheControlInterceptor
import app.interceptor.NullHttpLogger
import app.interceptor.ParamInjectInterceptor
import app.interceptor.ResponseDecryptInterceptor
import app.interceptor.SignInterceptor
import app.store.HttpPrefs
import com.king.retrofit.retrofithelper.RetrofitHelper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The program's HTTP client: one Retrofit over OkHttp with the app's interceptors, against the
 * base URL that the app's "BaseUrl" setting held when the client was made. Later changes of the
 * server go through RetrofitHelper's "domainName" domain. AppHelper.getInstance() hands it out.
 */
open class AppConfig {

    /** The base URL the services are created against, ending in "/". */
    var baseUrl: String = ""

    /** The domain of the site that belongs to the current API URL. */
    var site: String? = null

    /** The app language's code ("en-US") that the main and settings screens last applied. */
    var languageCode: String = "en-US"

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun okHttpClient(): OkHttpClient =
        RetrofitHelper.getInstance().with(OkHttpClient.Builder())
            .addInterceptor(ParamInjectInterceptor())
            .addInterceptor(SignInterceptor())
            .addInterceptor(ResponseDecryptInterceptor())
            .addNetworkInterceptor(CacheControlInterceptor())
            .addInterceptor(HttpLoggingInterceptor(NullHttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

    /** The implementation of the Retrofit interface [service] on this client. */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    fun <T> c(service: Class<T>): T = create(service)

    fun <T> createService(service: Class<T>): T = create(service)

    fun <T> getService(service: Class<T>): T = create(service)

    fun <T> getReqApi(service: Class<T>): T = create(service)

    companion object {
        /** The one client of the process, made on first use from the "BaseUrl" setting. */
        @JvmField
        val lazyInstance: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val config = app.config.AppConfig()
            val baseUrl = HttpPrefs.prefs.decodeString("BaseUrl", "") ?: ""
            config.baseUrl = app.config.AppConfig.formatUrl(baseUrl)
            config
        }

        /** The base URL of the process's client. */
        val baseUrl: String
            get() = ((lazyInstance as Lazy<*>).value as AppConfig).baseUrl
    }
}
