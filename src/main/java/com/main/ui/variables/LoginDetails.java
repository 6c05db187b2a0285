package com.main.ui.variables;

/**
 * The seller account's sign-in, shared by every tool that signs in.
 */
public class LoginDetails {

	public static final String EMAIL = "demo-user@example.com";
	public static final String PASSWORD = "YOUR_PASSWORD";
}
