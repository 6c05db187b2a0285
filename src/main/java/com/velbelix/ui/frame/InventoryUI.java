package com.velbelix.ui.frame;

import com.velbelix.TheInventory;
import com.velbelix.variables.Variables;
import com.main.ui.frame.TextLines;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Takes the search terms and their quantity options, one a line each: the i-th option is the
 * quantity for the listings of the i-th term.
 */
public class InventoryUI extends JFrame implements ActionListener {

	public InventoryUI() {
		frameDetails();
		componentDetails();
		addComponents();
	}

	private void addComponents() {
		JPanel inputs = new JPanel(new GridLayout(1, 2));
		inputs.add(searchTerms);
		inputs.add(quantityOptions);
		add(inputs, BorderLayout.CENTER);
		add(startButton, BorderLayout.SOUTH);
	}

	private void componentDetails() {
		searchTerms = new JTextArea();
		searchTerms.setBorder(BorderFactory.createTitledBorder("Search terms"));
		quantityOptions = new JTextArea();
		quantityOptions.setBorder(BorderFactory.createTitledBorder("Quantity options"));

		startButton = new JButton("Start");
		startButton.addActionListener(this);
	}

	private void frameDetails() {
		setTitle("The Inventory");
		setLayout(new BorderLayout());
		setSize(400, 300);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Variables.SEARCH_TERMS = TextLines.of(searchTerms);
		Variables.QUANTITY_OPTIONS = TextLines.of(quantityOptions);
		new TheInventory().start();
	}

	private JTextArea searchTerms; //one search term a line
	private JTextArea quantityOptions; //the quantity for each search term's listings, one a line
	private JButton startButton; //starts the inventory run
}
