/*
 * Shows a small window whose single Start button fills the frame; each press runs SelveTia.start
 * on the thread that delivers the click.
 */
package com.selvetia.ui.frame;

import com.selvetia.SelveTia;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Starts the Feedback Fighter: the orders come from the feedback manager and the desktop files.
 */
public class FighterUI extends JFrame implements ActionListener {

    /**
     * The setup steps run in this order because addComponents adds startButton, which
     * componentDetails creates; adding first would hand the frame a null button.
     */
    public FighterUI() {
        frameDetails();
        componentDetails();
        addComponents();
    }

    private void addComponents() {
        add(startButton, BorderLayout.CENTER);
    }

    private void componentDetails() {
        startButton = new JButton("Start");
        startButton.addActionListener(this);
    }

    private void frameDetails() {
        setTitle("The Feedback Fighter");
        setLayout(new BorderLayout());
        setSize(250, 120);
        setLocationRelativeTo(null);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Nothing disables the button, so a second press starts a second run.
        new SelveTia().start();
    }

    private JButton startButton; //starts the feedback run
}
