/*
 * Opens Chrome on the current Windows user's default profile, signs in on the seller claims page,
 * then runs three case handlers in turn. The driver and the wait live in static fields of
 * Constants, so every handler works in the same signed-in browser session, and start must run
 * before anything reads them.
 */
package com.fendaria;

import com.fendaria.cases.chargeback.ChargebackClaims;
import com.fendaria.cases.not_recieved.NotReceived;
import com.fendaria.cases.order_returned.OrderReturned;
import com.fendaria.variables.Constants;
import com.main.ui.variables.LoginDetails;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class AToZ {
	/**
	 * Each handler is built once along with this object and is only started from startCases.
	 */
	private NotReceived notReceived = new NotReceived();
	private OrderReturned orderReturned = new OrderReturned();
	private ChargebackClaims chargebackClaims = new ChargebackClaims();
	
	/**
	 * OPTIONS must be filled before ChromeDriver is built because the driver reads them when it is
	 * constructed; WAIT needs the driver, and sign-in has to finish before any case handler runs.
	 */
	public void start() {
		Constants.OPTIONS.addArguments("user-data-dir=C://Users//" + System.getProperty("user.name") + "//AppData//Local//Google//Chrome//User Data//Default");
		Constants.OPTIONS.addArguments("--start-maximized");
		
		Constants.DRIVER = new ChromeDriver(Constants.OPTIONS);
		
		// Each until call made through this wait gives up after 20 seconds by throwing
		// TimeoutException.
		Constants.WAIT = new WebDriverWait(Constants.DRIVER, 20);
		
		signIn();
		
		startCases();
	}
	
	private void startCases() {
		notReceived.start();
		orderReturned.start();
		chargebackClaims.start();
		
	}
	
	private void signIn() {
		Constants.DRIVER.get("https://sellercentral.amazon.com/gp/guarantee-claims/home.html/ref=ag_gclaims_wper_home?getType=getActionRequired");
		
		// The email field can appear after the page loads, so waiting for it first keeps the
		// lookups below from failing with NoSuchElementException.
		Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("ap_email")));
		WebElement username = Constants.DRIVER.findElement(By.id("ap_email"));
		WebElement password = Constants.DRIVER.findElement(By.id("ap_password"));
		
		username.clear(); username.sendKeys(LoginDetails.EMAIL);
		password.clear(); password.sendKeys(LoginDetails.PASSWORD);

		WebElement signInButton = Constants.DRIVER.findElement(By.id("signInSubmit"));
		signInButton.click();
		// The fixed pause lets the submit navigation begin; the wait on the sorting element then
		// confirms that the claims page has loaded.
		sleep(5000);
		
		Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("sorting")));
	}
	
	private void sleep(long time) {
		/*
		 * Sleeps for the inputed time.
		 */
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			// An interruption only shortens the pause: the trace is printed and sign-in goes on.
			e.printStackTrace();
		}
	}
	
}
