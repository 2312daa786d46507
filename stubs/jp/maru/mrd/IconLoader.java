// Stand-in for the icon-ad service's loader: it fetches nothing and shows no ads; it only lets the
// app's screen run without the real library.
package jp.maru.mrd;

import android.content.Context;

public class IconLoader<T> {
	public IconLoader(String mediaCode, Context context) {
	}

	public void setRefreshInterval(int seconds) {
	}

	public void startLoading() {
	}

	public void stopLoading() {
	}
}
