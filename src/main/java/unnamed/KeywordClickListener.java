package unnamed;

import android.view.View;

/** Told when a keyword chip is tapped: its id ("" for "All"), its name and position. */
public interface KeywordClickListener {
    void onKeywordClick(View view, String keywordId, String keywordName, int position);
}
