/*
 * Sets the price field to the copied price times this listing's quantity.
 */
package com.meldelia.tasks.editing;

import com.meldelia.tasks.ListingTask;

import java.util.Locale;

import org.openqa.selenium.By;

/**
 * The copied price times this listing's quantity.
 */
public class EditPricePage extends ListingTask {

	public EditPricePage() {
		super(By.id("standard_price"));
	}

	@Override
	public void execute() {
		// Locale.US keeps a dot as the decimal mark, so 4.99 for a pack of 3 gives 14.97.
		edit("standard_price", price -> String.format(Locale.US, "%.2f", Double.parseDouble(price) * Integer.parseInt(quantity())));
	}
}
