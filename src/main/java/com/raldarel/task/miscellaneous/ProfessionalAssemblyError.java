package com.raldarel.task.miscellaneous;

import com.raldarel.task.PageTask;

import org.openqa.selenium.By;

/**
 * The offer of paid assembly for the item: declines it and continues.
 */
public class ProfessionalAssemblyError extends PageTask {

	public ProfessionalAssemblyError() {
		super(By.id("decline-assembly"));
	}

	@Override
	public void execute() {
		click(By.id("decline-assembly"));
	}
}
