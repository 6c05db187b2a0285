/*
 * Launches a desktop window and, through start, drives one Chrome session that keeps passing over
 * a task list until a shared completion counter reaches its target. The driver, wait, options and
 * both counters are static fields shared through the imported Variables class, so LISTINGS_TO_DO
 * must already be set when start runs.
 */
package com.britevan;

import com.main.ui.task.Task;
import com.britevan.ui.frame.BriteVanUI;

import static com.meldelia.variables.Variables.*;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

public class BriteVan {

	private final ArrayList<Task> taskList = new ArrayList<>();

	public static void main(String[] args) {
		// Set look and feel
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}

		BriteVanUI gui = new BriteVanUI();
		gui.setVisible(true);

	}

	/**
	 * Nothing in this class fills taskList, so tasks must be added through getTaskList before this
	 * runs. Each pass runs only the tasks whose activate returns true.
	 */
	public void start() {
		// Set chrome options and start webdriver
		OPTIONS.addArguments("user-data-dir=C://Users//" + System.getProperty("user.name") + "//AppData//Local//Google//" + "Chrome//User Data//Default");
		OPTIONS.addArguments("--start-maximized");
		DRIVER = new ChromeDriver(OPTIONS);
		WAIT = new WebDriverWait(DRIVER, 20);
		DRIVER.get("https://www.amazon.com/gp/sign-in.html");

		// Execute all tasks
		while (LISTINGS_COMPLETED < LISTINGS_TO_DO) {
			for (Task task : taskList) {
				if (task.activate()) {
					task.execute();
				}
			}
		}

		DRIVER.close();
		DRIVER.quit();
		JOptionPane.showMessageDialog(null, "All Variation Listings Completed");
		System.exit(0);
	}

	public ArrayList<Task> getTaskList() {
		return this.taskList;
	}
}
