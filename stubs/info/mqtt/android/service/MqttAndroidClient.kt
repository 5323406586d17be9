// Stands in for the MQTT Android service's client (info.mqtt.android.service), which Maven Central
// does not serve. It hands the work on to the served Eclipse Paho client in this process instead of
// going through the Android service.
package info.mqtt.android.service

import android.content.Context
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttAndroidClient(val context: Context, val serverURI: String, val clientId: String) {
    private val client = MqttAsyncClient(serverURI, clientId, MemoryPersistence())

    fun connect(options: MqttConnectOptions, callback: IMqttActionListener?): IMqttToken =
        client.connect(options, null, callback)

    /** Arriving messages reach [callback] as [ParcelableMqttMessage]s. */
    fun setCallback(callback: MqttCallback?) {
        client.setCallback(callback?.let { target ->
            object : MqttCallback {
                override fun connectionLost(cause: Throwable?) = target.connectionLost(cause)
                override fun messageArrived(topic: String?, message: MqttMessage) =
                    target.messageArrived(topic, ParcelableMqttMessage(message))
                override fun deliveryComplete(token: IMqttDeliveryToken?) = target.deliveryComplete(token)
            }
        })
    }

    fun subscribe(topic: String, qos: Int, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.subscribe(topic, qos, userContext, callback)

    fun disconnect(): IMqttToken = client.disconnect()
}
