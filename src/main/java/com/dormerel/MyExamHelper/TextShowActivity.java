/*
 * Shows one chapter's text, read from a raw resource picked by the course and column indices in
 * the launching intent, over a background drawable chosen by the user. A long press opens a dialog
 * whose radio buttons preview backgrounds at once, and the choice goes into shared preferences
 * only on confirm. The first display shows a one-time hint and then clears its preference flag.
 * Both the resource lookup and the radio-button mapping add an offset to a base id, so they need
 * those ids to be numbered consecutively in the same order.
 */
package com.dormerel.MyExamHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormerel.common.BCconstant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TextShowActivity extends Activity {
	private int columnIndex;
	private int courseIndex;//表示考试中的第几科
	String showText;
	private RelativeLayout layout;//背景
	private int bgResId;//背景图片id
	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_text_view);
		
		pref = getSharedPreferences(BCconstant.PREF_NAME, MODE_PRIVATE);
		// The intent must carry extras, or getExtras() returns null and this throws; a missing key
		// reads as 0.
		columnIndex = getIntent().getExtras().getInt(BCconstant.EXTRA_COLUMN_INDEX);
		courseIndex = getIntent().getExtras().getInt(BCconstant.EXTRA_COURSE_INDEX);
		
		TextView textView = (TextView)findViewById(R.id.text_show_view_text);
		layout = (RelativeLayout)findViewById(R.id.text_show_view_layout);
		layout.setBackgroundResource(pref.getInt(BCconstant.PREF_BG_ID, R.drawable.show_view_bg01));
		// Must run before setText because it fills showText, which stays empty if reading fails.
		initText();
		textView.setText(showText);
		textView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				createBgSetDialog();
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		// The default of true makes a missing key count as the first display; committing false
		// right after the hint keeps it from showing again.
		if (pref.getBoolean(BCconstant.PREF_FIRST_SHOW, true)) {//第一次使用应用
			createOrdinaryDialog("长按屏幕，可以自由更换文字背景。");
			pref.edit().putBoolean(BCconstant.PREF_FIRST_SHOW, false).commit();
		}
	}
	public void createBgSetDialog() {
		View bgChooseView = LayoutInflater.from(TextShowActivity.this).inflate(R.layout.bg_choose_dialog, null);
		RadioGroup rg = (RadioGroup)bgChooseView.findViewById(R.id.text_show_view_radio_group);
		int id = pref.getInt(BCconstant.PREF_BG_ID, R.drawable.show_view_bg01);
		// Starting bgResId at the saved id means confirming with no change saves the same value
		// again.
		bgResId = id;
		// 背景图片与单选按钮的id按相同顺序连续排列
		int value = id - R.drawable.show_view_bg01;
		((RadioButton)bgChooseView.findViewById(R.id.text_show_radio_button01+value)).setChecked(true);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup rgroup, int checkedId) {
				int tempId = R.id.text_show_radio_button01;
				// Button i maps to background bg01 + i: checking the third button (i = 2) previews
				// bg01 + 2. Only six buttons are checked, and an id outside them leaves bgResId
				// unchanged.
				for (int i=0; i<6; ++i) {
					if ((tempId + i) == checkedId) {
						bgResId = R.drawable.show_view_bg01 + i;
						layout.setBackgroundResource(bgResId);
					}
				}
			}
		});
		AlertDialog dlg = new AlertDialog.Builder(TextShowActivity.this)
		.setTitle("背景颜色设置")
		.setView(bgChooseView)
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dif, int whichButton) {
				// Only the confirm button saves the choice. Cancel puts the saved background back.
				pref.edit().putInt(BCconstant.PREF_BG_ID, bgResId).commit();
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dif, int whichButton) {
				// Reads the saved id rather than bgResId, which still holds the previewed choice.
				layout.setBackgroundResource(pref.getInt(BCconstant.PREF_BG_ID, R.drawable.show_view_bg01));
			}
		})
		.create();
		dlg.show();
	}
	public void createOrdinaryDialog(String strMsg) {
		//创建消息对话框（用于给出用户提示）
		AlertDialog dlg = new AlertDialog.Builder(TextShowActivity.this)
		.setTitle("提示")
		.setMessage(strMsg)
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {// 确定按钮
			@Override
			public void onClick(DialogInterface dif, int whichButton) {
			}
		})
		.create();
		dlg.show();
	}
	public void initText() {
		showText = "";
		try {
			// The id is the course's first raw id plus the column offset: course 1, column 2 gives
			// R.raw.math001 + 2.
			InputStream is = this.getResources().openRawResource(BCconstant.TEXT_RAW_ID[courseIndex]+columnIndex);
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			String tempStr = br.readLine();
			StringBuffer sb = new StringBuffer();
			while (tempStr != null) {
				// Each line, the last included, gets a newline, so a two-line file yields "a\nb\n"
				// and an empty file yields "".
				sb.append(tempStr).append("\n");
				tempStr = br.readLine();
			}
			showText = sb.toString();
			is.close();
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
