/*
 * Splits text by a TextPattern. Each iterator call creates a fresh matcher over the given text and
 * hands it, with this strategy and the splitter, to a new PatternSplittingIterator.
 */
package unnamed;

import java.util.Iterator;

public final class SplittingStrategy implements SplitStrategy {


    public final TextPattern strategy;

    public SplittingStrategy(TextPattern pattern) {
        this.strategy = pattern;
    }


    @Override
    public final Iterator iterator(TextSplitter delimiter, CharSequence text) {
        TextMatcher matcher = this.strategy.matcher(text);
        //遍历每一个chunk
        return new PatternSplittingIterator(this, delimiter, text, matcher);
    }
}
