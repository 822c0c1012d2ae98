/*
 * Holds the four string fields read from one element of a bill's items array.
 */
package com.peldebex.client.mine.bill.bean;

import java.io.Serializable;

public final class BillDeadline implements Serializable {

    public String qishu;
    public String yinghkshijian;
    public String zhinajin;
    public String zt_text;

}
