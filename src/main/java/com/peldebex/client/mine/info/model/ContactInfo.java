/*
 * Serializable holder for a contact's id, name and phone as strings; the no-argument constructor
 * leaves all three null until a caller assigns them.
 */
package com.peldebex.client.mine.info.model;

import java.io.Serializable;

/**
 * 联系人实体类
 * 
 */
public final class ContactInfo implements Serializable {

	private static final long serialVersionUID = -112143334444444452L;

	public String contact_id;// 联系人id号
	public String name;// 联系人姓名
	public String phone;// 联系人手机号码

	public ContactInfo() {
	}

	@Override
	public final String toString() {
		return "Contact [id=" + contact_id + ", name=" + name + ", phone="
				+ phone + "]";
	}
}
