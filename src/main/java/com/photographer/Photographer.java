package com.photographer;

import javax.swing.JOptionPane;

/**
 * The Photographer: a tool the launcher names whose code is not part of this program.
 */
public class Photographer {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Photographer is not part of this program.");
	}
}
