package com.messanger;

import javax.swing.JOptionPane;

/**
 * The Messanger: a tool the launcher names whose code is not part of this program.
 */
public class Messanger {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Messanger is not part of this program.");
	}
}
