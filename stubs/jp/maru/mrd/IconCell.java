// Stand-in for the icon-ad service's cell: a plain view in one solid colour where an ad icon would
// show. It loads nothing.
package jp.maru.mrd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IconCell extends View {
	public IconCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF9E9E9E);
	}

	public void addToIconLoader(IconLoader<?> loader) {
	}

	public void setShouldDrawTitle(boolean shouldDrawTitle) {
	}
}
