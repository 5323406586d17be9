/*
 * Receives MQTT client events for an MqttManager. Each event is logged with
 * AppHelper.logInfoTagged. A lost connection triggers MqttManager.connectClient to reconnect, and
 * each arriving message is passed to MqttManager.handleMessage together with its topic. The type
 * field chooses a switch branch, but in every method both branches do the same work.
 */
package app.mqtt;

import app.logging2.AppHelper;

import info.mqtt.android.service.ParcelableMqttMessage;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public final class MqttCallbackHandler implements MqttCallback {
    public final int type;
    public final MqttManager owner;

    public MqttCallbackHandler(MqttManager mqttManager, int type) {
        this.type = type;
        this.owner = mqttManager;
    }

    @Override
    public final void connectionLost(Throwable exception) {
        switch (this.type) {
            case 0:
                AppHelper.logInfoTagged("connectionLost===" + exception);
                AppHelper.logInfoTagged("connectionLost===start Reconnection");
                // Reconnects right away on every loss, with no delay or retry limit in this
                // handler.
                MqttManager.connectClient(this.owner);
                return;
            default:
                AppHelper.logInfoTagged("connectionLost===" + exception);
                AppHelper.logInfoTagged("connectionLost===start Reconnection");
                MqttManager.connectClient(this.owner);
                return;
        }
    }

    @Override
    public final void deliveryComplete(IMqttDeliveryToken deliveryToken) {
        switch (this.type) {
            case 0:
                AppHelper.logInfoTagged("deliveryComplete=====" + deliveryToken);
                return;
            default:
                AppHelper.logInfoTagged("deliveryComplete=====" + deliveryToken);
                return;
        }
    }

    @Override
    public final void messageArrived(String topic, MqttMessage message) {
        // Arriving messages must be ParcelableMqttMessage instances; any other MqttMessage
        // subclass makes this cast throw ClassCastException.
        ParcelableMqttMessage parcelableMqttMessage = (ParcelableMqttMessage) message;
        switch (this.type) {
            case 0:
                AppHelper.logInfoTagged("messageArrived===" + topic + "   " + parcelableMqttMessage);
                MqttManager.handleMessage(this.owner, topic, parcelableMqttMessage);
                return;
            default:
                AppHelper.logInfoTagged("messageArrived===" + topic + "   " + parcelableMqttMessage);
                MqttManager.handleMessage(this.owner, topic, parcelableMqttMessage);
                return;
        }
    }
}
