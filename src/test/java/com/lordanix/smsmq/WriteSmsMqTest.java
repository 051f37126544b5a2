/*
 * Tests WriteSmsMq against an embedded non-persistent ActiveMQ broker on localhost port 1616, with
 * jms.host pointing at it. The tests cover the default queue, a caller-supplied channel and the
 * channel description text.
 */
package com.lordanix.smsmq;

import static org.junit.Assert.*;

import com.lordanix.com.message.SmsMtMessage;
import com.lordanix.jms.JMSQueueChannel;
import org.apache.activemq.broker.BrokerFactory;
import org.junit.BeforeClass;
import org.junit.Test;

public class WriteSmsMqTest {

    @BeforeClass
    public static void startBroker() throws Exception {
        // Passing true starts the broker at once. One broker serves every test in the class, so
        // queue contents carry over between them.
        BrokerFactory.createBroker("broker:(tcp://localhost:1616)?persistent=false&useJmx=false", true);
        System.setProperty("jms.host", "localhost");
    }

    @Test
    public void defaultChannel() {
        WriteSmsMq mq = new WriteSmsMq();
        assertTrue(mq.writeDefaultMq("138", "a"));
        assertTrue(mq.writeDefaultMq("139", "b"));
        // Two messages were written, so two reads succeed even from separate instances. The third
        // read finds the queue empty and gets null.
        assertNotNull(mq.getQueueMessage("q_sms_mt_act_1"));
        assertNotNull(new WriteSmsMq().getQueueMessage("q_sms_mt_act_1"));
        assertNull(mq.getQueueMessage("q_sms_mt_act_1"));
        assertTrue(mq.writeDefaultMq("138", "c"));
    }

    @Test
    public void givenChannel() {
        JMSQueueChannel channel = new JMSQueueChannel();
        channel.setMode(1);
        channel.setQueueName("q_test");
        channel.setHost("localhost");
        channel.setPort(1616);
        WriteSmsMq mq = new WriteSmsMq(channel);
        SmsMtMessage message = new SmsMtMessage("test", null);
        assertTrue(mq.writeToMq(message));
        assertNotNull(mq.getQueueMessage("q_test"));
        // No broker listens on port 1, and the test expects the write to report false.
        channel.setPort(1);
        assertFalse(mq.writeToMq(message));
    }

    @Test
    public void channelInfo() {
        assertEquals(" queue manager:lordanix.mqm queue channel:lordanix.scc queue name:q_sms_mt_act_1 jms ip:localhost",
                new WriteSmsMq().getChannelInfo());
    }
}
