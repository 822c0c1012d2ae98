package com.peldebex.client.mine.bill.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filled by BillParser or LoanBillParser. billDeadlines stays null when the response has no
 * items array.
 */
public final class BillDetail implements Serializable {

    public String _id;
    public String order_id;
    public String goods_name;
    public String tupian0;
    public String shop_price;
    public int fenqishu;
    public String add_time;
    public String meiqihuankuan;
    public String meiqishouxufei;
    public int yihuanqishu;
    public List billDeadlines;

}
