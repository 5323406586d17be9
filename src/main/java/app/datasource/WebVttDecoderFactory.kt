package app.datasource

import app.logging2.AppHelper
import app.mqtt.MqttManager
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * The live chat's MQTT action results, by kind: 17 (the first connect) and 8 (a reconnect)
 * subscribe to [topic] once connected; 0 is the subscription itself, which is only logged.
 */
class WebVttDecoderFactory(val owner: MqttManager, val topic: String?, val kind: Int) : IMqttActionListener {

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        AppHelper.logInfoTagged("mqtt onSuccess===$kind===$topic")
        if (kind != 0 && topic != null) {
            MqttManager.subscribe(owner, topic)
        }
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        AppHelper.logInfoTagged("mqtt onFailure===$kind===$exception")
        owner.listener?.onError2(exception?.message ?: "")
    }
}
