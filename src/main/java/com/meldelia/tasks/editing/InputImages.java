package com.meldelia.tasks.editing;

import static com.meldelia.variables.Variables.*;

import com.meldelia.tasks.ListingTask;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * The pictures page: uploads the pictures of this listing's image folder, saves the listing,
 * empties the folder and counts the listing as completed.
 */
public class InputImages extends ListingTask {

	public InputImages() {
		super(By.cssSelector("input[type='file']"));
	}

	@Override
	public void execute() {
		File[] folders = new File(IMAGE_DIRECTORIES).listFiles();
		Arrays.sort(folders);
		File[] images = folders[LISTINGS_COMPLETED].listFiles();
		Arrays.sort(images);
		List<WebElement> imageInputs = DRIVER.findElements(By.cssSelector("input[type='file']"));
		for (int i = 0; i < images.length && i < imageInputs.size(); i++) {
			imageInputs.get(i).sendKeys(images[i].getAbsolutePath());
		}
		click(By.id("main_submit_button"));
		for (File image : images) {
			image.delete();
		}
		LISTINGS_COMPLETED++;
	}
}
