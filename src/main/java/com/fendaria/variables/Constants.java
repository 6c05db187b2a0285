package com.fendaria.variables;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Constants {

	/**
	 * AToZ.start adds its arguments to OPTIONS, then sets DRIVER and WAIT.
	 */
	public static ChromeOptions OPTIONS = new ChromeOptions();
	public static WebDriver DRIVER;
	public static WebDriverWait WAIT;
}
