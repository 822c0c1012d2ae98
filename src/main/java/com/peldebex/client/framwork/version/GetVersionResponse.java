/*
 * Version-check reply model: errorCode and message from the base class, plus dizhi, versionCode,
 * versionName and qiangzhishengji, all filled by GetVersionResponseParser.
 */
package com.peldebex.client.framwork.version;

import com.peldebex.client.framwork.response.BaseResponse;

public final class GetVersionResponse extends BaseResponse {

	private static final long serialVersionUID = -1214525244555444364L;
	/***
	 * 下载地址
	 */
	public String dizhi;
	/**
	 * 最新版本号
	 */
	public int versionCode;
	/**
	 * 最新版本名称
	 */
	public String versionName;
	/**
	 * 是否强制升级
	 */
	public String qiangzhishengji;

	@Override
	public String toString() {
		return "GetVersionResponse [dizhi=" + dizhi + ", versionCode="
				+ versionCode + ", versionName=" + versionName
				+ ", qiangzhishengji=" + qiangzhishengji + "]";
	}
}
