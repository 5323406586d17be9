/*
 * Callback for chat message beans received per topic, and for error text.
 */
package app.mqtt;

import com.nornelix.daqiandy.bean.ImMessageBean;

/**
 * 消息监听<br/>
 */
public interface MqttMessageListener {

    public void onError2(String message);

    public void onMessageReceived(String topic, ImMessageBean data);
}
