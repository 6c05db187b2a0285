package com.raldarel.variables;

import java.util.ArrayList;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Constants {

	/**
	 * The buyer's start adds its arguments to OPTIONS, then sets DRIVER and WAIT.
	 */
	public static ChromeOptions OPTIONS = new ChromeOptions();
	public static WebDriver DRIVER;
	public static WebDriverWait WAIT;

	/**
	 * One entry per customer, in sheet order: index i is the same customer in every list.
	 */
	public static ArrayList<String> FULL_NAMES = new ArrayList<String>();
	public static ArrayList<String> ADDRESSES = new ArrayList<String>();
	public static ArrayList<String> ADDRESSES2 = new ArrayList<String>();
	public static ArrayList<String> CITIES = new ArrayList<String>();
	public static ArrayList<String> STATES = new ArrayList<String>();
	public static ArrayList<String> ZIPS = new ArrayList<String>();
	public static ArrayList<String> ASINS = new ArrayList<String>();
	public static ArrayList<Integer> QUANTITIES = new ArrayList<Integer>();
}
