package com.raldarel.task.gather;

import com.raldarel.task.PageTask;
import com.raldarel.variables.Constants;
import com.raldarel.variables.Variables;

import org.openqa.selenium.By;

/**
 * Signed in with no order under way: opens the offers for the current customer's ASIN, adds the
 * offer to the cart and goes to checkout. An ASIN that cannot be bought is left on its page.
 */
public class GatherOffers extends PageTask {

	public GatherOffers() {
		super(By.id("nav-greeting"));
	}

	@Override
	public void execute() {
		Constants.DRIVER.get("https://www.amazon.com/gp/offer-listing/" + Constants.ASINS.get(Variables.customersCompleted));
		if (Constants.DRIVER.findElements(By.name("submit.addToCart")).size() > 0) {
			click(By.name("submit.addToCart"));
			click(By.name("proceedToRetailCheckout"));
		}
	}
}
