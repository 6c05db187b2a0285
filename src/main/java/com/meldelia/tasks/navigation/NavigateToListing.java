package com.meldelia.tasks.navigation;

import static com.meldelia.variables.Variables.*;

import com.meldelia.tasks.ListingTask;

import org.openqa.selenium.By;

/**
 * Signed in with no listing under way: opens the seller site's inventory on this listing's ASIN.
 */
public class NavigateToListing extends ListingTask {

	public NavigateToListing() {
		super(By.id("nav-greeting"));
	}

	@Override
	public void execute() {
		DRIVER.get("https://sellercentral.amazon.com/hz/inventory/ref=ag_invmgr_dnav_xx_?tbla_myitable=search:" + ALL_ASINS.get(LISTINGS_COMPLETED)
				+ ";pagination:1;");
	}
}
