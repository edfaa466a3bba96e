/*
 * Shows the column titles of one course, chosen by the course index that the launching intent
 * carries. onCreate reads that index, builds the titles from consecutive string resources and
 * binds them through UnitListAdapter. Tapping a row passes the course and column index on to
 * TextShowActivity. Each resume asks AppConnect for the user's points.
 */
package com.dormerel.MyExamHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormerel.common.BCconstant;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

import java.util.ArrayList;

public class ColumnChooseActivity extends Activity implements
		UpdatePointsNotifier {

	private Context mContext;
	private ListView unitListView;
	private ArrayList<String> columnTitleList;
	private int courseIndex;
	SharedPreferences pref;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.column_choose_view);
		mContext = this;

		// 得到先前界面传递过来的信息
		Intent recievedIntent = getIntent();
		// getExtras() must be non-null, and the index must fall within the BCconstant per-course
		// arrays below because it is used directly as an array index.
		courseIndex = recievedIntent.getExtras().getInt(BCconstant.EXTRA_COURSE_INDEX);

		// 主要完成栏目数目的显示
		columnTitleList = new ArrayList<String>();
		// Titles are read by adding an offset to the first id, so a course's column strings need
		// consecutive resource ids; e.g. a course with 3 columns reads first, first+1 and first+2.
		int courseFirstColumnStringId = BCconstant.COURSE_FIRST_COLUMN_STRING_IDS[courseIndex];
		int columnCount = BCconstant.COURSE_COLUMN_NUMS[courseIndex];
		for (int i = 0; i < columnCount; ++i) {
			String strCindex = getResources().getString(
					courseFirstColumnStringId + i);
			columnTitleList.add(strCindex);
		}

		unitListView = (ListView) findViewById(R.id.unit_view_list);
		unitListView.setDividerHeight(5);
		unitListView.setAdapter(new UnitListAdapter());
		unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked row position is the column index, in the same order as
				// columnTitleList.
				gotoTextShowActivity(position);
			}
		});
		pref = getSharedPreferences(BCconstant.PREF_NAME, MODE_PRIVATE);

		// 设计栏目标题（标题图片资源按课程序号依次排列）
		ImageView titleView = (ImageView) findViewById(R.id.unit_view_title);
		// Uses the same offset scheme as the titles: course 0 shows choose_view_title_bg01, course
		// 1 the next drawable id, and so on.
		titleView.setBackgroundResource(R.drawable.choose_view_title_bg01 + courseIndex);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 检查用户积分
		AppConnect.getInstance(this).getPoints(this);
	}

	public void gotoTextShowActivity(int index) {
		Intent intent = new Intent();
		intent.setClass(this, TextShowActivity.class);
		intent.putExtra(BCconstant.EXTRA_COURSE_INDEX, courseIndex);
		intent.putExtra(BCconstant.EXTRA_COLUMN_INDEX, index);
		startActivity(intent);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	/***
	 * 查询虚拟币后此方法会被回调
	 * 
	 * @param currencyName
	 *            虚拟币名称
	 * @param pointTotal
	 *            当前虚拟币总数
	 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {

	}

	/***
	 * 未查询到积分信息会被回调
	 * 
	 * @param error
	 *            错误信息
	 */
	@Override
	public void getUpdatePointsFailed(String error) {

	}

	/**
	 * 单元列表
	 * 
	 */
	class UnitListAdapter extends BaseAdapter {
		// 设置layout ID
		private int itemViewId = R.layout.column_choose_list_item;
		private int itemTextId = R.id.unit_list_item_unit_text;
		private int drawable_bg_id = R.drawable.player_list_bg;

		public int getCount() {
			return columnTitleList.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row keeps its inflated layout; the background and text are still set on
			// every call so a reused row never shows an earlier title.
			if (convertView == null) {
				// 得到inflater
				LayoutInflater inflater = getLayoutInflater();
				// 创建itemView
				convertView = inflater.inflate(itemViewId, parent, false);
			}
			// 填充数据项
			// 单元行背景
			convertView.setBackgroundResource(drawable_bg_id);
			// 单元行文字
			TextView unitTextView = (TextView) convertView
					.findViewById(itemTextId);
			// position runs from 0 to getCount()-1, so it always indexes columnTitleList.
			unitTextView.setText(columnTitleList.get(position));
			return convertView;
		}
	}

}
