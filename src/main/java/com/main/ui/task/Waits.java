package com.main.ui.task;

import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Waits that the tools' tasks share.
 */
public class Waits {

	/**
	 * Clicks the element and waits until its page is gone, so the next step meets the next page.
	 */
	public static void clickAway(WebDriverWait wait, WebElement element) {
		element.click();
		wait.until(pageLeft(element));
	}

	/**
	 * True once the element's page has gone: the element is stale, or its document is being
	 * replaced by the next page.
	 */
	private static ExpectedCondition<Boolean> pageLeft(WebElement element) {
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
