package com.raldarel.task.error;

import com.raldarel.task.PageTask;

import org.openqa.selenium.By;

/**
 * The notice that the delivery date changed: accepts it and continues.
 */
public class DeliveryChange extends PageTask {

	public DeliveryChange() {
		super(By.id("accept-delivery-change"));
	}

	@Override
	public void execute() {
		click(By.id("accept-delivery-change"));
	}
}
