package com.torvivio.ui;

import com.torvivio.variables.Constants;
import com.torvivio.variables.ExcelHelper;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Informant will scan listing urls and compile the ASIN numbers and other
 * information in an excel sheet on the user's desktop.
 */
public class Frame extends JFrame implements ActionListener {

    /**
     * Initializes the components, frame, AND adds the components to the frame.
     */
    public Frame(){
        frameDetails();
        componentDetails();
        addComponents();
    }

    /**
     * Adds the components to the frame.
     */
    private void addComponents(){
        add(infoButton, BorderLayout.CENTER);
        add(quitButton, BorderLayout.SOUTH);
    }

    /**
     * A bit of code that needs to be executed in order to initialize all the class' components.
     */
    private void componentDetails() {
        infoButton = new JButton("Get Info");
        infoButton.addActionListener(this);

        quitButton = new JButton("Quit");
        quitButton.addActionListener(this);
    }

    /**
     * Frame details that need to be executed in order to initialize all the class' components.
     */
    private void frameDetails(){
        setLayout(new BorderLayout());
        setSize(250, 250);
        setResizable(false);
        // null centres the window on the screen.
        setLocationRelativeTo(null);
        // Closing the window quits the browser and exits without running getAllTitles.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                Constants.DRIVER.quit();
            }
        });
    }



    /**
     * A method that executes when an action occurs with the ui (e.g. button press)
     * @param e - the action that occured
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // A new helper per click; the record of seen ASINs is static, so it persists across
        // clicks.
        ExcelHelper helper = new ExcelHelper();
        // Quit only proceeds on Yes; it fills titles, closes the browser and exits, so any other
        // answer keeps the app running.
        if (e.getSource().equals(infoButton))
            helper.getInfo();
        else if (e.getSource().equals(quitButton))
            if (JOptionPane.showConfirmDialog(null, "Are you sure you want to quit?") == JOptionPane.YES_OPTION)
                helper.getAllTitles();
    }
    private JButton infoButton; //gets information for the excel sheet
    private JButton quitButton; //gets information for all titles at the end and quits program

}
