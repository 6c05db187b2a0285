package com.janitor;

import javax.swing.JOptionPane;

/**
 * The Janitor: a tool the launcher names whose code is not part of this program.
 */
public class JanitorMain {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Janitor is not part of this program.");
	}
}
