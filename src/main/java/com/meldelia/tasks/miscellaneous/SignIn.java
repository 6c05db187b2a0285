/*
 * Fills the sign-in form with the shared seller email and password, then submits and waits until
 * the form's page is replaced.
 */
package com.meldelia.tasks.miscellaneous;

import static com.meldelia.variables.Variables.*;

import com.main.ui.variables.LoginDetails;
import com.meldelia.tasks.ListingTask;

import org.openqa.selenium.By;

/**
 * The sign-in form: signs in with the seller account.
 */
public class SignIn extends ListingTask {

	public SignIn() {
		super(By.id("ap_email"));
	}

	@Override
	public void execute() {
		// Each field is cleared first because sendKeys adds to any text already there.
		DRIVER.findElement(By.id("ap_email")).clear();
		DRIVER.findElement(By.id("ap_email")).sendKeys(LoginDetails.EMAIL);
		DRIVER.findElement(By.id("ap_password")).clear();
		DRIVER.findElement(By.id("ap_password")).sendKeys(LoginDetails.PASSWORD);
		click(By.id("signInSubmit"));
	}
}
