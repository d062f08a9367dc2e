package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/** Told when a thumbnail is tapped, so the screen can show that image in its pager. */
public interface ProductImageListener {

    void selectPagerItem(int position, ViewPager2 pager);
}
