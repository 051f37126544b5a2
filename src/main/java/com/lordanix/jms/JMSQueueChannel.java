/*
 * Wraps one ActiveMQ queue reached over TCP, used either to send serialized objects or to receive
 * them. Callers set mode, host, port and queue name, then call open, which builds the connection,
 * the session and either a producer or a consumer. writeObject works only after open with mode 1,
 * and readObject only after open with another mode. The queue manager and channel values are only
 * stored and returned.
 */
package com.lordanix.jms;

import jakarta.jms.*;
import java.io.Serializable;
import java.util.List;
import org.apache.activemq.ActiveMQConnectionFactory;

// mode 1 writes, mode 2 reads
public class JMSQueueChannel {

    /**
     * Mode 1 opens a producer; any other value, including the default 0, opens a consumer.
     */
    private int mode, port;
    private String queueName, queueManager, queueChannel, host;
    private Connection connection;
    private Session session;
    private MessageProducer producer;
    private MessageConsumer consumer;

    // 打开通道, closing the connection opened before
    public void open() throws JMSException {
        // Closing the connection also closes its session and the producer or consumer made from
        // it, so a reopen starts fresh.
        if (connection != null) {
            connection.close();
        }
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("tcp://" + host + ":" + port + "?jms.prefetchPolicy.all=0");
        // ActiveMQ deserializes object messages only for classes in trusted packages, and
        // com.lordanix covers the message classes here.
        factory.setTrustedPackages(List.of("com.lordanix"));
        connection = factory.createConnection();
        connection.start();
        // With a non-transacted, auto-acknowledge session, a message counts as consumed once
        // receive returns it.
        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        if (mode == 1) {
            producer = session.createProducer(session.createQueue(queueName));
        } else {
            consumer = session.createConsumer(session.createQueue(queueName));
        }
    }

    public void writeObject(Serializable object) throws JMSException {
        producer.send(session.createObjectMessage(object));
    }

    // null after a second without one
    public Object readObject() throws JMSException {
        // Waits up to 1000 ms. A non-object message would throw ClassCastException here.
        ObjectMessage message = (ObjectMessage) consumer.receive(1000);
        return message == null ? null : message.getObject();
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public String getQueueName() { return queueName; }
    public void setQueueName(String queueName) { this.queueName = queueName; }
    public String getQueueManager() { return queueManager; }
    public void setQueueManager(String queueManager) { this.queueManager = queueManager; }
    public String getQueueChannel() { return queueChannel; }
    public void setQueueChannel(String queueChannel) { this.queueChannel = queueChannel; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public void setPort(int port) { this.port = port; }
}
