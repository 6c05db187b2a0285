package com.preparer;

import javax.swing.JOptionPane;

/**
 * The Secretary: a tool the launcher names whose code is not part of this program.
 */
public class Secretary {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Secretary is not part of this program.");
	}
}
