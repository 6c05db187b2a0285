package com.meldelia.tasks.editing;

import com.meldelia.tasks.ListingTask;

import org.openqa.selenium.By;

/**
 * The copied description, with this listing's size, color and quantity put in.
 */
public class EditDescriptionPage extends ListingTask {

	public EditDescriptionPage() {
		super(By.id("product_description"));
	}

	@Override
	public void execute() {
		edit("product_description", description -> description + " Size: " + size() + ". Color: " + color() + ". Pack of " + quantity() + ".");
	}
}
