package com.meldelia.tasks.editing;

import com.meldelia.tasks.ListingTask;

import org.openqa.selenium.By;

/**
 * The copied search keywords, with this listing's size, color and quantity put in.
 */
public class EditKeywordsPage extends ListingTask {

	public EditKeywordsPage() {
		super(By.id("generic_keywords"));
	}

	@Override
	public void execute() {
		edit("generic_keywords", keywords -> keywords + " " + size() + " " + color() + " pack of " + quantity());
	}
}
