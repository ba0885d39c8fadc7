/*
 * Margin layout params that also carry the item's view holder, its decoration insets and two
 * status flags for the recycler layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams{
	public androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
	/**
	 * A final Rect, so the insets are updated in place rather than replaced.
	 */
	public final Rect decorInsets = new Rect();
	/**
	 * Starts true for a newly built params object; itemRemoved starts false.
	 */
	public boolean insetsValid = true;
	public boolean itemRemoved = false;
	public RecyclerLayoutParams(final Context appOpenAd, final AttributeSet attrSet){
		super(appOpenAd, attrSet);
	}
	public RecyclerLayoutParams(final int width, final int height){
		super(width, height);
	}
	public RecyclerLayoutParams(final ViewGroup.MarginLayoutParams layoutParams){
		super(layoutParams);
	}
	public RecyclerLayoutParams(final ViewGroup.LayoutParams layoutParams){
		super(layoutParams);
	}
	public RecyclerLayoutParams(final RecyclerLayoutParams layoutParams){
		// The cast picks the plain LayoutParams constructor, so margins are not copied.
		super((ViewGroup.LayoutParams)layoutParams);
	}
}
