package com.doctor;

import javax.swing.JOptionPane;

/**
 * The Doctor: a tool the launcher names whose code is not part of this program.
 */
public class DeleterMain {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Doctor is not part of this program.");
	}
}
