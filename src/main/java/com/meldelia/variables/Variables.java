package com.meldelia.variables;

import java.util.ArrayList;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Shared by The Lister Sr and Mr Variations. Listing number LISTINGS_COMPLETED is copied from
 * ALL_ASINS at that index, takes the pictures of the image folder at that index, and takes the
 * size, color and quantity at its place among ALL_SIZES x ALL_COLORS x ALL_QUANTITES.
 */
public class Variables {

	public static ChromeOptions OPTIONS = new ChromeOptions();
	public static WebDriver DRIVER;
	public static WebDriverWait WAIT;

	public static int LISTINGS_COMPLETED = 0;
	public static int LISTINGS_TO_DO = 0;

	public static ArrayList<String> ALL_ASINS = new ArrayList<String>();
	public static ArrayList<String> ALL_SIZES = new ArrayList<String>();
	public static ArrayList<String> ALL_COLORS = new ArrayList<String>();
	public static ArrayList<String> ALL_QUANTITES = new ArrayList<String>();

	/**
	 * The desktop folder that holds one folder of pictures per ASIN.
	 */
	public static String IMAGE_DIRECTORIES = "C:/Users/" + System.getProperty("user.name") + "/Desktop/Images";
}
