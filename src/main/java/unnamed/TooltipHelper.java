package unnamed;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/**
 * Helper for {@link View#setTooltipText(CharSequence)}, which is available on devices running
 * {@link Build.VERSION_CODES#O} or higher.
 *
 * <p>On those devices this simply delegates to {@link View#setTooltipText(CharSequence)}. On lower
 * API levels the text is handed to a fallback helper.
 */
public class TooltipHelper {

    /** Set the tooltip text, as per {@link View#setTooltipText(CharSequence)}. */
    public static void setTooltip(View view, CharSequence tooltipText) {
        // setTooltipText exists only from API 26 (O). Older devices go through the fallback
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(tooltipText);
        } else {
            TooltipCompat.setTooltipText(view, tooltipText);
        }
    }
}
