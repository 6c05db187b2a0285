package com.selvetia.tasks.input;

import com.main.ui.task.Task;
import com.main.ui.task.Waits;
import com.selvetia.variables.Constants;
import com.selvetia.variables.Variables;

import org.openqa.selenium.By;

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
        // The next step must not start on the page this click leaves.
        Waits.clickAway(Constants.WAIT, Constants.DRIVER.findElement(By.id("order-search")));
    }
}
