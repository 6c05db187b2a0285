package com.quarato.variables;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ShipstationHelper {

	private WebDriver driver;
	private WebDriverWait wait;

	/**
	 * Steps must run in this order, since each one waits for the element the next step clicks. The
	 * driver is closed only after waitForDownload returns, so the export file is complete before
	 * Chrome shuts down; a step that fails quits it too.
	 */
	public void downloadExcelFile() {
		setVariables();
		try {
			navigateToURL();
			login();
			openCalender();
			moveTwoMonthsBack();
			downloadFile();
			waitForDownload();
			driver.close();
		} finally {
			driver.quit();
		}
	}

	/**
	 * Polls every 2 seconds with no upper bound until a file appears, then until the first listed
	 * file no longer carries the partial-download suffix. This relies on downloadFile having
	 * emptied the folder, so the first file is this export.
	 */
	private void waitForDownload() {
		File[] shipstationFiles = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/ShipStation").listFiles();
		while (shipstationFiles.length == 0) {
			sleep(2000);
			shipstationFiles = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/ShipStation").listFiles();
		}
		// Wait until Chrome has finished writing the partial download
		String fileName = shipstationFiles[0].getName();
		while (fileName.contains(".crdownload")) {
			sleep(2000);
			shipstationFiles = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/ShipStation").listFiles();
			fileName = shipstationFiles[0].getName();
		}
		System.out.println("File downloaded");
	}

	/**
	 * Emptying the folder first lets waitForDownload treat any file that shows up as this export.
	 * Only the first button whose text contains the label is clicked; if none matches, no download
	 * is waited for.
	 */
	private void downloadFile() {
		//Delete any previous downloads
		File[] shipstationFiles = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/ShipStation").listFiles();
		for (File file : shipstationFiles) {
			file.delete();
		}
		// Find download button
		List<WebElement> allButtons = driver.findElements(By.tagName("button"));
		for (WebElement downloadButton : allButtons) {
			if (downloadButton.getText().contains("Export to Excel")) {
				downloadButton.click();
				return;
			}
		}
		throw new NoSuchElementException("Export to Excel");
	}

	/**
	 * The previous-month arrow is found again before the second click because the calendar is
	 * redrawn after the first one.
	 */
	private void moveTwoMonthsBack() {
		WebElement backButton = driver.findElement(By.cssSelector("th[class*='prev']"));
		backButton.click();
		backButton = driver.findElement(By.cssSelector("th[class*='prev']"));
		backButton.click();

		// Click on current date
		String currentDay = driver.findElement(By.cssSelector("td[class*='end-date']")).getText();
		// Selects the day in the shown month with the same number as the end-date cell. For
		// example, end date 15 selects the 15th of the month two back. If no available cell
		// matches, no day is clicked.
		List<WebElement> dayButtons = driver.findElements(By.cssSelector("td[class*='available']"));
		for (WebElement day : dayButtons) {
			if (day.getText().equals(currentDay)) {
				day.click();
				break;
			}
		}

		// Click apply button
		wait.until(ExpectedConditions.elementToBeClickable(By.cssSelector("button[class*='applyBtn']")));
		WebElement applyButton = driver.findElement(By.cssSelector("button[class*='applyBtn']"));
		applyButton.click();
	}

	/**
	 * Finishes by waiting for the month arrow so that moveTwoMonthsBack can click it at once.
	 */
	private void openCalender() {
		WebElement calenderButton = driver.findElement(By.cssSelector("input[data-end-date-field-name*='_EndDate']"));
		calenderButton.click();
		wait.until(ExpectedConditions.elementToBeClickable(By.className("ranges")));

		List<WebElement> ranges = driver.findElements(By.tagName("li"));
		for (WebElement range : ranges) {
			if (range.getText().contains("Custom Range")) {
				range.click();
				break;
			}
		}
		wait.until(ExpectedConditions.elementToBeClickable(By.cssSelector("th[class*='prev']")));
	}

	/**
	 * The wait targets the date field that openCalender clicks first, so the report page is ready
	 * when this returns.
	 */
	private void login() {
		// Login
		WebElement usernameBox = driver.findElement(By.id("username"));
		WebElement passwordBox = driver.findElement(By.id("password"));
		WebElement signInBox = driver.findElement(By.id("btn-login"));
		usernameBox.sendKeys("demo-user");
		passwordBox.sendKeys("YOUR_PASSWORD");
		signInBox.click();

		// Wait for next page
		wait.until(ExpectedConditions.elementToBeClickable(By.cssSelector("input[data-end-date-field-name*='_EndDate']")));
	}

	private void navigateToURL() {
		driver.get("https://ss5.shipstation.com/#/dashboard/report/OrderItemExtractReport");
		// Waiting for the username box lets login find it without a race.
		wait.until(ExpectedConditions.elementToBeClickable(By.id("username")));
	}

	private void setVariables() {
		// Setting the file path variables
		String downloadFilepath = "C:/Users/" + System.getProperty("user.name") + "/Desktop/ShipStation/";
		HashMap<String, Object> chromePrefs = new HashMap<String, Object>();
		chromePrefs.put("profile.default_content_settings.popups", 0);
		chromePrefs.put("download.default_directory", downloadFilepath);

		// Chrome Options
		ChromeOptions options = new ChromeOptions();
		options.setExperimentalOption("prefs", chromePrefs);

		DesiredCapabilities cap = DesiredCapabilities.chrome();
		cap.setCapability("acceptSslCerts", false);
		cap.setCapability("chromeOptions", options);

		driver = new ChromeDriver(cap);
		// Every wait.until call fails after 20 seconds.
		wait = new WebDriverWait(driver, 20);
	}

	/**
	 * An interrupt is only printed. The method then returns early and the caller keeps polling.
	 */
	private void sleep(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
