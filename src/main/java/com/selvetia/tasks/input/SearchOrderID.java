package com.selvetia.tasks.input;

import com.main.ui.task.Task;
import com.main.ui.task.Waits;
import com.selvetia.variables.Constants;
import com.selvetia.variables.Variables;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * The order search: enters the next order id to message and searches for it.
 */
public class SearchOrderID implements Task {

    @Override
    public boolean activate() {
        return Constants.DRIVER.findElements(By.id("order-id-input")).size() > 0;
    }

    @Override
    public void execute() {
        Constants.DRIVER.findElement(By.id("order-id-input")).sendKeys(Variables.ORDER_IDS.get(Variables.ORDER_IDS_DONE));
        WebElement button = Constants.DRIVER.findElement(By.id("order-search"));
        button.click();
        // The next step must not start on the page this click leaves.
        Constants.WAIT.until(Waits.pageLeft(button));
    }
}
