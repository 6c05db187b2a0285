package com.meldelia.tasks.editing;

import com.meldelia.tasks.ListingTask;

import org.openqa.selenium.By;

/**
 * The copied title, with this listing's size, color and quantity put in.
 */
public class EditTitlePage extends ListingTask {

	public EditTitlePage() {
		super(By.id("item_name"));
	}

	@Override
	public void execute() {
		edit("item_name", title -> title + " - " + size() + ", " + color() + ", Pack of " + quantity());
	}
}
