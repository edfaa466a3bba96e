/*
 * Home screen: a 3-column grid of nine course covers, where the first eight cells open
 * ColumnChooseActivity for that course and the ninth offers a download dialog. onCreate registers
 * the AppConnect SDK and shows one-time dialogs driven by two SharedPreferences flags. It also
 * starts a background thread that reads a remote config value; when that value is "start",
 * myHandler is messaged so the push ad is requested on the UI thread. The options menu opens a
 * feedback prompt or an about dialog, and Back ends the SDK session before finishing.
 */
package com.dormerel.MyExamHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dormerel.common.BCconstant;
import com.waps.AppConnect;

public class MainMenuActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private GridView courseGridView;

	/**
	 * Written by the config thread in onCreate; it starts as "stop" so nothing is pushed until the
	 * config says otherwise.
	 */
	private String pushAdState = "stop";

	SharedPreferences pref;

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * even though the message is sent from the worker thread.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			AppConnect.getInstance(MainMenuActivity.this).getPushAd();
			AppConnect.getInstance(MainMenuActivity.this).setPushIcon(
					R.drawable.icon);
			AppConnect.getInstance(MainMenuActivity.this).setPushAudio(false);

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		courseGridView = (GridView) findViewById(R.id.main_grid_view);
		courseGridView.setAdapter(new GridAdapter(this));
		courseGridView.setNumColumns(3);
		courseGridView.setOnItemClickListener(this);

		// 注册SDK

		AppConnect.getInstance("YOUR_APP_ID", "gfan", this);
		AppConnect.getInstance(this).setAdViewClassName(
				"com.dormerel.MyExamHelper.TempView");

		pref = getSharedPreferences(BCconstant.PREF_NAME, MODE_PRIVATE);
		// On first launch the general dialog is shown and UPDATE_02 is also cleared, so a fresh
		// install never sees the update notes. An older install where UPDATE_02 was never written
		// defaults to true and sees createUpdateTipDialog once.
		if (pref.getBoolean(BCconstant.PREF_FIRST_USE, true)) {
			createOrdinaryDialog(getResources().getString(R.string.updatestr));
			pref.edit().putBoolean(BCconstant.PREF_FIRST_USE, false).commit();
			pref.edit().putBoolean(BCconstant.UPDATE_02, false).commit();
		}
		if (pref.getBoolean(BCconstant.UPDATE_02, true)) {
			createUpdateTipDialog();
			pref.edit().putBoolean(BCconstant.UPDATE_02, false).commit();
		}

		// getConfig runs off the UI thread; only the handler makes the ad calls.
		new Thread(new Runnable() {

			public void run() {
				pushAdState = AppConnect.getInstance(MainMenuActivity.this)
						.getConfig("exampushad02");
				if (pushAdState.equals("start")) {
					myHandler.sendMessage(new Message());
				}
			}
		}).start();
	}

	public void gotoColumnChooseActivity(int index) {
		Intent intent = new Intent();
		intent.setClass(this, ColumnChooseActivity.class);
		intent.putExtra(BCconstant.EXTRA_COURSE_INDEX, index);
		startActivity(intent);
	}

	/**
	 * 监听返回键
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press, not auto-repeats, ends the SDK session and closes the
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			AppConnect.getInstance(this).finalize();
			finish();
		}
		return false;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Cell 8 is the last of GridAdapter's nine cells; positions 0 to 7 double as the course
		// index that ColumnChooseActivity reads.
		if (position == 8) {
			createDownloadDialog();
		} else {
			// 进入列表界面
			gotoColumnChooseActivity(position);
		}
	}

	public void createDownloadDialog() {
		AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.setTitle("温馨提示");
		dlg.setMessage(getResources().getString(R.string.download_english_tip));
		// 下载
		dlg.setButton("去下载", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				AppConnect.getInstance(MainMenuActivity.this).showMore(
						MainMenuActivity.this);
			}
		});
		// 第二个按钮是“取消”
		dlg.setButton2("以后再说", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dif, int whichButton) {
				dif.cancel();
			}
		});
		dlg.show();
	}

	public void createUpdateTipDialog() {
		AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.setTitle("更新内容");
		dlg.setMessage(getResources().getString(R.string.update_info));
		dlg.setButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dlg.dismiss();
			}
		});
		dlg.show();
	}

	// 主菜单
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 and 1 are the values switched on in onOptionsItemSelected.
		menu.add(0, 0, 0, "我的建议");
		menu.add(0, 1, 1, "关于");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int item_id = item.getItemId();
		switch (item_id) {
		case 0:
			createAdviseTipDialog(getResources().getString(R.string.advice_tip));
			break;
		case 1:
			createOrdinaryDialog(getResources().getString(R.string.about_us));
			break;
		}
		return true;
	}

	public void createAdviseTipDialog(String strMsg) {
		AlertDialog dlg = new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage(strMsg)
				.setPositiveButton("去提意见",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dif,
									int whichButton) {
								AppConnect.getInstance(MainMenuActivity.this)
										.showFeedback();
							}
						})
				.setNegativeButton("下次再说",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dif,
									int whichButton) {
							}
						}).create();
		dlg.show();
	}

	public void createOrdinaryDialog(String strMsg) {
		AlertDialog dlg = new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage(strMsg)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dif,
									int whichButton) {
							}
						}).create();
		dlg.show();
	}

	/**
	 * Supplies nine grid cells whose cover images are the drawables that follow course01_chinese
	 * in resource-id order; e.g. position 2 shows the drawable two ids after it.
	 */
	class GridAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		private int chineseResId = R.drawable.course01_chinese;

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return 9;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = inflater.inflate(R.layout.main_grid_item, null);
			}
			ImageView bookIv = (ImageView) view
					.findViewById(R.id.main_grid_item_book);
			// Set on every call so a recycled cell shows the cover for this position.
			bookIv.setBackgroundResource(chineseResId + position);
			return view;
		}
	}

}
