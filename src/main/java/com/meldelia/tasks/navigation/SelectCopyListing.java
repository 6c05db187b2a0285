package com.meldelia.tasks.navigation;

import com.meldelia.tasks.ListingTask;

import org.openqa.selenium.By;

/**
 * The inventory row of the ASIN: chooses "Copy listing" on it.
 */
public class SelectCopyListing extends ListingTask {

	public SelectCopyListing() {
		super(By.linkText("Copy listing"));
	}

	@Override
	public void execute() {
		click(By.linkText("Copy listing"));
	}
}
