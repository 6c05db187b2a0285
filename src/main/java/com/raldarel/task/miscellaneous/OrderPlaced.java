package com.raldarel.task.miscellaneous;

import com.raldarel.task.PageTask;
import com.raldarel.variables.Constants;
import com.raldarel.variables.CustomerInformation;
import com.raldarel.variables.Variables;

import org.openqa.selenium.By;

/**
 * The confirmation page: counts the unit, moves on to the next customer once the quantity is
 * reached, and goes back to the store for the next order.
 */
public class OrderPlaced extends PageTask {

	public OrderPlaced() {
		super(By.id("order-confirmation"));
	}

	@Override
	public void execute() {
		Variables.quantityCompleted++;
		if (Variables.quantityCompleted >= Constants.QUANTITIES.get(Variables.customersCompleted)) {
			CustomerInformation.nextCustomer();
		} else {
			Constants.DRIVER.get("https://www.amazon.com/");
		}
	}
}
