package com.raldarel.task.gather;

import com.raldarel.task.PageTask;

import org.openqa.selenium.By;

/**
 * The checkout's address choice: opens the form for a new shipping address.
 */
public class GatherShippingInformation extends PageTask {

	public GatherShippingInformation() {
		super(By.id("add-new-address-popover-link"));
	}

	@Override
	public void execute() {
		click(By.id("add-new-address-popover-link"));
	}
}
