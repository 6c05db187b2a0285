package com.main;

import com.main.ui.components.ButtonPanel;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Starts the launcher: the main frame with one button per tool.
 */
public class Main {

	public static void main(String[] args) {
		JFrame mainFrame = new JFrame("Seller Tools");
		ButtonPanel buttonPanel = new ButtonPanel();
		buttonPanel.setMainFrame(mainFrame);
		// Three columns of the 150 x 25 buttons with FlowLayout's 5 pixel gaps: 21 buttons in 7 rows.
		buttonPanel.setPreferredSize(new Dimension(3 * 150 + 4 * 5, 7 * 25 + 8 * 5));
		mainFrame.add(buttonPanel);
		mainFrame.pack();
		mainFrame.setResizable(false);
		mainFrame.setLocationRelativeTo(null);
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.setVisible(true);
	}
}
