package com.main.ui.task;

/**
 * One step of a tool's polled task list: activate() tells whether the page in front of the driver
 * calls for this step, execute() does it.
 */
public interface Task {

	boolean activate();

	void execute();
}
