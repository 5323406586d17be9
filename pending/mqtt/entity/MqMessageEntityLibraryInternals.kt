package mqtt.entity

// Outside libraries' internals, whole: the MQTT Android service library's stored-message entity. No
// app code constructs it; the client stand-in in stubs/ hands messages on to Eclipse Paho in this
// process, which keeps them in memory. This file stays out of the build.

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
