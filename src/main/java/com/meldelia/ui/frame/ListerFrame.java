package com.meldelia.ui.frame;

import static com.meldelia.variables.Variables.*;

import com.meldelia.variables.FileInformation;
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
 * What The Lister Sr and Mr Variations share: the sizes, colors and quantities, one a line each,
 * and a Start button that sets them, reads the ASIN file and starts the listing run.
 */
public abstract class ListerFrame extends JFrame implements ActionListener {

	public ListerFrame(String title) {
		frameDetails(title);
		componentDetails();
		addComponents();
	}

	/**
	 * Starts the listing run on its own thread once the variables are set.
	 */
	protected abstract void startListing();

	private void addComponents() {
		JPanel inputs = new JPanel(new GridLayout(1, 3));
		inputs.add(sizes);
		inputs.add(colors);
		inputs.add(quantities);
		add(inputs, BorderLayout.CENTER);
		add(startButton, BorderLayout.SOUTH);
	}

	private void componentDetails() {
		sizes = new JTextArea();
		sizes.setBorder(BorderFactory.createTitledBorder("Sizes"));
		colors = new JTextArea();
		colors.setBorder(BorderFactory.createTitledBorder("Colors"));
		quantities = new JTextArea();
		quantities.setBorder(BorderFactory.createTitledBorder("Quantities"));

		startButton = new JButton("Start");
		startButton.addActionListener(this);
	}

	private void frameDetails(String title) {
		setTitle(title);
		setLayout(new BorderLayout());
		setSize(450, 300);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ALL_SIZES = TextLines.of(sizes);
		ALL_COLORS = TextLines.of(colors);
		ALL_QUANTITES = TextLines.of(quantities);
		new FileInformation().readASINFile();
		startListing();
	}

	private JTextArea sizes; //one size a line
	private JTextArea colors; //one color a line
	private JTextArea quantities; //one quantity a line, each a whole number
	private JButton startButton; //starts the listing run
}
