package com.terminator;

import javax.swing.JOptionPane;

/**
 * The Terminator: a tool the launcher names whose code is not part of this program.
 */
public class TerminatorMain {

	public void start() {
		JOptionPane.showMessageDialog(null, "The Terminator is not part of this program.");
	}
}
