package com.tracker;

import javax.swing.JOptionPane;

/**
 * The Tracker: a tool the launcher names whose code is not part of this program.
 */
public class TrackerMain {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Tracker is not part of this program.");
	}
}
