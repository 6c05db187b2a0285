/*
 * Fills the store's sign-in form with the shared seller email and password, clearing each field
 * first so typed text is not added to what is there, then submits and waits for the next page.
 */
package com.raldarel.task.miscellaneous;

import com.raldarel.task.PageTask;
import com.main.ui.variables.LoginDetails;
import com.raldarel.variables.Constants;

import org.openqa.selenium.By;

/**
 * The store's sign-in form: signs in with the seller account.
 */
public class SignIn extends PageTask {

	public SignIn() {
		super(By.id("ap_email"));
	}

	@Override
	public void execute() {
		Constants.DRIVER.findElement(By.id("ap_email")).clear();
		Constants.DRIVER.findElement(By.id("ap_email")).sendKeys(LoginDetails.EMAIL);
		Constants.DRIVER.findElement(By.id("ap_password")).clear();
		Constants.DRIVER.findElement(By.id("ap_password")).sendKeys(LoginDetails.PASSWORD);
		click(By.id("signInSubmit"));
	}
}
