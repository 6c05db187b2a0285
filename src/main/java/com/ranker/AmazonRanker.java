package com.ranker;

import javax.swing.JOptionPane;

/**
 * The Ranker: a tool the launcher names whose code is not part of this program.
 */
public class AmazonRanker {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Ranker is not part of this program.");
	}
}
