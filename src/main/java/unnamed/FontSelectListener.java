package unnamed;

import android.view.View;

/** Told which font of a font list was picked: its row, position, file name and full path. */
public interface FontSelectListener {

    void onFontSelected(View container, int position, String fontName, String fullPath);
}
