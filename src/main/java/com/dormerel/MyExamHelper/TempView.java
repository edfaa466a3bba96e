package com.dormerel.MyExamHelper;

import com.waps.OffersWebView;

/**
 * 展示积分墙的WebView
 *
 */
public class TempView extends OffersWebView {

}
