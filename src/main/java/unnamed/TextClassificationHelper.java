/*
 * Resolves the TextClassifier for one TextView, preferring a classifier set explicitly over the
 * one from the system service.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.core.util.Preconditions;

/**
 * Helper for interfacing with the platform text classification service.
 */
public final class TextClassificationHelper {
    public TextView textView;
    public TextClassifier customClassifier;

    public TextClassificationHelper(TextView textView) {
        Preconditions.checkNotNull(textView);
        this.textView = textView;
    }

    public TextClassifier getTextClassifier() {
        // With no custom classifier, the system manager is looked up on every call; if it is
        // unavailable, the no-op classifier is returned rather than null.
        if (this.customClassifier == null) {
            TextClassificationManager tcm = (TextClassificationManager) this.textView.getContext().getSystemService(TextClassificationManager.class);
            if (tcm != null) {
                return tcm.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return this.customClassifier;
    }

    /**
     * Passing null restores the system lookup.
     */
    public void setTextClassifier(TextClassifier classifier) {
        this.customClassifier = classifier;
    }
}
