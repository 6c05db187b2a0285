package com.raldarel.task.purchase;

import com.raldarel.task.PageTask;
import com.raldarel.variables.Constants;

import org.openqa.selenium.By;

/**
 * The payment methods: chooses the first one and continues.
 */
public class SelectPayment extends PageTask {

	public SelectPayment() {
		super(By.id("continue-payment"));
	}

	@Override
	public void execute() {
		Constants.DRIVER.findElement(By.name("payment")).click();
		click(By.id("continue-payment"));
	}
}
