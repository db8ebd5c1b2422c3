// Stand-in for a text line of the Holograms plugin.
package com.sainttx.holograms.api.line;

import com.sainttx.holograms.api.Hologram;

public class TextLine {
	private final String text;

	public TextLine(Hologram parent, String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
