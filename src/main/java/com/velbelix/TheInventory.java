/*
 * Sets listing quantities in Amazon Seller Central through a Chrome session driven by Selenium.
 * start signs in, collects every merchant-fulfilled listing found for each search term in
 * Variables.SEARCH_TERMS, then opens each listing's edit page and saves the quantity chosen for
 * that term. SKUs, ASINs and quantities go into three parallel lists in Variables, one entry per
 * scraped row, which changeQuantites walks by shared index. Most timed-out waits are handled by
 * refreshing or pausing and retrying, with no retry limit.
 */
package com.velbelix;

import com.velbelix.ui.frame.InventoryUI;
import com.velbelix.variables.Constants;
import com.velbelix.variables.Variables;
import com.main.ui.variables.LoginDetails;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class TheInventory {

	/**
	 * Only shows the Swing window; start is not called here.
	 */
	public static void main(String[] args) {
		InventoryUI gui = new InventoryUI();
		gui.setVisible(true);
	}

	public void start() {
		// Points Chrome at the local user profile directory so the session starts with that
		// profile's stored state.
		Constants.OPTIONS
				.addArguments("user-data-dir=C://Users//" + System.getProperty("user.name") + "//AppData//Local//Google//" + "Chrome//User Data//Default");
		Constants.OPTIONS.addArguments("--start-maximized");
		Constants.DRIVER = new ChromeDriver(Constants.OPTIONS);
		// Each wait through WAIT gives up after 20 seconds.
		Constants.WAIT = new WebDriverWait(Constants.DRIVER, 20);
		signIn();
		// Guarantees the search loop at least one term, a blank search.
		if (Variables.SEARCH_TERMS.size() == 0) {
			Variables.SEARCH_TERMS.add(" ");
		}
		getAllListings();
		changeQuantites();
		// close ends the window, quit ends the driver session, and System.exit then stops the JVM
		// together with the Swing window.
		Constants.DRIVER.close();
		Constants.DRIVER.quit();
		JOptionPane.showMessageDialog(null, "All Quantities Changed");
		System.exit(0);
	}

	private void changeQuantites() {
		// Index i picks the same listing from LISTING_SKUS, LISTING_ASINS and QUANTITIES, which
		// getAllListings fills together.
		for (int i = 0; i < Variables.LISTING_SKUS.size(); i++) {
			Constants.DRIVER.get("https://catalog.amazon.com/abis/product/DisplayEditProduct?marketplaceID=ATVPDKIKX0DER&ref=xx_myiedit_cont_myifba&sku="

					+ Variables.LISTING_SKUS.get(i) + "&asin=" + Variables.LISTING_ASINS.get(i) + "&productType=HOME#offer");
			waitForElement();
			System.out.println("Element found");
			WebElement quantityBox = Constants.DRIVER.findElement(By.id("quantity"));
			quantityBox.clear();
			quantityBox.sendKeys(Variables.QUANTITIES.get(i));

			sleep(2000);

			try {
				Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("main_submit_button")));
			} catch (Throwable t) {
				System.out.println("Skipping ASIN");
				System.out.println(i + 1 + "/" + NumberFormat.getNumberInstance(Locale.US).format(Variables.LISTING_SKUS.size()) + " Done");
				continue;
			}

			WebElement listButton = Constants.DRIVER.findElement(By.id("main_submit_button"));
			listButton.click();

			waitForPageLoad();

			System.out.println(i + 1 + "/" + NumberFormat.getNumberInstance(Locale.US).format(Variables.LISTING_SKUS.size()) + " Done");
		}

	}

	/**
	 * Retries until the quantity field is clickable, refreshing and pausing five seconds after
	 * each timeout; each retry is a recursive call.
	 */
	private void waitForElement() {
		try {
			Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("quantity")));
		} catch (TimeoutException e) {
			System.out.println("Unclickable");
			Constants.DRIVER.navigate().refresh();
			sleep(5000);
			waitForElement();
		}
	}

	/**
	 * A title containing "Manage" counts as the save having finished; on timeout the page is
	 * refreshed and, if the save button is back, clicked again before waiting once more.
	 */
	private void waitForPageLoad() {
		try {
			Constants.WAIT.until(ExpectedConditions.titleContains("Manage"));
		} catch (TimeoutException e) {
			Constants.DRIVER.navigate().refresh();
			sleep(7000);
			if (Constants.DRIVER.findElements(By.id("main_submit_button")).size() != 0) {
				WebElement listButton = Constants.DRIVER.findElement(By.id("main_submit_button"));
				listButton.click();
			}
			waitForPageLoad();
		}
	}

	/**
	 * searchTermsCompleted indexes both SEARCH_TERMS and QUANTITY_OPTIONS, so every listing found
	 * for term k gets quantity option k; QUANTITY_OPTIONS needs an entry for each term.
	 */
	private void getAllListings() {
		int searchTermsCompleted = 0;
		int pageNumber = 0;
		Constants.DRIVER.get("https://sellercentral.amazon.com/hz/inventory/ref=ag_invmgr_dnav_xx_?tbla_myitable=sort:%7B%22sortOrder%22%3A%22DESCENDING%22%2C"
				+ "%22sortedColumnId%22%3A%22date%22%7D;search:" + Variables.SEARCH_TERMS.get(searchTermsCompleted) + ";pagination:1;");
		sleep(5000);
		Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("myitable-search")));
		while (Variables.SEARCH_TERMS.size() > searchTermsCompleted) {
			System.out.println("Check if there are results");
			// An empty result moves to the next term without scraping; the loop then re-checks the
			// newly loaded page.
			if (Constants.DRIVER.getPageSource().contains("You currently have no listings")) {
				searchTermsCompleted++;
				if (Variables.SEARCH_TERMS.size() > searchTermsCompleted) {
					Constants.DRIVER
							.get("https://sellercentral.amazon.com/hz/inventory/ref=ag_invmgr_dnav_xx_?tbla_myitable=sort:%7B%22sortOrder%22%3A%22DESCENDING%22%2C"
									+ "%22sortedColumnId%22%3A%22date%22%7D;search:" + Variables.SEARCH_TERMS.get(searchTermsCompleted) + ";pagination:1;");
					Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("myitable-search")));
				}
				System.out.println("No Listings");
				continue;
			}

			// Applies the merchant-fulfilled filter before any rows are read.
			fullfilledByMerchant();
			System.out.println("Scraping Skus and ASINS");
			List<WebElement> listingRows = Constants.DRIVER.findElements(By.cssSelector("tr[data-delayed-dependency-data*='Price']"));
			for (int i = 0; i < listingRows.size(); i++) {
				String listingData = listingRows.get(i).getAttribute("data-delayed-dependency-data");
				// The offsets skip the key name and its quoting to reach the value in the row's JSON data
				Variables.LISTING_SKUS.add(listingData.substring(listingData.indexOf("Sku") + 6, listingData.indexOf("\",\"GlType")));
				Variables.LISTING_ASINS.add(listingData.substring(listingData.indexOf("Asin") + 7, listingData.indexOf("\",\"ProductType")));
				Variables.QUANTITIES.add(Variables.QUANTITY_OPTIONS.get(searchTermsCompleted));
			}
			// Counts pages read for the current term: with four pages, after page 2 it is 2, not
			// 4, so the next link is clicked; after page 4 it matches, the term ends and the count
			// resets to 0. With no page count shown, the term is treated as one page.
			pageNumber++;
			System.out.println("Check if there are more pages");
			String totalPageCount = "1";
			if (Constants.DRIVER.findElements(By.className("mt-totalpagecount")).size() != 0) {
				totalPageCount = Constants.DRIVER.findElement(By.className("mt-totalpagecount")).getText();
			}
			// The page count text has a three character prefix before the number
			if (Constants.DRIVER.findElements(By.className("mt-totalpagecount")).size() != 0
					&& Integer.parseInt(totalPageCount.substring(3)) != pageNumber) {
				System.out.println("Next Page");
				Constants.DRIVER.findElement(By.cssSelector("a[href*='#next']")).click();
				sleep(10000);
				Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("myitable-search")));
			} else {
				System.out.println("No pages found");
				searchTermsCompleted++;
				pageNumber = 0;
				System.out.println("Check if there are more search terms");
				if (Variables.SEARCH_TERMS.size() > searchTermsCompleted) {
					Constants.DRIVER
							.get("https://sellercentral.amazon.com/hz/inventory/ref=ag_invmgr_dnav_xx_?tbla_myitable=sort:%7B%22sortOrder%22%3A%22DESCENDING%22%2C"
									+ "%22sortedColumnId%22%3A%22date%22%7D;search:" + Variables.SEARCH_TERMS.get(searchTermsCompleted) + ";pagination:1;");
					Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("myitable-search")));
				}
			}

		}
		System.out.println(NumberFormat.getNumberInstance(Locale.US).format(Variables.LISTING_SKUS.size()) + " listings to complete");
	}

	/**
	 * Any error in the filter click or the wait for a listing row leads to a five-second pause and
	 * a recursive retry, with no limit.
	 */
	private void fullfilledByMerchant() {
		try {
			Constants.DRIVER.findElement(By.cssSelector("input[value*='FulfilledByMerchant']")).click();
			Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.cssSelector("tr[data-delayed-dependency-data*='Price']")));
			sleep(5000);
		} catch (Throwable t) {
			sleep(5000);
			fullfilledByMerchant();
		}
	}

	/**
	 * Fills the sign-in form from LoginDetails and submits, then waits a fixed five seconds rather
	 * than for any element.
	 */
	private void signIn() {
		Constants.DRIVER.get(
				"https://sellercentral.amazon.com/ap/signin?_encoding=UTF8&language=en_US&openid.assoc_handle=sc_na_amazon&openid.claimed_id=http%3A%2F%2Fspecs.openid.net%2Fauth"
						+
						"%2F2.0%2Fidentifier_select&openid.identity=http%3A%2F%2Fspecs.openid.net%2Fauth%2F2.0%2Fidentifier_select&openid.mode=checkid_setup&openid.ns=ht"
						+
						"tp%3A%2F%2Fspecs.openid.net%2Fauth%2F2.0&openid.ns.pape=http%3A%2F%2Fspecs.openid.net%2Fextensions%2Fpape%2F1.0&openid.pape.max_auth_age=0&openid.re" +
						"turn_to=https%3A%2F%2Fsellercentral.amazon.com%2Fgp%2Fhomepage.html%3Fie%3DUTF8%26*Version*%3D1%26*entries*%3D0&pageId=sc_na_amazon");
		Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("ap_email")));

		WebElement username = Constants.DRIVER.findElement(By.id("ap_email"));
		WebElement password = Constants.DRIVER.findElement(By.id("ap_password"));

		username.clear();
		username.sendKeys(LoginDetails.EMAIL);

		password.clear();
		password.sendKeys(LoginDetails.PASSWORD);

		WebElement signInButton = Constants.DRIVER.findElement(By.id("signInSubmit"));
		signInButton.click();
		sleep(5000);
	}

	/**
	 * An interrupt ends the pause early and is only printed, so callers carry on.
	 */
	public void sleep(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
