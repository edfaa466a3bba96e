/*
 * Opens each of the first eight books from the main menu and checks that its column list has the
 * right banner, item count and first title. It then checks the positions where one mixed list
 * moves from one subject's titles to the next. Every course is reached through
 * Navigation.openCourse, so each one begins from a new main menu.
 */
package com.dormerel.MyExamHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormerel.common.BCconstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnChooseActivityTest {

	/**
	 * Passes a null convertView, so the adapter inflates a new row. This lets the test read
	 * positions the ListView never laid out, such as 72.
	 */
	private static String title(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.unit_list_item_unit_text)).getText().toString();
	}

	@Test
	public void eachBookOpensItsBannerAndChapters() {
		String[] first = {"语文 1", "数学 1", "英语 1", "政治 1", "物理 1", "经验 1", "百日 1", "笑话 1"};
		for (int course = 0; course < 8; ++course) {
			ColumnChooseActivity activity = Navigation.openCourse(course);
			ImageView banner = (ImageView) activity.findViewById(R.id.unit_view_title);
			// The banner drawables are expected to have consecutive resource ids, so course 3
			// expects choose_view_title_bg01 + 3.
			assertEquals(R.drawable.choose_view_title_bg01 + course,
					shadowOf(banner.getBackground()).getCreatedFromResId());
			ListView list = (ListView) activity.findViewById(R.id.unit_view_list);
			assertEquals(BCconstant.COURSE_COLUMN_NUMS[course], list.getAdapter().getCount());
			assertEquals(first[course], title(list, 0));
		}
		// Course 3 has 73 rows: positions 0–44 are 政治 1–45, 45–50 are six 地理 rows, and 51–72 are
		// 历史 1–22 (45 + 6 + 22 = 73).
		ListView wenzong = (ListView) Navigation.openCourse(3).findViewById(R.id.unit_view_list);
		assertEquals(73, wenzong.getAdapter().getCount());
		assertEquals("政治 45", title(wenzong, 44));
		assertEquals("地理 1", title(wenzong, 45));
		assertEquals("历史 1", title(wenzong, 51));
		assertEquals("历史 22", title(wenzong, 72));
	}
}
