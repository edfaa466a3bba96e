/*
 * Opens chapter screens through Navigation.openChapter and checks their text, the one-time
 * long-press tip and the background picker. A radio click previews a background at once, but only
 * the positive button keeps it, and later chapters start with the kept background. The tests rely
 * on the tip flag and the chosen background persisting between activities within a test.
 */
package com.dormerel.MyExamHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextShowActivityTest {

	private static String text(TextShowActivity activity) {
		return ((TextView) activity.findViewById(R.id.text_show_view_text)).getText().toString();
	}

	/**
	 * Returns the resource id the layout background was created from, so backgrounds compare as
	 * R.drawable ids.
	 */
	private static int background(TextShowActivity activity) {
		View layout = activity.findViewById(R.id.text_show_view_layout);
		return shadowOf(layout.getBackground()).getCreatedFromResId();
	}

	private static AlertDialog longPress(TextShowActivity activity) {
		// A long click on the text opens the background picker, and the newest dialog is that
		// picker.
		activity.findViewById(R.id.text_show_view_text).performLongClick();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void chapterShowsItsWholeTextAndTheTipOnlyOnce() {
		// Course 3, row 45 is the first 地理 chapter, as the column list test also shows.
		TextShowActivity geo = Navigation.openChapter(3, 45);
		assertEquals("地理 1\n本章正文的占位文字。\n", text(geo));
		AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("长按屏幕，可以自由更换文字背景。", shadowOf(tip).getMessage());
		// Records the count after the first chapter's tip, so the second chapter can prove it adds
		// no dialog.
		int shown = ShadowDialog.getShownDialogs().size();

		// Only the start of the text is checked: row 2 of course 4 opens a chapter titled 化学 1.
		TextShowActivity chemistry = Navigation.openChapter(4, 2);
		assertTrue(text(chemistry).startsWith("化学 1\n"));
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void pickedBackgroundShowsAndOnlyConfirmKeepsIt() {
		TextShowActivity first = Navigation.openChapter(0, 0);
		assertEquals(R.drawable.show_view_bg01, background(first));
		AlertDialog dlg = longPress(first);
		RadioGroup group = (RadioGroup) dlg.findViewById(R.id.text_show_view_radio_group);
		// The picker pre-checks the button for the current background, which is bg01 when nothing
		// has been saved.
		assertEquals(R.id.text_show_radio_button01, group.getCheckedRadioButtonId());
		((RadioButton) dlg.findViewById(R.id.text_show_radio_button03)).performClick();
		// The radio click alone already changes the background, before any button is pressed.
		assertEquals(R.drawable.show_view_bg03, background(first));
		Navigation.clickButton(dlg, DialogInterface.BUTTON_POSITIVE);

		// A chapter of another course starts with bg03, so the confirmed choice was stored and not
		// kept per chapter.
		TextShowActivity later = Navigation.openChapter(1, 0);
		assertEquals(R.drawable.show_view_bg03, background(later));
		dlg = longPress(later);
		group = (RadioGroup) dlg.findViewById(R.id.text_show_view_radio_group);
		assertEquals(R.id.text_show_radio_button03, group.getCheckedRadioButtonId());
		((RadioButton) dlg.findViewById(R.id.text_show_radio_button05)).performClick();
		assertEquals(R.drawable.show_view_bg05, background(later));
		Navigation.clickButton(dlg, DialogInterface.BUTTON_NEGATIVE);
		// Cancelling restores the saved bg03 in place of the bg05 preview.
		assertEquals(R.drawable.show_view_bg03, background(later));
		// Another new chapter still shows bg03, so the cancelled bg05 was never stored.
		assertEquals(R.drawable.show_view_bg03, background(Navigation.openChapter(2, 0)));
	}
}
