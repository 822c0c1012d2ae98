/*
 * Carries the form field name, the server-side file name and the byte stream for one multipart
 * file part; HttpUploader closes the stream after copying it.
 */
package com.peldebex.client.framwork.upload;

import java.io.InputStream;

public final class UploadFile {
	/**
	 * 往服务器端保存文件时指定的名称
	 */
	public String fileName;
	/**
	 * 文件流
	 */
	public InputStream inputStream;
	/**
	 * 服务器端对应该文件的表单的名称
	 */
	public String formName;

	public UploadFile(String formName, InputStream inputStream, String fileName) {
		this.fileName = fileName;
		this.inputStream = inputStream;
		this.formName = formName;
	}

}
