/*
 * Types the current customer's name and address into the new address form and submits it, waiting
 * until the form's page is replaced. Every value comes from the Constants lists at the same index,
 * so each field gets the same customer's data.
 */
package com.raldarel.task.purchase;

import com.raldarel.task.PageTask;
import com.raldarel.variables.Constants;
import com.raldarel.variables.Variables;

import org.openqa.selenium.By;

/**
 * The new address form: fills in the current customer's name and address and submits it.
 */
public class ChangeShippingAddress extends PageTask {

	public ChangeShippingAddress() {
		super(By.id("enterAddressFullName"));
	}

	@Override
	public void execute() {
		// Index 0 is the first data row under the sheet's header, and the index must stay below
		// the lists' size.
		int customer = Variables.customersCompleted;
		Constants.DRIVER.findElement(By.id("enterAddressFullName")).sendKeys(Constants.FULL_NAMES.get(customer));
		Constants.DRIVER.findElement(By.id("enterAddressAddressLine1")).sendKeys(Constants.ADDRESSES.get(customer));
		Constants.DRIVER.findElement(By.id("enterAddressAddressLine2")).sendKeys(Constants.ADDRESSES2.get(customer));
		Constants.DRIVER.findElement(By.id("enterAddressCity")).sendKeys(Constants.CITIES.get(customer));
		Constants.DRIVER.findElement(By.id("enterAddressStateOrRegion")).sendKeys(Constants.STATES.get(customer));
		Constants.DRIVER.findElement(By.id("enterAddressPostalCode")).sendKeys(Constants.ZIPS.get(customer));
		click(By.id("address-submit"));
	}
}
