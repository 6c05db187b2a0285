/*
 * Creates product listings by driving Chrome through a fixed sequence of editing tasks, one pass
 * after another, until the shared completed count reaches the number of remaining ASINs. main only
 * shows the setup window. run configures the shared driver and listing count, then calls start,
 * which first drops the leading ASINs that have no images and then loops.
 */
package com.meldelia;

import com.meldelia.tasks.editing.EditDescriptionPage;
import com.meldelia.tasks.editing.EditKeywordsPage;
import com.meldelia.tasks.editing.EditPricePage;
import com.meldelia.tasks.editing.EditTitlePage;
import com.meldelia.tasks.editing.InputImages;
import com.meldelia.tasks.miscellaneous.SignIn;
import com.meldelia.tasks.navigation.NavigateToListing;
import com.meldelia.tasks.navigation.SelectCopyListing;
import com.meldelia.ui.frame.MeldeLiaUI;
import com.meldelia.variables.FileInformation;
import com.main.ui.task.Task;

import static com.meldelia.variables.Variables.*;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

public class MeldeLiaMain implements Runnable{

	public static void main(String[] args) {
		try {
	        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
	        e.printStackTrace();
	    }
	    MeldeLiaUI listerUI = new MeldeLiaUI();
	    listerUI.setVisible(true);
	}
	
	/**
	 * This is reachable only through run, which has already created DRIVER. The loop ends when
	 * LISTINGS_COMPLETED, advanced outside this class, reaches the ASIN count after trimming; each
	 * pass tries the eight tasks in order.
	 */
	private void start() {
		removeBlankASINS();
		DRIVER.get("https://www.amazon.com/gp/sign-in.html");
		
		ArrayList<Task> taskList = new ArrayList<Task>();
		taskList.addAll(Arrays.asList(new SignIn(), new NavigateToListing(), new SelectCopyListing(), new EditTitlePage(), new EditDescriptionPage(), new EditKeywordsPage(),
				new EditPricePage(), new InputImages()));
		
		while (LISTINGS_COMPLETED < ALL_ASINS.size()) {			
			for (Task task : taskList) {
				if (task.activate()) {
					task.execute();
				}
			}
		}
		DRIVER.close();
		JOptionPane.showMessageDialog(null, "All Listings Completed");
		System.exit(0);
	}

	// Remove the leading ASINs whose image folders are empty
	private void removeBlankASINS() {
		File[] asinFolders = new File(IMAGE_DIRECTORIES).listFiles();
		// listFiles promises no order: sorted by name, folder i is paired with ASIN i.
		Arrays.sort(asinFolders);
		ArrayList<Integer> indexToRemove = new ArrayList<Integer>();
		ArrayList<String> asinsToRemove = new ArrayList<String>();
		// Scanning stops at the first folder with images, so only a leading run is removed.
		for (int i = 0; i < asinFolders.length; i++) {
			File[] images = asinFolders[i].listFiles();
			// For example, if sorted folders A and B are empty and C holds images, indices 0 and 1
			// and their ASINs are recorded, and C stops the scan.
			if (images.length == 0) {
				asinsToRemove.add(ALL_ASINS.get(i));
				indexToRemove.add(i);
			} else {
				break;
			}

		}
		for (int index : indexToRemove) {
			// Each recorded folder held no files, so deleting the directory itself can succeed.
			asinFolders[index].delete();
		}
		// ASINs are removed by value only after the scan, so ALL_ASINS indices stay matched to
		// folder indices while the pairs are formed.
		for (String asin : asinsToRemove) {
			ALL_ASINS.remove(asin);
		}
		FileInformation fileInformation = new FileInformation();
		fileInformation.writeASINFile();
	}

	@Override
	public void run() {
		// set Google Chrome options
		OPTIONS.addArguments("user-data-dir=C://Users//" + System.getProperty("user.name") + "//AppData//Local//Google//" + "Chrome//User Data//Default");
		OPTIONS.addArguments("--start-maximized");
		DRIVER = new ChromeDriver(OPTIONS);
		WAIT = new WebDriverWait(DRIVER, 20);
		// For example, 3 sizes, 4 colors and 2 quantities give 24 listings; larger counts print
		// with US digit grouping, such as 1,200.
		LISTINGS_TO_DO = ALL_SIZES.size() * ALL_COLORS.size() * ALL_QUANTITES.size();
		System.out.println("Total Listings To Complete: " + NumberFormat.getNumberInstance(Locale.US).format(LISTINGS_TO_DO));
		start();
	}


}
