// Stand-in for the WAPS ad SDK, which no registry serves: its offers page, one plain line.
package com.waps;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OffersWebView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("WAPS ad SDK stand-in page: no ads or offers are served here.");
		setContentView(text);
	}
}
