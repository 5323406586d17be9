package app.mqtt

import android.content.Context
import app.datasource.WebVttDecoderFactory
import app.logging2.AppHelper
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.ImInfoBean
import com.nornelix.daqiandy.bean.ImMessageBean
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler
import com.nornelix.daqiandy.widgets.ads.PlayerController
import info.mqtt.android.service.MqttAndroidClient
import info.mqtt.android.service.ParcelableMqttMessage
import mqtt.MqttClientException
import zip.ResourceHolder

class MqttManager {
    var mqttClient: MqttAndroidClient? = null
    var connectOptions: ResourceHolder? = null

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
        val options = ResourceHolder(18, false).apply {
            this.tertiary = context
            this.primary = userName
            this.secondary = password
        }
        connectOptions = options
        val connectCallback = WebVttDecoderFactory(this, topic, 17)
        val client = MqttAndroidClient(context, serverUri, clientId)
        mqttClient = client
        try {
            client.connect(options.buildFromPrimary(), connectCallback)
            mqttClient?.let {
                val callback = MqttCallbackHandler(this, 0)
                it.l_2.clear()
                it.l_2.add(callback)
            }
        } catch (e: MqttClientException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun disconnect() {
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
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MqttManager() }

        @JvmStatic
        fun handleMessage(mqttManager: MqttManager, message: String, data: ParcelableMqttMessage) {
            AppHelper.logInfoTagged("getMessage=====" + data)
            val gson = Gson()
            val messageBean = gson.fromJson(data.toString(), ImMessageBean::class.java)
            mqttManager.listener?.onMessageReceived(message, messageBean)
        }

        @JvmStatic
        fun connectClient(mqttManager: MqttManager) {
            mqttManager.connectOptions?.let {
                try {
                    mqttManager.mqttClient?.connect(it.buildFromPrimary(), PlayerController(mqttManager, 8))
                    mqttManager.mqttClient?.let { client ->
                        val callback = MqttCallbackHandler(mqttManager, 1)
                        client.l_2.clear()
                        client.l_2.add(callback)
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
            val subscribeCallback = FragmentRationaleHandler(mqttManager)
            try {
                mqttManager.mqttClient?.l0(message, subscribeCallback)
            } catch (e: MqttClientException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
