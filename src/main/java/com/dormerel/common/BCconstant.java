/*
 * Holds the shared keys for preferences and intent extras, and three parallel arrays indexed by
 * course position. The order is Chinese, math, English, wen zong, li zong, experience, hundred and
 * laugh. The activity indexes TEXT_RAW_ID by courseIndex and adds columnIndex, so position i must
 * mean the same course in every array.
 */
package com.dormerel.common;

import com.dormerel.MyExamHelper.R;

public class BCconstant {
	
	public static final String PREF_NAME = "exam_helper_pref_name";
	public static final String PREF_FIRST_SHOW = "prefFirstShow";
	public static final String PREF_FIRST_USE = "first_use";//第一次使用应用
	public static final String PREF_BG_ID = "pref_bg_id";
	public static final String UPDATE_02 = "update02";
	public static final String DOWNLOAD_COUNT = "download_count";//文件下载次数
	public static final int LARGEST_FREE_DOWNLOAD_COUNT = 1;//免费的最大下载次数

	public static final String URL_IP = "http://203.0.113.10:8080";
	public static final int CHINESE_TITLE_SIZE = 11;
	public static final int MATH_TITLE_SIZE = 4;
	/**
	 * Declared before ENGLISH_TITLE_SIZE, but it sits fourth in COURSE_COLUMN_NUMS, after English.
	 */
	public static final int WEN_ZONG_TITLE_SIZE = 73;
	public static final int ENGLISH_TITLE_SIZE = 27;
	public static final int LI_ZONG_TITLE_SIZE = 17;
	public static final int EXPIRENCE_TITLE_SIZE = 7;
	public static final int HUNDRED_TITLE_SIZE = 35;
	public static final int LAUGH_TITLE_SIZE = 23;	
	public static final String EXTRA_COLUMN_INDEX = "columnIndex";
	public static final String EXTRA_COURSE_INDEX = "courseIndex";
	//对应章节的个数
	public static final int[] COURSE_COLUMN_NUMS = {
		CHINESE_TITLE_SIZE,
		MATH_TITLE_SIZE,
		ENGLISH_TITLE_SIZE,
		WEN_ZONG_TITLE_SIZE,
		LI_ZONG_TITLE_SIZE,
		EXPIRENCE_TITLE_SIZE,
		HUNDRED_TITLE_SIZE,
		LAUGH_TITLE_SIZE
	};	
	/**
	 * Entry i is the first chapter-title string of course i, in the same course order as
	 * COURSE_COLUMN_NUMS.
	 */
	public static final int[] COURSE_FIRST_COLUMN_STRING_IDS = {
		R.string.chinese_title_001,
		R.string.math_title_001,
		R.string.english_title_001,
		R.string.wenzong_title_001,
		R.string.lizong_title_001,
		R.string.experience_title_001,
		R.string.hundred001,
		R.string.laugh001
	};	
	/**
	 * Entry i is the first raw text of course i, and a chapter is reached by adding its column
	 * index to it.
	 */
	public static final int[] TEXT_RAW_ID = {
		R.raw.chinese001,
		R.raw.math001,
		R.raw.english001,
		R.raw.wenzong01_polity001,
		R.raw.lizong01_physic001,
		R.raw.experience001,
		R.raw.hundred001,
		R.raw.laugh001
	};
}
