package com.selvetia.variables;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Constants {

    /**
     * SelveTia.start adds its arguments to OPTIONS, then sets DRIVER and WAIT.
     */
    public static ChromeOptions OPTIONS = new ChromeOptions();
    public static WebDriver DRIVER;
    public static WebDriverWait WAIT;

    /**
     * The contact-us page every removal request starts from.
     */
    public static final String CONTACT_US_URL = "https://sellercentral.amazon.com/cu/contact-us?_encoding=UTF8&ref_=ag_contactus_shel_xx#";
}
