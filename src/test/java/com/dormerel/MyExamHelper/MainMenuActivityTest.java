package com.dormerel.MyExamHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void startShowsNineBooksAndTheWelcomeDialog() {
		MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.main_grid_view);
		assertEquals(9, grid.getChildCount());
		assertEquals(3, grid.getNumColumns());
		for (int i = 0; i < 9; ++i) {
			ImageView book = (ImageView) grid.getChildAt(i).findViewById(R.id.main_grid_item_book);
			assertEquals(R.drawable.course01_chinese + i, shadowOf(book.getBackground()).getCreatedFromResId());
		}
		AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.updatestr), shadowOf(dlg).getMessage());
	}
}
