package com.meldelia.tasks;

import static com.meldelia.variables.Variables.*;

import com.main.ui.task.Task;
import com.main.ui.task.Waits;

import java.util.function.UnaryOperator;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * A step of one new listing, number LISTINGS_COMPLETED: active while the page in front shows its
 * marker element.
 */
public abstract class ListingTask implements Task {
	private final By marker;

	protected ListingTask(By marker) {
		this.marker = marker;
	}

	@Override
	public boolean activate() {
		return DRIVER.findElements(marker).size() > 0;
	}

	/**
	 * This listing's place among sizes x colors x quantities: the quantity changes fastest.
	 */
	protected static String size() {
		return ALL_SIZES.get(LISTINGS_COMPLETED / (ALL_QUANTITES.size() * ALL_COLORS.size()) % ALL_SIZES.size());
	}

	protected static String color() {
		return ALL_COLORS.get(LISTINGS_COMPLETED / ALL_QUANTITES.size() % ALL_COLORS.size());
	}

	protected static String quantity() {
		return ALL_QUANTITES.get(LISTINGS_COMPLETED % ALL_QUANTITES.size());
	}

	/**
	 * Replaces the copied value of the field with the one the function makes of it, then goes on
	 * to the next page.
	 */
	protected void edit(String fieldId, UnaryOperator<String> change) {
		WebElement field = DRIVER.findElement(By.id(fieldId));
		String copied = field.getAttribute("value");
		field.clear();
		field.sendKeys(change.apply(copied));
		click(By.id("next-tab"));
	}

	/**
	 * Clicks the element and waits until the next page replaces its own.
	 */
	protected void click(By element) {
		Waits.clickAway(WAIT, DRIVER.findElement(element));
	}
}
