package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/** Shortens a long text to a number of lines with a tappable "read more" that shows it whole. */
public class ReadMoreUtil {

    /**
     * Cuts the text of textView after maxLines lines and appends label; tapping the label shows the
     * whole text (followed by " Read less" when viewMore is true, which shortens it again).
     */
    public static void addReadMore(final TextView textView, final int maxLines, final String label, final boolean viewMore) {
        final CharSequence full = textView.getTag() instanceof CharSequence ? (CharSequence) textView.getTag() : textView.getText();
        textView.setTag(full);
        if (textView.getLayout() == null || textView.getLineCount() <= maxLines) {
            return;
        }
        int end = textView.getLayout().getLineEnd(maxLines - 1);
        end = Math.max(0, Math.min(full.length(), end - label.length()));
        SpannableStringBuilder shortText = new SpannableStringBuilder(full.subSequence(0, end)).append(label);
        shortText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SpannableStringBuilder longText = new SpannableStringBuilder(full);
                if (viewMore) {
                    int start = longText.length();
                    longText.append(" Read less");
                    longText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            textView.setText(full);
                            textView.post(() -> addReadMore(textView, maxLines, label, viewMore));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, start, longText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(longText);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, end, shortText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(shortText);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
