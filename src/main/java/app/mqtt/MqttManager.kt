/*
 * Keeps one MQTT client connection and passes received JSON messages to a listener. connect builds
 * the client and session options from an ImInfoBean and stores them in the fields. The companion's
 * static helpers take the manager as a parameter and reuse those stored fields: connectClient
 * reconnects with the saved options, and subscribe registers a topic. handleMessage turns a
 * received payload into an ImMessageBean for listener. connect must run first, because before that
 * mqttClient and connectOptions are null and the helpers do nothing.
 */
package app.mqtt

import android.content.Context
import app.datasource.WebVttDecoderFactory
import app.logging2.AppHelper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.nornelix.daqiandy.bean.ImInfoBean
import com.nornelix.daqiandy.bean.ImMessageBean
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler
import com.nornelix.daqiandy.widgets.ads.PlayerController
import info.mqtt.android.service.MqttAndroidClient
import info.mqtt.android.service.ParcelableMqttMessage
import mqtt.MqttClientException
import org.eclipse.paho.client.mqttv3.MqttConnectOptions

class MqttManager {
    var mqttClient: MqttAndroidClient? = null
    var connectOptions: MqttConnectOptions? = null

    var listener: MqttMessageListener? = null

    var context: Context? = null
    var topic: String? = null


    fun connect(context: Context, imInfoBean: ImInfoBean, topic: String) {
        this.context = context
        this.topic = topic

        val ip = imInfoBean.ip
        val port = imInfoBean.port
        val clientId = imInfoBean.clientId
        val userName = imInfoBean.userName
        val password = imInfoBean.password
        val serverUri = "tcp://$ip:$port"
        val options = MqttConnectOptions().apply {
            this.isCleanSession = false
            this.userName = userName
            this.password = password.toCharArray()
        }
        // Saved so connectClient can reconnect later with the same credentials.
        connectOptions = options
        val connectCallback = WebVttDecoderFactory(this, topic, 17)
        val client = MqttAndroidClient(context, serverUri, clientId)
        mqttClient = client
        try {
            client.connect(options, connectCallback)
            // The callback is attached after connect is called, not before it.
            mqttClient?.let {
                val callback = MqttCallbackHandler(this, 0)
                it.setCallback(callback)
            }
        } catch (e: MqttClientException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun disconnect() {
        // Inside run, disconnect() resolves to the client's own method, not to this one. The field
        // is cleared only if that call does not throw; on an exception the old client stays.
        mqttClient?.run {
            try {
                disconnect()
                mqttClient = null
            } catch (e: MqttClientException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        /**
         * A lazily created shared instance. The public constructor can still create separate
         * managers.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MqttManager() }

        @JvmStatic
        fun handleMessage(mqttManager: MqttManager, message: String, data: ParcelableMqttMessage) {
            AppHelper.logInfoTagged("getMessage=====" + data)
            val gson = Gson()
            // The payload text is parsed as JSON. On a parse error the method returns and the
            // listener is not called.
            val messageBean = try {
                gson.fromJson(data.toString(), ImMessageBean::class.java)
            } catch (e: JsonParseException) {
                e.printStackTrace()
                return
            }
            mqttManager.listener?.onMessageReceived(message, messageBean)
        }

        @JvmStatic
        fun connectClient(mqttManager: MqttManager) {
            // Does nothing if connect never stored options. The existing client is reused and its
            // callback is replaced.
            mqttManager.connectOptions?.let {
                try {
                    mqttManager.mqttClient?.connect(it, WebVttDecoderFactory(mqttManager, mqttManager.topic, 8))
                    mqttManager.mqttClient?.let { client ->
                        val callback = MqttCallbackHandler(mqttManager, 1)
                        client.setCallback(callback)
                    }
                } catch (e: MqttClientException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun subscribe(mqttManager: MqttManager, message: String) {
            val subscribeCallback = WebVttDecoderFactory(mqttManager, message, 0)
            try {
                // The message parameter is the topic filter, subscribed at QoS 1 (at least once).
                // Nothing happens while mqttClient is null.
                mqttManager.mqttClient?.subscribe(message, 1, null, subscribeCallback)
            } catch (e: MqttClientException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
