package com.pricechanger;

import javax.swing.JOptionPane;

/**
 * The Pricer: a tool the launcher names whose code is not part of this program.
 */
public class ThePricer {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Pricer is not part of this program.");
	}
}
