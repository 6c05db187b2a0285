package com.limiter;

import javax.swing.JOptionPane;

/**
 * The Limiter: a tool the launcher names whose code is not part of this program.
 */
public class LimiterMain {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Limiter is not part of this program.");
	}
}
