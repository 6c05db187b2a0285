/*
 * Holds one headless PhantomJS browser, started when this class first loads, and a 20-second wait
 * on it, both shared through static fields.
 */
package com.zendara.variables;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.phantomjs.PhantomJSDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Constants {


    public static final WebDriver DRIVER = new PhantomJSDriver();
    public static final WebDriverWait WAIT = new WebDriverWait(DRIVER, 20);
}
