/*
 * On the review page, clicks the place-order button and waits until that page is replaced.
 */
package com.raldarel.task.purchase;

import com.raldarel.task.PageTask;

import org.openqa.selenium.By;

/**
 * The review page: places the order.
 */
public class PlaceOrder extends PageTask {

	public PlaceOrder() {
		super(By.name("placeYourOrder1"));
	}

	@Override
	public void execute() {
		click(By.name("placeYourOrder1"));
	}
}
