/*
 * Automates orders on a shopping site for each customer loaded into the static lists of Constants,
 * reusing one Chrome session. After the driver, a 20-second wait and the customer data are set up,
 * the records are echoed to the console and a fixed sequence of tasks is built. Each task decides
 * through activate whether it applies to the current page and state, and the loop keeps cycling
 * through all of them. Shared counters in Variables track how many customers and how many units of
 * the current customer are done.
 */
package com.raldarel;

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

public class AmazonBuyer {
	
	/**
	 * Filled once inside startProgram; its order is the order of checks in every pass.
	 */
	private final ArrayList<Task> taskList = new ArrayList<Task>();
	
	public void startProgram() throws InterruptedException {
		// Options are added before the driver is created, since ChromeDriver takes them only at
		// construction; the profile path is built from the user.name system property.
		Constants.OPTIONS.addArguments("user-data-dir=C://Users//" + System.getProperty("user.name") + "//AppData//Local//Google//Chrome//User Data//Default");
		Constants.OPTIONS.addArguments("--start-maximized");
		Constants.DRIVER = new ChromeDriver(Constants.OPTIONS);
		Constants.WAIT = new WebDriverWait(Constants.DRIVER, 20);	
		CustomerInformation customerInfo = new CustomerInformation();
		// Loads the customer records that the printout and the loop read from Constants.
		customerInfo.getCustomerInfo();
		Constants.DRIVER.get("https://www.amazon.com/gp/sign-in.html");
		
		
		// Each line shows one field of customer i; a list shorter than FULL_NAMES makes get throw
		// IndexOutOfBoundsException here.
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
		
		
		
		taskList.addAll(Arrays.asList(new SignIn(), new GatherOffers(), new GatherShippingInformation(), new ChangeShippingAddress(), 
				new VerifyAddressChange(), new SelectShippingOptions(), new SelectPayment(), new ProfessionalAssemblyError(), new PlaceOrder(), new OrderPlaced(),
				new DuplicateOrder(), new WriteFailedOrders(), new DeliveryChange()));
		
		// Runs until customersCompleted reaches the customer count, and for each customer until
		// quantityCompleted reaches its quantity. The tasks change these counters, so a pass in
		// which none advances them simply repeats; a customer with no quantity left is passed over.
		while (Constants.FULL_NAMES.size() > Variables.customersCompleted) {
			while (Constants.QUANTITIES.get(Variables.customersCompleted) > Variables.quantityCompleted) {
				for (Task task : taskList) {
					// activate is asked of every task in every pass, so a pass can run none, one
					// or several tasks; each run is followed by a 500 ms pause before the next
					// check.
					if (task.activate()) {
						task.execute();
						Thread.sleep(500);
					}
				}
			}
			// Called after the current index's quantity is met, before the outer condition is
			// tested again.
			CustomerInformation.nextCustomer();
		}
		
		
	}
	
	public static void main(String[] args) {
        
        try {
        	// Applies the platform's native look to any Swing windows; failure is printed and the
        	// program carries on with the default look.
        	UIManager.setLookAndFeel(
                UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
           e.printStackTrace();
        } 
	 
        AmazonBuyer buyer = new AmazonBuyer();
        try {
			// If a pause is interrupted, the exception leaves startProgram, is printed here, and
			// the program ends.
			buyer.startProgram();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
