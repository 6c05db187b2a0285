package com.main.ui.task;

import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * Waits that the tools' tasks share.
 */
public class Waits {

	/**
	 * True once the element's page has gone: the element is stale, or its document is being
	 * replaced by the next page.
	 */
	public static ExpectedCondition<Boolean> pageLeft(WebElement element) {
		return driver -> {
			try {
				element.isEnabled();
				return false;
			} catch (WebDriverException gone) {
				return true;
			}
		};
	}
}
