package com.selvetia.tasks.input;

import com.main.ui.task.Task;
import com.main.ui.task.Waits;
import com.selvetia.variables.Constants;
import com.selvetia.variables.Variables;

import org.openqa.selenium.By;

/**
 * The message form: asks for the feedback's removal, counts the order as done and goes back to the
 * contact-us page for the next one.
 */
public class SendMessage implements Task {

    @Override
    public boolean activate() {
        return Constants.DRIVER.findElements(By.id("message-body")).size() > 0;
    }

    @Override
    public void execute() {
        Constants.DRIVER.findElement(By.id("message-body")).sendKeys(MESSAGE + Variables.ORDER_IDS.get(Variables.ORDER_IDS_DONE));
        // The next step must not start on the page this click leaves.
        Waits.clickAway(Constants.WAIT, Constants.DRIVER.findElement(By.id("send-message")));
        Variables.ORDER_IDS_DONE++;
        Constants.DRIVER.get(Constants.CONTACT_US_URL);
    }

    private static final String MESSAGE = "Hello, the buyer's feedback concerns the carrier's delivery rather than our service, "
            + "so we kindly ask for it to be removed under the feedback guidelines. Order ID: ";
}
