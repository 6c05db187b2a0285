package com.main.ui.frame;

import java.util.ArrayList;

import javax.swing.JTextArea;

/**
 * The entries of a frame's text area, one a line.
 */
public class TextLines {

	/**
	 * Blank lines are left out, so an empty area gives no entries.
	 */
	public static ArrayList<String> of(JTextArea area) {
		ArrayList<String> lines = new ArrayList<String>();
		for (String line : area.getText().split("\n")) {
			if (!line.trim().isEmpty()) {
				lines.add(line.trim());
			}
		}
		return lines;
	}
}
