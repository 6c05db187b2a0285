package com.raldarel.task.miscellaneous;

import com.raldarel.task.PageTask;

import org.openqa.selenium.By;

/**
 * The warning that the same item was just ordered to the same address: places it anyway.
 */
public class DuplicateOrder extends PageTask {

	public DuplicateOrder() {
		super(By.id("place-duplicate-order"));
	}

	@Override
	public void execute() {
		click(By.id("place-duplicate-order"));
	}
}
