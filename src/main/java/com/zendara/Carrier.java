/*
 * Checks whether a parcel has been delivered by loading a carrier's public tracking page in the
 * shared Constants.DRIVER, submitting the tracking number and reading the status heading. Both
 * checks need DRIVER and WAIT set beforehand and leave the browser on the results page.
 */
package com.zendara;

import com.zendara.variables.Constants;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class Carrier {
    /**
     * The body is empty, so running the class as a program does nothing.
     */
    public static void main(String[] args) {

    }

    public static boolean isUSPSPackageDelivered(String trackingNumber) {
        Constants.DRIVER.get("https://www.usps.com/manage/welcome.htm");

        Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("track-package--input")));

        WebElement trackingSearch = Constants.DRIVER.findElement(By.id("track-package--input"));
        trackingSearch.clear();
        // Appending ENTER submits the search without clicking a button.
        trackingSearch.sendKeys(trackingNumber + Keys.ENTER);

        // Only presence in the page is awaited, not visibility or clickability.
        Constants.WAIT.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector("h2[class*='hide-fromsighted']")));

        WebElement statusElement = Constants.DRIVER.findElement(By.cssSelector("h2[class*='hide-fromsighted']"));

        // innerHTML is read by script rather than through getText, which returns only rendered
        // text; the result is raw markup, so surrounding whitespace or tags make the comparison
        // below fail.
        String status = (String) ((JavascriptExecutor) Constants.DRIVER).executeScript("return arguments[0].innerHTML", statusElement);
        System.out.println(status);

        // The match is exact and case-sensitive: only the lowercase text delivered gives true, and
        // every other status gives false.
        if (status.equals("delivered")) {
            return true;
        }

        return false;
    }

    public static boolean isDHLPackageDelivered(String trackingNumber) {
        Constants.DRIVER.get("https://webtrack.dhlglobalmail.com/");

        Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.name("trackingnumber")));

        WebElement trackingSearch = Constants.DRIVER.findElement(By.name("trackingnumber"));
        trackingSearch.clear();
        trackingSearch.sendKeys(trackingNumber);

        WebElement searchButton = Constants.DRIVER.findElement(By.cssSelector("button[type*='submit']"));
        searchButton.click();

        // If no status-info element becomes clickable before WAIT's timeout, until throws
        // TimeoutException instead of returning false.
        Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.className("status-info")));

        // Only the first h2 inside the first status-info element is read.
        String status = Constants.DRIVER.findElement(By.className("status-info")).findElement(By.tagName("h2")).getText();

        // Here the text must be exactly Delivered with a capital D; getText has already trimmed
        // surrounding whitespace.
        if (status.equals("Delivered")) {
            return true;
        }

        return false;
    }
}
