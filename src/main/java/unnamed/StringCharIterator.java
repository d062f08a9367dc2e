/*
 * Steps through the text of a StringWrapper, returning each character as a new one-character
 * StringWrapper. The length is read again on every call rather than cached, and next throws
 * NoSuchElementException past the end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringCharIterator implements Iterator {
    public int index;
    public final StringWrapper source;

    @Override
    public final boolean hasNext() {
        return this.index < StringWrapper.getValue(this.source).length();
    }

    @Override
    public final Object next() {
        if (this.index >= StringWrapper.getValue(this.source).length()) {
            throw new NoSuchElementException();
        }
        String ch = String.valueOf(StringWrapper.getValue(this.source).charAt(this.index++));
        return new StringWrapper(ch);
    }

    public StringCharIterator(StringWrapper source) {
        this.source = source;
        this.index = 0;

    }

}
