/*
 * Each helper builds real activities through Robolectric's full setup() lifecycle, and the helpers
 * chain in a fixed order: openChapter calls openCourse, which calls start, clickItem and follow.
 * follow takes the intent the previous activity recorded on its shadow and builds the next
 * activity from that intent, so its extras reach the new screen. No activity is shared between
 * calls, because every openCourse starts a new main menu.
 */
package com.dormerel.MyExamHelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import org.robolectric.Robolectric;

/** Walks the app the way a user does: item clicks and dialog buttons, each started intent handed on. */
class Navigation {

	static MainMenuActivity start() {
		// setup() runs create through resume and makes the activity visible. Any dialog shown
		// during startup is therefore already recorded when this returns.
		return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	static void clickItem(AdapterView<?> view, int position) {
		// Builds a new row view and passes the position as both the position and the row id.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// getNextStartedActivity removes the intent it returns. A second follow on the same
		// activity with nothing new started gets null and fails with a NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("started " + intent.getComponent());
		}
		// Building from the received intent keeps its extras, such as the chosen course and
		// column.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static ColumnChooseActivity openCourse(int course) {
		MainMenuActivity main = start();
		clickItem((AdapterView<?>) main.findViewById(R.id.main_grid_view), course);
		return follow(main, ColumnChooseActivity.class);
	}

	static TextShowActivity openChapter(int course, int column) {
		ColumnChooseActivity list = openCourse(course);
		clickItem((AdapterView<?>) list.findViewById(R.id.unit_view_list), column);
		return follow(list, TextShowActivity.class);
	}

	static void clickButton(AlertDialog dlg, int which) {
		dlg.getButton(which).performClick();
		// Runs the tasks posted to the main looper, so the dismissal and listener work finish
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
