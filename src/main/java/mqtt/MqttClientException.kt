package mqtt

/** The live chat's name for the Paho client's failure. */
typealias MqttClientException = org.eclipse.paho.client.mqttv3.MqttException
