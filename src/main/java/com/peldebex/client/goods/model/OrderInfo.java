/*
 * Serializable order form with two ids, installment terms and buyer details. Every value is a
 * string, so numbers such as month or shoufujine are kept as text. toString prints them under the
 * label GoodsInfo.
 */
package com.peldebex.client.goods.model;

import java.io.Serializable;

public final class OrderInfo implements Serializable
{
	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long	serialVersionUID	= 1L;
	public String				_id;
	public String				p_id;
	public String				month;					// 期数
	public String				fq_rate;				// 费率
	public String				payment_way;			// 还款方式
	public String				huankuanri;				// 还款日
	public String				shoufujine;				// 首付
	public String				truename;				// 姓名
	public String				sfzhaoma;				// 身份证
	public String				mobile;					// 手机
	public String				xuexiao;				// 学校
	public String				xiaoqu;					// 校区
	public String				sushedizhi;				// 宿舍地址

	@Override
	public String toString()
	{
		return "GoodsInfo [_id=" + _id + ", p_id=" + p_id + ", month=" + month + ", fq_rate=" + fq_rate + ", payment_way=" + payment_way
				+ ", huankuanri=" + huankuanri + ", shoufujine=" + shoufujine + ", truename=" + truename + ", sfzhaoma=" + sfzhaoma + ", mobile="
				+ mobile + ", xuexiao=" + xuexiao + ", xiaoqu=" + xiaoqu + ", sushedizhi=" + sushedizhi + "]";
	}
}
