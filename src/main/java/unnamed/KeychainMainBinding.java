/*
 * Data binding for a layout whose views are collected into a 17-entry array, one of them an
 * included toolbar with its own binding. The static tables tell mapBindings where each view lands,
 * the constructor passes those entries to the superclass by index, and the dirty flag together
 * with the toolbar's state decides whether bindings are pending. No variables are bound, so
 * executing only clears the flag and forwards to the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solririo.nameart.R;

public class KeychainMainBinding extends ActivityAllMugMainBinding
{
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_ID_MAP;
	public long mDirtyFlags;
	public final RelativeLayout rootLayout;

	static
	{
		INCLUDES = new ViewDataBinding.IncludedLayouts(17);
		// Root slot 0 includes the toolbar layout, whose binding lands in slot 1.
		INCLUDES.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { R.layout.toolbar });
		VIEW_ID_MAP = new SparseIntArray();
		// Each view id maps to a fixed slot from 2 to 16; the constructor's casts rely on these
		// indices, so both must change together.
		VIEW_ID_MAP.put(R.id.scroll, 2);
		VIEW_ID_MAP.put(R.id.Main, 3);
		VIEW_ID_MAP.put(R.id.progressbar, 4);
		VIEW_ID_MAP.put(R.id.rvKeychainKeyword, 5);
		VIEW_ID_MAP.put(R.id.banner, 6);
		VIEW_ID_MAP.put(R.id.viewpager, 7);
		VIEW_ID_MAP.put(R.id.SliderDots, 8);
		VIEW_ID_MAP.put(R.id.ll_Main, 9);
		VIEW_ID_MAP.put(R.id.tvCatName, 10);
		VIEW_ID_MAP.put(R.id.rv_keychain_shape, 11);
		VIEW_ID_MAP.put(R.id.llKeychainTrending, 12);
		VIEW_ID_MAP.put(R.id.ll_Main1, 13);
		VIEW_ID_MAP.put(R.id.tvCatName1, 14);
		VIEW_ID_MAP.put(R.id.rv_keychain_tranding, 15);
		VIEW_ID_MAP.put(R.id.rvSubCategoriesList, 16);
	}

	public KeychainMainBinding(DataBindingComponent component, View view)
	{
		this(component, view, ViewDataBinding.mapBindings(component, view, 17, INCLUDES, VIEW_ID_MAP));
	}

	public KeychainMainBinding(DataBindingComponent component, View view, Object[] objects)
	{
		// The 1 is passed as the superclass's local field count, and each later argument is one
		// array slot cast to its view type.
		super(component, view, 1, (LinearLayout)objects[3], (LinearLayout)objects[8], (FrameLayout)objects[6], (LinearLayout)objects[12], (LinearLayout)objects[9], (LinearLayout)objects[13], (ProgressBar)objects[4], (RecyclerView)objects[5], (RecyclerView)objects[11], (RecyclerView)objects[15], (LinearLayout)objects[16], (NestedScrollView)objects[2], (ToolbarBinding)objects[1], (TextView)objects[10], (TextView)objects[14], (ViewPager2)objects[7]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (RelativeLayout)objects[0];
		this.rootLayout.setTag(null);
		// Links the toolbar binding to this one as its container.
		setContainedBinding(this.toolbar);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			this.mDirtyFlags = 0L;
		}
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the included toolbar also counts, even when this binding's own flag is
		// clear.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// A nonzero value keeps hasPendingBindings true until executeBindings resets it to 0.
			this.mDirtyFlags = 2L;
		}
		this.toolbar.invalidateAll();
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
