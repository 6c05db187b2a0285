/*
 * Drives a Chrome session that places orders for a list of customers held in shared static lists.
 * Startup puts the driver, a 20-second wait and the customer data into Constants, then builds an
 * ordered list of tasks. The main loop scans that list again and again and runs each task whose
 * activate check passes. The tasks and CustomerInformation move the counters in Variables, and
 * those counters decide when a customer and the whole run are finished.
 */
package com.lannenex;

import com.raldarel.task.error.DeliveryChange;
import com.raldarel.task.error.WriteFailedOrders;
import com.raldarel.task.gather.GatherOffers;
import com.raldarel.task.gather.GatherShippingInformation;
import com.raldarel.task.miscellaneous.DuplicateOrder;
import com.raldarel.task.miscellaneous.OrderPlaced;
import com.raldarel.task.miscellaneous.ProfessionalAssemblyError;
import com.raldarel.task.miscellaneous.SignIn;
import com.raldarel.task.purchase.ChangeShippingAddress;
import com.raldarel.task.purchase.PlaceOrder;
import com.raldarel.task.purchase.SelectPayment;
import com.raldarel.task.purchase.SelectShippingOptions;
import com.raldarel.task.purchase.VerifyAddressChange;
import com.raldarel.variables.Constants;
import com.raldarel.variables.CustomerInformation;
import com.raldarel.variables.Variables;
import com.main.ui.task.Task;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

public class AmazonBuyer2 {
	
	/**
	 * The order of this list is the order in which tasks are checked on each pass; startProgram
	 * fills it.
	 */
	private final ArrayList<Task> taskList = new ArrayList<Task>();
	
	public void startProgram() throws InterruptedException {
		// The user-data-dir argument reuses the local Chrome default profile, so cookies and
		// sign-in state already saved there carry into this session.
		Constants.OPTIONS.addArguments("user-data-dir=C://Users//" + System.getProperty("user.name") + "//AppData//Local//Google//Chrome//User Data//Default");
		Constants.OPTIONS.addArguments("--start-maximized");
		
		Constants.DRIVER = new ChromeDriver(Constants.OPTIONS);
		Constants.WAIT = new WebDriverWait(Constants.DRIVER, 20);
		CustomerInformation customerInfo = new CustomerInformation();
		// The print loop below reads entry i of each Constants list as one customer's record, so
		// every list needs at least FULL_NAMES.size() entries or get throws
		// IndexOutOfBoundsException.
		customerInfo.getCustomerInfo();
		Constants.DRIVER.get("https://www.amazon.com/gp/sign-in.html");
		
		taskList.addAll(Arrays.asList(new SignIn(), new GatherOffers(), new GatherShippingInformation(), new ChangeShippingAddress(), 
				new VerifyAddressChange(), new SelectShippingOptions(), new SelectPayment(), new ProfessionalAssemblyError(), new PlaceOrder(), new OrderPlaced(),
				new DuplicateOrder(), new WriteFailedOrders(), new DeliveryChange()));
		
		for (int i = 0; i < Constants.FULL_NAMES.size(); i++) {
			System.out.println(Constants.FULL_NAMES.get(i));
			System.out.println(Constants.ADDRESSES.get(i));
			System.out.println(Constants.ADDRESSES2.get(i));
			System.out.println(Constants.CITIES.get(i));
			System.out.println(Constants.STATES.get(i));
			System.out.println(Constants.ZIPS.get(i));
			System.out.println(Constants.QUANTITIES.get(i));
			System.out.println(Constants.ASINS.get(i));
			System.out.println("----------------------------------------------");
		}
		
		// The outer loop ends when every customer is counted as completed. The inner loop ends
		// when the current customer's quantity is reached. The counters move through task
		// execution, and past a customer with no quantity left to order.
		while (Constants.FULL_NAMES.size() > Variables.customersCompleted) {
			while (Constants.QUANTITIES.get(Variables.customersCompleted) > Variables.quantityCompleted) {
				for (Task task : taskList) {
					// Every task is tested on each pass, so several can run in one pass, in list
					// order; the 500 ms pause after each executed task gives the page time to
					// react before the next check.
					if (task.activate()) {
						task.execute();
						Thread.sleep(500);
					}
				}
			}
			// Reached only once quantityCompleted is no longer below the current customer's
			// quantity; the outer condition is checked again after this call.
			CustomerInformation.nextCustomer();
		}
	}
	
	public static void main(String[] args) {
        
        // The system look and feel is set before anything else runs, so any Swing window opened
        // later uses it; if setting it fails, the error is only printed and the default look
        // stays.
        try {
        	UIManager.setLookAndFeel(
                UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
           e.printStackTrace();
        } 
	 
        AmazonBuyer2 buyer = new AmazonBuyer2();
        // An InterruptedException from the pauses ends startProgram and is printed here, which
        // stops the run.
        try {
			buyer.startProgram();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
