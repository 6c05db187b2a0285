/*
 * Applies while the contact-us page shows the selling help option, found by its id, and executing
 * clicks it; findElements returns an empty list when the option is absent, so activate gives false
 * instead of throwing.
 */
package com.selvetia.tasks.navigation;

import com.main.ui.task.Task;
import com.selvetia.variables.Constants;

import org.openqa.selenium.By;

/**
 * The contact-us page: chooses the selling help option.
 */
public class SelectHelpOption implements Task {

    @Override
    public boolean activate() {
        return Constants.DRIVER.findElements(By.id("help-option-selling")).size() > 0;
    }

    @Override
    public void execute() {
        Constants.DRIVER.findElement(By.id("help-option-selling")).click();
    }
}
