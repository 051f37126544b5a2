/*
 * Holds one outgoing SMS as a Serializable value, so it can be carried by Java serialization. The
 * source and id are fixed at construction, and the other fields are filled in afterwards through
 * setters. No method shown reads any field back.
 */
package com.lordanix.com.message;

import java.io.Serializable;

// 下行短信
public class SmsMtMessage implements Serializable {

    /**
     * Both are final and assigned only in the constructor; either may be null, as the test builds
     * one with a null id.
     */
    private final String source, id;
    private String content, to, from, charge, serviceId, linkId, operatorCode;
    /**
     * Until set, these hold 0 and needMtReport holds false.
     */
    private int fee, feeType, format;
    private boolean needMtReport;

    public SmsMtMessage(String source, String id) {
        this.source = source;
        this.id = id;
    }

    public void setContent(String content) { this.content = content; }
    public void setTo(String to) { this.to = to; }
    public void setFrom(String from) { this.from = from; }
    public void setCharge(String charge) { this.charge = charge; }
    public void setServiceId(String serviceId) { this.serviceId = serviceId; }
    public void setLinkId(String linkId) { this.linkId = linkId; }
    public void setOperatorCode(String operatorCode) { this.operatorCode = operatorCode; }
    public void setFee(int fee) { this.fee = fee; }
    public void setFeeType(int feeType) { this.feeType = feeType; }
    public void setFormat(int format) { this.format = format; }
    public void setNeedMtReport(boolean needMtReport) { this.needMtReport = needMtReport; }
}
