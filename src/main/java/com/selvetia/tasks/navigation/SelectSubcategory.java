/*
 * Applies while the page shows the customer feedback subcategory, found by its id, and executing
 * clicks it; activate uses findElements, which returns an empty list rather than throwing when the
 * element is absent.
 */
package com.selvetia.tasks.navigation;

import com.main.ui.task.Task;
import com.selvetia.variables.Constants;

import org.openqa.selenium.By;

/**
 * The selling help page: chooses the customer feedback subcategory.
 */
public class SelectSubcategory implements Task {

    @Override
    public boolean activate() {
        return Constants.DRIVER.findElements(By.id("subcategory-feedback")).size() > 0;
    }

    @Override
    public void execute() {
        Constants.DRIVER.findElement(By.id("subcategory-feedback")).click();
    }
}
