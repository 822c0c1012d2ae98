/*
 * Serializable title and content text of one answer; the answer list shows only the title.
 */
package com.peldebex.client.help.bean;

import java.io.Serializable;

public final class AnswerBean implements Serializable {
	private static final long serialVersionUID = -2112121454244001L;

	public String answerTitle;
	public String answerCon;

	@Override
	public String toString() {
		return "AnswerBean [answerTitle=" + answerTitle + ", answerCon=" + answerCon + "]";
	}
}
