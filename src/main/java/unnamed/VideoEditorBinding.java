/*
 * Data binding for a layout of 31 views with no included layouts and no variables. mapBindings
 * uses the static id table to fill a 31-entry array, the constructor hands those entries to the
 * superclass by index, and a single dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

public class VideoEditorBinding extends MaskableMugBinding
{
	/**
	 * No layouts are included, so null is passed to mapBindings.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP;
	public long mDirtyFlags;
	public final ConstraintLayout rootLayout;

	static
	{
		// Slots 1 to 30 each hold one view id while slot 0 is the root, and the constructor's
		// casts depend on these numbers matching.
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.rlMain, 1);
		VIEW_ID_MAP.put(R.id.llHeader, 2);
		VIEW_ID_MAP.put(R.id.im_back, 3);
		VIEW_ID_MAP.put(R.id.tv_toolbar_title, 4);
		VIEW_ID_MAP.put(R.id.im_Video, 5);
		VIEW_ID_MAP.put(R.id.ivCheck, 6);
		VIEW_ID_MAP.put(R.id.view, 7);
		VIEW_ID_MAP.put(R.id.rlFm1, 8);
		VIEW_ID_MAP.put(R.id.rlPhotoFrame, 9);
		VIEW_ID_MAP.put(R.id.rlEditor, 10);
		VIEW_ID_MAP.put(R.id.ivMugFrame, 11);
		VIEW_ID_MAP.put(R.id.fabView, 12);
		VIEW_ID_MAP.put(R.id.rlColumnOption, 13);
		VIEW_ID_MAP.put(R.id.ll, 14);
		VIEW_ID_MAP.put(R.id.llColumn1, 15);
		VIEW_ID_MAP.put(R.id.ivColumn1, 16);
		VIEW_ID_MAP.put(R.id.llColumn2, 17);
		VIEW_ID_MAP.put(R.id.ivColumn2, 18);
		VIEW_ID_MAP.put(R.id.llColumn3, 19);
		VIEW_ID_MAP.put(R.id.ivColumn3, 20);
		VIEW_ID_MAP.put(R.id.llColumn4, 21);
		VIEW_ID_MAP.put(R.id.ivColumn4, 22);
		VIEW_ID_MAP.put(R.id.llFabUpDown, 23);
		VIEW_ID_MAP.put(R.id.ivFabOptions, 24);
		VIEW_ID_MAP.put(R.id.llFabUpDownMain, 25);
		VIEW_ID_MAP.put(R.id.ivFabOptionsMain, 26);
		VIEW_ID_MAP.put(R.id.llvideoview, 27);
		VIEW_ID_MAP.put(R.id.backImg, 28);
		VIEW_ID_MAP.put(R.id.infoVideo, 29);
		VIEW_ID_MAP.put(R.id.infoClose, 30);
	}

	public VideoEditorBinding(DataBindingComponent component, View view)
	{
		this(component, view, ViewDataBinding.mapBindings(component, view, 31, INCLUDES, VIEW_ID_MAP));
	}

	public VideoEditorBinding(DataBindingComponent component, View view, Object[] objects)
	{
		// The 0 passed first is the superclass's local field count; every later argument is a cast
		// of one array slot, so a slot number changed above must change here too.
		super(component, view, 0, (ImageView)objects[28], (LinearLayout)objects[12], (ImageView)objects[3], (ImageView)objects[5], (ImageView)objects[30], (VideoView)objects[29], (ImageView)objects[6], (ImageView)objects[16], (ImageView)objects[18], (ImageView)objects[20], (ImageView)objects[22], (ImageView)objects[24], (ImageView)objects[26], (ImageView)objects[11], (LinearLayout)objects[14], (LinearLayout)objects[15], (LinearLayout)objects[17], (LinearLayout)objects[19], (LinearLayout)objects[21], (LinearLayout)objects[23], (LinearLayout)objects[25], (LinearLayout)objects[2], (FrameLayout)objects[27], (RelativeLayout)objects[13], (LinearLayout)objects[10], (RelativeLayout)objects[8], (RelativeLayout)objects[1], (RelativeLayout)objects[9], (TextView)objects[4], (View)objects[7]);
		// Starts with every bit set, and invalidateAll below replaces it with 1 before the
		// constructor returns.
		this.mDirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout)objects[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// Clearing the flag is all the work, since no expressions are bound.
			this.mDirtyFlags = 0L;
			return;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		// The check runs under the same lock that guards every write to the flag.
		synchronized (this)
		{
			if (this.mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			this.mDirtyFlags = 1L;
		}
		// Asks the library to schedule executeBindings rather than running it at once.
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
