/*
 * Serializable record for one proof item: four strings and an int flag. toString leaves out
 * img_islock, so that flag never appears in logged output.
 */
package com.peldebex.client.mine.info.model;

import java.io.Serializable;

/**
 * 证明材料实体类
 * 
 */
public final class ProveInfo implements Serializable {

	public String add_time;// 添加时间

	public String filepath;// 图片url

	public String leixing;// 证明材料类型

	public String zt;// 审核状态

	public int img_islock;// 图片是否能点击进入上传的界面
	
	@Override
	public final String toString() {
		return "Prove [add_time=" + add_time + ", filepath=" + filepath
				+ ", leixing=" + leixing + ", zt=" + zt + "]";
	}
}
