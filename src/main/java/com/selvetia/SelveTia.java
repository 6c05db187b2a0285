package com.selvetia;

import com.main.ui.task.Task;
import com.selvetia.tasks.input.SearchOrderID;
import com.selvetia.tasks.input.SendMessage;
import com.selvetia.tasks.navigation.MoveToMessages;
import com.selvetia.tasks.navigation.SelectHelpOption;
import com.selvetia.tasks.navigation.SelectSubcategory;
import com.selvetia.ui.frame.FighterUI;
import com.selvetia.variables.Constants;
import com.selvetia.variables.FileHelper;
import com.selvetia.variables.Variables;
import com.main.ui.variables.LoginDetails;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Gathers order ids with feedback scored 3 or lower, drops orders already resolved, then runs the
 * contact tasks until every remaining order is done.
 */
public class SelveTia {

    /**
     * Launch the application.
     */


    public static void main(String[] args) {
        try {
            // If this fails the default look and feel stays in place and the window still opens.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
        FighterUI gui = new FighterUI();
        gui.setVisible(true);
    }
    public void start() {


        // Points the browser at the current Windows user's default Chrome profile, so its stored
        // state is reused.
        Constants.OPTIONS.addArguments("user-data-dir=C://Users//" + System.getProperty("user.name") + "//AppData//Local//Google//"
                + "Chrome//User Data//Default");

        Constants.OPTIONS.addArguments("--start-maximized");
        // Everything below uses this driver; WAIT is rebuilt because it is bound to the driver it
        // was created with.
        Constants.DRIVER = new ChromeDriver(Constants.OPTIONS);
        Constants.WAIT = new WebDriverWait(Constants.DRIVER, 20);
        FileHelper fileHelper = new FileHelper();

        Variables.ORDER_IDS = fileHelper.getAllOrders();

        ArrayList<String> scrapedIDS = grabNewOrderIDS();
        ArrayList<String> filteredIDS = new ArrayList<String>();

        // Only ids not already tracked are added, so a rerun does not duplicate orders.
        for (int i = 0; i < scrapedIDS.size(); i++) {
            if (!Variables.ORDER_IDS.contains(scrapedIDS.get(i))) {
                filteredIDS.add(scrapedIDS.get(i));
                // One attempt count per new id keeps ORDER_ID_ATTEMPTS parallel to the ids
                // appended after the loop.
                Variables.ORDER_ID_ATTEMPTS.add(1);
            }
        }
        Variables.ORDER_IDS.addAll(filteredIDS);
        // Must follow the merge: it walks ORDER_IDS by index and reads the attempt count at the
        // same index.
        removeSuccessfulOrders();
        // Saves the pruned list before messaging, so resolved orders leave the file even if the
        // run stops partway.
        fileHelper.updateOrders(Variables.ORDER_IDS);
        Constants.DRIVER.get(Constants.CONTACT_US_URL); //send driver to url to contact
        ArrayList<Task> taskList = new ArrayList<Task>();

        taskList.addAll(Arrays.asList(new SelectHelpOption(), new SelectSubcategory(), new SearchOrderID(),
                new MoveToMessages(), new SendMessage()));


        // Each pass runs every task whose activate() is true; the loop ends only once
        // ORDER_IDS_DONE reaches the list size, which the tasks must advance.
        while (Variables.ORDER_IDS.size() > Variables.ORDER_IDS_DONE) { //while there are still orders left
            for (Task task : taskList) {
                if (task.activate()) {
                    task.execute();
                }
            }
        }
        fileHelper.updateAttemptNumbers();
        // close() shuts the window, quit() ends the driver session and browser process.
        Constants.DRIVER.close();

        Constants.DRIVER.quit();
    }

    /**
     * Signs in, scrapes every feedback page and returns ids scored 3 or lower that are not in the
     * failed-orders file.
     */
    private ArrayList<String> grabNewOrderIDS() {
        // The failed-orders file on the desktop is optional; ids in it are skipped below.
        if(new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/FAILED_ORDERS.txt").exists()){
            FileHelper.FAILED_ORDERS.addAll(getFailedOrders());
        }
        signIn();
        int pageNumber = 1;
        ArrayList<String> feedbackScores = new ArrayList<>();
        ArrayList<String> newOrderIDS = new ArrayList<>();
        ArrayList<String> removableIDS = new ArrayList<>();
        // The first page is the one signIn lands on; a page past the last one shows "No feedback
        // is", which ends the loop.
        while (!Constants.DRIVER.getPageSource().contains("No feedback is")) {//while there are feedback scores on the page
            System.out.println("Scraping Feedback Scores....");
            List<WebElement> scores = Constants.DRIVER.findElements(By.tagName("font")); //get all the feedback scores on the page
            for (WebElement score : scores) {//for every score on the page
                // Spaces are stripped so each score parses as an integer below.
                feedbackScores.add(score.getText().replace(" ", "")); //add it to list of all feedback scores
            }
            System.out.println("Scraping Order IDS...");
            String[] words = Constants.DRIVER.findElement(By.tagName("body")).getText().split(" "); //get a body of all the words on the page and split it apart via their spaces
            for (String word : words) { //foreach piece of text from the body
                // An order id token is 19 characters with its first dash at index 3, e.g. 3
                // characters, a dash, then 15 more.
                if (word.contains("-") && word.indexOf("-") == 3 && word.length() == 19) { //if this piece is an orderid
                    newOrderIDS.add(word); //add it to list of all orderids
                }
            }
            pageNumber++; //a new page has been scrapped
            Constants.DRIVER.get("https://sellercentral.amazon.com/gp/feedback-manager/view-all-feedback.html?ie=UTF8&currentPage="
                    + pageNumber + "&dateRange=&descendingOrder=1&pageSize=50&sortType=Date&"); //go to next page

            // Gives the next page 6 seconds to load before its source is checked.
            sleep(6000);
        }
        // Scores and ids are paired by position: the i-th score is taken to belong to the i-th id
        // scraped.
        for (int i = 0; i < feedbackScores.size(); i++) { //for every feedback score
            if (Integer.parseInt(feedbackScores.get(i)) <= 3) { //if it is a low feedback score
                if (!FileHelper.FAILED_ORDERS.contains(newOrderIDS.get(i))){
                    removableIDS.add(newOrderIDS.get(i)); //add it to list of orderids that need removal
                }
            }
        }
        return removableIDS; //return the list of order ids in the total list that need their feedbacks removed
    }

    /**
     * If a captcha prompt is shown, nothing is submitted and the user must finish sign-in by hand.
     * Either way it waits for the URL to lose "signin", up to the WAIT timeout, else throws.
     */
    private static void signIn() { //sign the user into the account

        Constants.DRIVER.get("https://sellercentral.amazon.com/gp/feedback-manager/view-all-feedback.html/ref=fb_fbmgr_vwallfb?ie=UTF8&dateRange=&descendingOrder=1&sortType=Date");
        // Opening the feedback page is expected to land on the sign-in form.
        Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("ap_email")));
        WebElement username = Constants.DRIVER.findElement(By.id("ap_email"));
        WebElement password = Constants.DRIVER.findElement(By.id("ap_password"));

        username.clear();
        username.sendKeys(LoginDetails.EMAIL);

        password.clear();
        password.sendKeys(LoginDetails.PASSWORD);
        if (!Constants.DRIVER.getPageSource().contains("Enter the characters you see")) {
            WebElement signInButton = Constants.DRIVER.findElement(By.id("signInSubmit"));
            signInButton.click();
            Constants.WAIT.until(ExpectedConditions.not(ExpectedConditions.urlContains("signin")));
        } else {
            Constants.WAIT.until(ExpectedConditions.not(ExpectedConditions.urlContains("signin")));

        }

    }

    /**
     * Visits each tracked order and keeps only those whose feedback is still present, with their
     * attempt counts; removed, never-left and cancelled ones are dropped.
     */
    private void removeSuccessfulOrders() {
        ArrayList<String> updatedOrderIDS = new ArrayList<>();
        ArrayList<Integer> updatedAttemptNumbers = new ArrayList<>();
        for (int i = 0; i < Variables.ORDER_IDS.size(); i++) {
            Constants.DRIVER.get("https://sellercentral.amazon.com/hz/orders/details?_encoding=UTF8&orderId=" + Variables.ORDER_IDS.get(i));
            // Fixed 3-second pause per order, so 20 orders take at least 60 seconds.
            sleep(3000);
            // findElements returns an empty list instead of throwing when the section is absent.
            if (Constants.DRIVER.findElements(By.id("myo-seller-feedback-section")).size() > 0) {
                //if the feedback section still exists
                waitForVisibility("myo-seller-feedback-section");
                if (!Constants.DRIVER.findElement(By.id("myo-seller-feedback-section")).getText().contains("feedback for this order was removed")
                        && !Constants.DRIVER.findElement(By.id("myo-seller-feedback-section")).getText().contains("not left you feedback for this order yet")) {
                    //if the page text doesnt' say the feedbakc was removed
                    System.out.println("Order ID Still Needs Removing");
                    updatedOrderIDS.add(Variables.ORDER_IDS.get(i));
                    updatedAttemptNumbers.add(Variables.ORDER_ID_ATTEMPTS.get(i));
                    //add it to the list of orderids that still need their feedback removed
                } else {
                    //otherwise, the feedback has been removed, so done with the order
                    System.out.println("Feedback Successfully Removed");
                }
            } else {
                //the feedback section is gone, so the order has been cancelled
                System.out.println("Order has been cancelled");
                //ignore the order
            }
        }
        // Both lists are rebuilt together so index i still pairs an id with its attempt count.
        Variables.ORDER_IDS.clear();
        Variables.ORDER_ID_ATTEMPTS.clear();
        Variables.ORDER_IDS.addAll(updatedOrderIDS);
        Variables.ORDER_ID_ATTEMPTS.addAll(updatedAttemptNumbers);
    }

    /**
     * An interrupt just ends the pause early and is logged.
     */
    public void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the file cannot be read.
     */
    private HashSet<String> getFailedOrders(){
        try {
            HashSet<String> orderIDS = new HashSet<>();
            BufferedReader reader = new BufferedReader(new FileReader(new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/FAILED_ORDERS.txt")));
            String line = null;
            // reading stops at the first line that is too short to be an order id
            while ((line = reader.readLine())!=null && line.length() > 5){
                orderIDS.add(line);
            }
            reader.close();
            return orderIDS;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * If the element does not appear within the WAIT timeout, the page is refreshed once and the
     * caller carries on.
     */
    private void waitForVisibility(String elementID) {
        try {
            Constants.WAIT.until(ExpectedConditions.visibilityOfElementLocated(By.id(elementID)));
        } catch (Throwable t) {
            Constants.DRIVER.navigate().refresh();
        }
    }
}
