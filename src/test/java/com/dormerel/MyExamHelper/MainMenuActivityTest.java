/*
 * Drives the main menu through Navigation.start and checks five things: the nine-book grid, the
 * startup dialog chosen by the stored "first_use" preference, the ninth book's download dialog,
 * the two options-menu dialogs and the back key. Dialogs are read from ShadowDialog's latest and
 * shown lists. A second start in the same test must not add to the shown count, which shows the
 * startup dialog appears only once across launches.
 */
package com.dormerel.MyExamHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	/**
	 * The cast throws ClassCastException if the most recent dialog is not an AlertDialog, which
	 * also fails the test.
	 */
	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static String message(AlertDialog dlg) {
		return shadowOf(dlg).getMessage().toString();
	}

	@Test
	public void startShowsNineBooksAndTheWelcomeDialog() {
		MainMenuActivity activity = Navigation.start();
		GridView grid = (GridView) activity.findViewById(R.id.main_grid_view);
		// setup() has already laid out the grid, so all nine books count as children here, not
		// just the visible ones.
		assertEquals(9, grid.getChildCount());
		assertEquals(3, grid.getNumColumns());
		for (int i = 0; i < 9; ++i) {
			ImageView book = (ImageView) grid.getChildAt(i).findViewById(R.id.main_grid_item_book);
			// The book drawables are expected to have consecutive ids, starting at
			// course01_chinese.
			assertEquals(R.drawable.course01_chinese + i, shadowOf(book.getBackground()).getCreatedFromResId());
		}
		// Hands child 0 back as the convertView. The adapter must rebind the reused view to book 4
		// rather than keep showing book 0.
		View recycled = grid.getAdapter().getView(4, grid.getChildAt(0), grid);
		ImageView recycledBook = (ImageView) recycled.findViewById(R.id.main_grid_item_book);
		assertEquals(R.drawable.course01_chinese + 4, shadowOf(recycledBook.getBackground()).getCreatedFromResId());
		assertEquals(activity.getString(R.string.updatestr), message(latestDialog()));
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// The second launch reads the preference the first launch stored. The shown count stays at
		// 1, so no second welcome dialog appears.
		Navigation.start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void updatingUserSeesUpdateInfoOnce() {
		// commit() writes synchronously before the activity is built. That makes the launch take
		// the update-info branch instead of the welcome one.
		RuntimeEnvironment.getApplication().getSharedPreferences("exam_helper_pref_name", Context.MODE_PRIVATE)
				.edit().putBoolean("first_use", false).commit();
		MainMenuActivity activity = Navigation.start();
		assertEquals(activity.getString(R.string.update_info), message(latestDialog()));
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		Navigation.start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void ninthBookOffersTheOffersPage() {
		MainMenuActivity main = Navigation.start();
		GridView grid = (GridView) main.findViewById(R.id.main_grid_view);
		Navigation.clickItem(grid, 8);
		AlertDialog dlg = latestDialog();
		assertEquals(main.getString(R.string.download_english_tip), message(dlg));
		// The negative button only dismisses the dialog. The null check after it confirms that no
		// activity was started.
		Navigation.clickButton(dlg, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dlg.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());

		Navigation.clickItem(grid, 8);
		Navigation.clickButton(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		// follow throws unless the positive button started TempView.
		Navigation.follow(main, TempView.class);
	}

	@Test
	public void menuGivesAdviceWithFeedbackAndAbout() {
		MainMenuActivity main = Navigation.start();
		// Menu item 0 is the advice dialog, and its positive button leads to TempView, just as the
		// ninth book does.
		shadowOf(main).clickMenuItem(0);
		AlertDialog advice = latestDialog();
		assertEquals(main.getString(R.string.advice_tip), message(advice));
		Navigation.clickButton(advice, DialogInterface.BUTTON_POSITIVE);
		Navigation.follow(main, TempView.class);

		shadowOf(main).clickMenuItem(1);
		assertEquals(main.getString(R.string.about_us), message(latestDialog()));
	}

	@Test
	public void backFinishesTheMainMenu() {
		MainMenuActivity main = Navigation.start();
		// Only the down event is sent, so the menu must finish on key down and not wait for key
		// up.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
