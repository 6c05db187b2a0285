package com.fendaria.cases;

import com.main.ui.task.Waits;
import com.fendaria.variables.Constants;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * Answers every claim of one kind that still needs action, starting from the claims list AToZ
 * left open: opens the claim, writes the kind's answer, submits it and goes back to the list.
 */
public abstract class ClaimCase {
	private final String kind;
	private final String answer;

	protected ClaimCase(String kind, String answer) {
		this.kind = kind;
		this.answer = answer;
	}

	public void start() {
		String claimsList = Constants.DRIVER.getCurrentUrl();
		By openClaims = By.cssSelector("tr[data-claim-type='" + kind + "'] a");
		while (Constants.DRIVER.findElements(openClaims).size() > 0) {
			Constants.DRIVER.findElement(openClaims).click();
			Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("claim-response")));
			Constants.DRIVER.findElement(By.id("claim-response")).sendKeys(answer);
			Waits.clickAway(Constants.WAIT, Constants.DRIVER.findElement(By.id("submit-response")));

			Constants.DRIVER.get(claimsList);
			Constants.WAIT.until(ExpectedConditions.elementToBeClickable(By.id("sorting")));
		}
	}
}
