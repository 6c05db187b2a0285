/*
 * Holds one Chrome browser, started when this class first loads, and a 20-second wait on it,
 * shared by the window and spreadsheet code.
 */
package com.torvivio.variables;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Constants {

    public static final WebDriver DRIVER = new ChromeDriver();

    public static final WebDriverWait WAIT = new WebDriverWait(DRIVER, 20);
}
