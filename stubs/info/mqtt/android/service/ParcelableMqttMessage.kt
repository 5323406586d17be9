// Stands in for the MQTT Android service's message (info.mqtt.android.service), which Maven Central
// does not serve: a Paho message as the service hands it to the app.
package info.mqtt.android.service

import org.eclipse.paho.client.mqttv3.MqttMessage

class ParcelableMqttMessage(original: MqttMessage) : MqttMessage(original.payload) {
    init {
        qos = original.qos
        isRetained = original.isRetained
        id = original.id
    }
}
