package com.raldarel.task.error;

import com.raldarel.task.PageTask;
import com.raldarel.variables.CustomerInformation;

import org.openqa.selenium.By;

/**
 * The page that says the item cannot be bought: writes the customer to the failed-orders file and
 * moves on to the next customer.
 */
public class WriteFailedOrders extends PageTask {

	public WriteFailedOrders() {
		super(By.id("outOfStock"));
	}

	@Override
	public void execute() {
		CustomerInformation.writeFailedOrder();
		CustomerInformation.nextCustomer();
	}
}
