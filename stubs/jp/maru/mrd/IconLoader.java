// Stand-in for the icon-ad service's loader: it fetches nothing and shows no ads; it only lets the
// app's screen run without the real library.
package jp.maru.mrd;

import android.content.Context;

public class IconLoader<T> {
	private final String mediaCode;
	private final Context context;
	private int refreshInterval;
	private boolean loading;

	public IconLoader(String mediaCode, Context context) {
		this.mediaCode = mediaCode;
		this.context = context;
	}

	public void setRefreshInterval(int seconds) {
		refreshInterval = seconds;
	}

	public void startLoading() {
		loading = true;
	}

	public void stopLoading() {
		loading = false;
	}
}
