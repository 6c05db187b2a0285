package com.raldarel.task.purchase;

import com.raldarel.task.PageTask;

import org.openqa.selenium.By;

/**
 * The address check: keeps the address as entered rather than the suggested one.
 */
public class VerifyAddressChange extends PageTask {

	public VerifyAddressChange() {
		super(By.id("use-original-address"));
	}

	@Override
	public void execute() {
		click(By.id("use-original-address"));
	}
}
