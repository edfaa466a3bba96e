// Stand-in for the WAPS ad SDK, which no registry serves: only the callbacks the app implements.
package com.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
