/*
 * Puts SMS messages onto a JMS queue and reads one back from a named queue, all through one
 * channel object held as the class's only state. Both write methods call open before writing and
 * turn any exception into a false result. The read method temporarily switches the shared
 * channel's mode and queue name, then restores them, so later writes still go to the configured
 * queue.
 */
package com.lordanix.smsmq;

import com.lordanix.com.message.SmsMtMessage;
import com.lordanix.jms.JMSQueueChannel;

public class WriteSmsMq {


    private final JMSQueueChannel queueChannel;

    /**
     * This class opens the given channel on every call; each open closes the one before.
     */
    public WriteSmsMq(JMSQueueChannel queueChannel) {
         this.queueChannel = queueChannel;
    }

    /**
     * Builds a channel in mode 1 for writing; the host comes from the jms.host system property,
     * with a fixed fallback when it is unset.
     */
    public WriteSmsMq() {
         JMSQueueChannel queueChannel = new JMSQueueChannel();
        queueChannel.setMode(1);
        queueChannel.setQueueName("q_sms_mt_act_1");
        queueChannel.setQueueManager("lordanix.mqm");
        queueChannel.setQueueChannel("lordanix.scc");
        queueChannel.setHost(System.getProperty("jms.host", "10.199.55.3"));
        queueChannel.setPort(1616);
        this.queueChannel = queueChannel;
    }

    /**
     * @param smsMessage 写入到mq消息对象
     * @return true 成功 false 失败
     */
    public boolean writeToMq(SmsMtMessage smsMessage) {
        // Set to true only after writeObject returns; any exception from open or the write gives
        // false, with nothing logged.
        boolean flag = false;
        try {
            /*打开*/
            queueChannel.open();
            queueChannel.writeObject(smsMessage);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }


    public boolean writeDefaultMq(String mobile,String smscontent) {
        boolean flag = false;
        try {
            queueChannel.open();
            // Fills a message with fixed sender, service and format values and zero fee, charging
            // the recipient's own number.
            SmsMtMessage mtInfo = new SmsMtMessage("hnyd", null);
            mtInfo.setContent(smscontent);
            mtInfo.setTo(mobile);
            mtInfo.setFrom("10658686");
            mtInfo.setCharge(mobile);
            mtInfo.setFee(0);
            mtInfo.setFeeType(1);
            mtInfo.setServiceId("FREE");
            mtInfo.setFormat(15);
            mtInfo.setLinkId("");
            mtInfo.setOperatorCode("HNYD");
            mtInfo.setNeedMtReport(true);
            queueChannel.writeObject(mtInfo);

            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }




    /**
     * 读取消息
     *
     * @param queueName 队列名称
     * @return 消息对象
     */
    public SmsMtMessage getQueueMessage(String queueName) {

        SmsMtMessage sm = null;
        // Saved here so the finally block restores them even when open or the read throws; mode 2
        // is used for reading.
        int oldMode = queueChannel.getMode();
        String oldQueueName = queueChannel.getQueueName();
        queueChannel.setMode(2);
        queueChannel.setQueueName(queueName);
        try {
            queueChannel.open();
            // A non-SmsMtMessage object makes the cast throw, which is caught, so the method
            // returns null.
            sm = (SmsMtMessage) queueChannel.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            queueChannel.setMode(oldMode);
            queueChannel.setQueueName(oldQueueName);
        }
        return sm;
    }

    public String getChannelInfo() {
        // Output starts with a space, and each field but the host ends with one.
        StringBuffer sb = new StringBuffer(" ");
        sb.append("queue manager:" + queueChannel.getQueueManager() + " ");
        sb.append("queue channel:" + queueChannel.getQueueChannel() + " ");
        sb.append("queue name:" + queueChannel.getQueueName() + " ");
        sb.append("jms ip:" + queueChannel.getHost());
        return sb.toString();
    }

}
