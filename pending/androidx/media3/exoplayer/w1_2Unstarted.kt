/*
 * Resolves host names for OkHttp in three stages: the system resolver, then
 * NumberFormatter.lookup, then direct queries to each DNS server of the active network. It also
 * reads an advertising identifier from a content provider for the DecoderProvider contract. lookup
 * wraps b, which moves to the next stage only after an UnknownHostException, and the companion c
 * runs the A and AAAA queries against one server. The Context in a serves both roles: b gets
 * ConnectivityManager from it and fetchOaid gets the ContentResolver.
 */
package androidx.media3.exoplayer

// Unstarted, whole: an OkHttp Dns that falls back from the system resolver to the active network's
// (VPN) DNS servers through dnsjava, with the OAID library's Nubia provider folded in. No app code
// constructs it (the app's OkHttp clients set no Dns), and it reads members that stand nowhere in
// the tree (NumberFormatter.lookup, SystemServices, TraceLog, ResolverClient,
// AppHelper.logErrorWithArg). It stays out of the build, unchanged, until a client is built with
// it.

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import common.SystemServices
import common.TraceLog
import hosts.NumberFormatter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.UnknownHostException
import java.util.Objects
import app.logging2.AppHelper
import network.ResolverClient
import oaid.DecoderProvider
import oaid.Emitter
import oaid.ErrorInfo
import okhttp3.Dns
import org.xbill.DNS.a2_2
import org.xbill.DNS.b4_2
import org.xbill.DNS.o2_2
import system.compat.SystemCompat

class w1_2(@JvmField val a: Context?) : DecoderProvider, Dns {

    companion object {
        /**
         * 通过指定的 DNS 服务器查询 host 的 A 与 AAAA 记录，没有任何结果时抛出 UnknownHostException。
         */
        @JvmStatic
        fun c(host: String, dnsServer: InetAddress): ArrayList<InetAddress> {
            // The same configured instance, aimed at port 53 of dnsServer with SystemCompat's
            // timeout, serves both the IPv4 and IPv6 queries below.
            val resolver = b4_2()
            resolver.b = o2_2()
            resolver.c = SystemCompat.getTimeoutDuration()
            resolver.d = ResolverClient()
            Objects.requireNonNull(dnsServer, "host must not be null")
            resolver.a = InetSocketAddress(dnsServer, 53)

            val allAddress = ArrayList<InetAddress>()
            // IPv4 (record type 1)
            val rv4 = org.xbill.DNS.f1_2(a2_2.i(host, null), 1)
            rv4.a = resolver
            val answers4 = rv4.f()
            answers4?.let { answers ->
                for (record in answers) {
                    // An answer adds an address only when its l() matches the queried type and it
                    // casts to the expected record class; every other record is skipped.
                    if (record.l() == 1) {
                        (record as? org.xbill.DNS.f_2)?.v()?.let { address -> allAddress.add(address) }
                    }
                }
            }
            // IPv6 (record type 28)
            val rv6 = org.xbill.DNS.f1_2(a2_2.i(host, null), 28)
            rv6.a = resolver
            val answers6 = rv6.f()
            answers6?.let { answers ->
                for (record in answers) {
                    if (record.l() == 28) {
                        (record as? org.xbill.DNS.b_2)?.u()?.let { address -> allAddress.add(address) }
                    }
                }
            }
            // Both queries always run, so IPv4 addresses come before IPv6. An empty list is
            // reported as an unknown host naming the server, which lets b try the next server.
            if (allAddress.isEmpty()) {
                throw UnknownHostException("Host '$host' unknown to '$dnsServer'")
            }
            return allAddress
        }
    }

    /**
     * Prefers the application context and falls back to the Application itself when
     * applicationContext is null.
     */
    constructor(app: Application) : this(app.applicationContext ?: app)

    /**
     * UnknownHostException passes through unchanged. Any other Throwable from b is logged and
     * rethrown as an UnknownHostException with the original as its cause, so callers see only the
     * exception type the Dns contract declares.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return b(hostname)
        } catch (e: UnknownHostException) {
            throw e
        } catch (t: Throwable) {
            AppHelper.logErrorWithArg("VpnDns===4444==" + hostname, t.message)
            val unknownHostException =
                UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(t)
            throw unknownHostException
        }
    }

    /**
     * Returns the first stage that succeeds. Only UnknownHostException advances to the next stage;
     * other exceptions reach lookup.
     */
    fun b(hostname: String): List<InetAddress> {
        try {
            AppHelper.logInfoTagged("VpnDns===111==$hostname")
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: UnknownHostException) {
            try {
                AppHelper.logInfoTagged("VpnDns===222==$hostname")
                return NumberFormatter.lookup(hostname).toList()
            } catch (e2: UnknownHostException) {
                TraceLog.log("VpnDns===333==", hostname)
                // If reading the link properties fails, the list stays empty, the loop is skipped
                // and e2 is thrown.
                var vpnDnsServers: List<InetAddress> = emptyList()
                try {
                    val cm =
                        SystemServices.getSystemService(a, ConnectivityManager::class.java)
                    vpnDnsServers =
                        cm?.getLinkProperties(cm.activeNetwork)?.dnsServers ?: emptyList()
                } catch (e: Throwable) {
                    AppHelper.logWarn("VpnDns: Failed to get dnsServers: ${e.message}")
                }
                var vpnException: UnknownHostException? = null
                // Servers are tried in LinkProperties order, and only the last failure is kept.
                // Example: if two servers both fail, the second server's exception is thrown; with
                // no servers, e2 is thrown.
                for (dns in vpnDnsServers) {
                    try {
                        return c(hostname, dns)
                    } catch (e: UnknownHostException) {
                        vpnException = e
                    }
                }
                TraceLog.log("VpnDns===555==", hostname)
                throw vpnException ?: e2
            }
        }
    }

    /**
     * Limits fetchOaid to API level 29 and later.
     */
    override fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun fetchOaid(callback: Emitter) {
        val context = a ?: return
        if (!isSupported()) {
            callback.onError(ErrorInfo("Only supports Android 10.0 and above for Nubia", 0))
            return
        }
        // The client is closed in finally even when call throws, before the bundle is examined.
        try {
            val uri =
                Uri.parse("content://cn.nubia.identity/identity")
            val client = context.contentResolver.acquireContentProviderClient(uri)
            if (client != null) {
                val bundle = try {
                    client.call("getOAID", null, null)
                } finally {
                    client.close()
                }
                if (bundle == null) {
                    throw ErrorInfo("OAID query failed: bundle is null", 0)
                }
                // A missing code reads as -1, and an id counts only when code is 0 and the id is
                // non-empty. Example: code 0 with an empty id raises ErrorInfo carrying the
                // bundle's message.
                val code = bundle.getInt("code", -1)
                val id = if (code == 0) bundle.getString("id") else null
                if (id.isNullOrEmpty()) {
                    throw ErrorInfo(
                        "OAID query failed: " + bundle.getString(
                            "message"
                        ),
                        0
                    )
                } else {
                    callback.onSuccess(id)
                }
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

}
