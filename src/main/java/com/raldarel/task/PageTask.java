package com.raldarel.task;

import com.main.ui.task.Task;
import com.main.ui.task.Waits;
import com.raldarel.variables.Constants;

import org.openqa.selenium.By;

/**
 * A step of the store's checkout: active while the page in front shows its marker element.
 */
public abstract class PageTask implements Task {
	private final By marker;

	protected PageTask(By marker) {
		this.marker = marker;
	}

	@Override
	public boolean activate() {
		return Constants.DRIVER.findElements(marker).size() > 0;
	}

	/**
	 * Clicks the element and waits until the next page replaces its own.
	 */
	protected void click(By element) {
		Waits.clickAway(Constants.WAIT, Constants.DRIVER.findElement(element));
	}
}
