package com.main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * The tests' desk: the desktop folder the tools read and write, OK pressed on every option dialog
 * as it appears, System.exit from a tool turned into a SecurityException, and the stand-in's log.
 */
public final class Desk {

	public static final File DESKTOP = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop");
	private static final CountDownLatch EXIT = new CountDownLatch(1);

	public static void install() {
		DESKTOP.mkdirs();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				StackTraceElement[] stack = new Throwable().getStackTrace();
				for (StackTraceElement frame : stack) {
					if (stack[2].getClassName().equals("java.lang.System") && frame.getClassName().matches("com\\.(?!main\\.Desk).*")) {
						EXIT.countDown();
						throw new SecurityException("System.exit(" + status + ")");
					}
				}
			}
		});
		new Timer(200, event -> {
			for (Window window : Window.getWindows()) {
				List<JOptionPane> panes = find(window, JOptionPane.class);
				if (window instanceof JDialog && window.isShowing() && !panes.isEmpty()) {
					panes.get(0).setValue(JOptionPane.OK_OPTION);
				}
			}
		}).start();
	}

	public static boolean exited(int seconds) throws InterruptedException {
		return EXIT.await(seconds, TimeUnit.SECONDS);
	}

	/** Every component of the type in the showing windows, in the order they were added. */
	public static <T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Window window : Window.getWindows()) {
			if (window.isShowing()) {
				found.addAll(find(window, type));
			}
		}
		return found;
	}

	private static <T> List<T> find(Component component, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(component)) {
			found.add(type.cast(component));
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				found.addAll(find(child, type));
			}
		}
		return found;
	}

	/** Presses the showing button with this text on the event thread and waits for its action. */
	public static void click(String text) throws Exception {
		for (JButton button : find(JButton.class)) {
			if (button.getText().equals(text)) {
				try {
					SwingUtilities.invokeAndWait(button::doClick);
				} catch (InvocationTargetException e) {
					if (!(e.getCause() instanceof SecurityException)) {
						throw e;
					}
				}
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Writes a desktop sheet; a null value leaves its cell out. */
	public static void sheet(String name, String[]... rows) throws Exception {
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(new File(DESKTOP, name + ".xlsx"))) {
			XSSFSheet sheet = workbook.createSheet();
			for (int r = 0; r < rows.length; r++) {
				XSSFRow row = sheet.createRow(r);
				for (int c = 0; c < rows[r].length; c++) {
					if (rows[r][c] != null) {
						row.createCell(c).setCellValue(rows[r][c]);
					}
				}
			}
			workbook.write(out);
		}
	}

	/** A desktop sheet's rows as text, the header row included. */
	public static List<List<String>> rows(String name) throws Exception {
		List<List<String>> rows = new ArrayList<>();
		try (XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(new File(DESKTOP, name + ".xlsx")))) {
			for (org.apache.poi.ss.usermodel.Row row : workbook.getSheetAt(0)) {
				List<String> cells = new ArrayList<>();
				for (int c = 0; c < row.getLastCellNum(); c++) {
					cells.add(new DataFormatter().formatCellValue(row.getCell(c)));
				}
				rows.add(cells);
			}
		}
		return rows;
	}

	/** The stand-in's log lines that start with the prefix. */
	public static List<String> log(String prefix) throws Exception {
		List<String> lines = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(System.getenv("STUB_LOG")))) {
			if (line.startsWith(prefix)) {
				lines.add(line);
			}
		}
		return lines;
	}
}
