package mqtt.entity

import info.mqtt.android.service.QoS

import messaging.MqttMessage

/**
 * Immutable snapshot of one MQTT message with its delivery flags and timestamp.
 */
data class MqMessageEntity(

    val messageId: String,

    val clientHandle: String,
    val topic: String,
    val mqttMessage: MqttMessage,
    val qos: QoS,
    val retained: Boolean,
    val duplicate: Boolean,
    val timestamp: Long
)
