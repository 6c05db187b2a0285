/*
 * Applies while the page shows the element with id order-message-link, and executing clicks it to
 * open that order's message form.
 */
package com.selvetia.tasks.navigation;

import com.main.ui.task.Task;
import com.selvetia.variables.Constants;

import org.openqa.selenium.By;

/**
 * The order found: opens the message form for it.
 */
public class MoveToMessages implements Task {

    @Override
    public boolean activate() {
        return Constants.DRIVER.findElements(By.id("order-message-link")).size() > 0;
    }

    @Override
    public void execute() {
        Constants.DRIVER.findElement(By.id("order-message-link")).click();
    }
}
