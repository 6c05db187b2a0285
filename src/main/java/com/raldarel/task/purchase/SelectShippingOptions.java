package com.raldarel.task.purchase;

import com.raldarel.task.PageTask;
import com.raldarel.variables.Constants;

import org.openqa.selenium.By;

/**
 * The delivery options: chooses the first one and continues.
 */
public class SelectShippingOptions extends PageTask {

	public SelectShippingOptions() {
		super(By.id("continue-shipping"));
	}

	@Override
	public void execute() {
		Constants.DRIVER.findElement(By.name("shipping")).click();
		click(By.id("continue-shipping"));
	}
}
