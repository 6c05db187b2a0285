package com.mrax;

import javax.swing.JOptionPane;

/**
 * Mr AX: a tool the launcher names whose code is not part of this program.
 */
public class MrAX {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "Mr AX is not part of this program.");
	}
}
