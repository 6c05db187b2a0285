package com.scraper;

import javax.swing.JOptionPane;

/**
 * The Scraper: a tool the launcher names whose code is not part of this program.
 */
public class ASINScraper {

	public static void main(String[] args) {
		JOptionPane.showMessageDialog(null, "The Scraper is not part of this program.");
	}
}
