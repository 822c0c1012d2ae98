/*
 * Serializable holder for the portrait file path; toString shows only that path.
 */
package com.peldebex.client.mine.about.portrait;

import java.io.Serializable;

public final class PortraitData implements Serializable {
	public String filepath;

	@Override
	public final String toString() {
		return "portrait [filepath=" + filepath + "]";
	}
}
