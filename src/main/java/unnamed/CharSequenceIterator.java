/*
 * Lets java.text code walk a CharSequence over the range 0 to end, reading each character through
 * charAt when it is asked for, so the text is never copied. The index may rest on end itself,
 * where current() answers DONE.
 */
package unnamed;

import java.text.CharacterIterator;

/** A CharacterIterator over the first end characters of a CharSequence. */
public final class CharSequenceIterator implements CharacterIterator {
    private final CharSequence text;
    private final int end;
    private int index;

    public CharSequenceIterator(CharSequence text, int end) {
        this.text = text;
        this.end = end;
    }

    @Override
    public char first() {
        index = 0;
        return current();
    }

    @Override
    public char last() {
        // An empty range (end 0) leaves the index at 0, where current() gives DONE. Otherwise end
        // 5, for example, puts the index at 4.
        index = end == 0 ? 0 : end - 1;
        return current();
    }

    @Override
    public char current() {
        return index < end ? text.charAt(index) : DONE;
    }

    @Override
    public char next() {
        if (index < end) {
            index++;
        }
        return current();
    }

    @Override
    public char previous() {
        if (index == 0) {
            return DONE;
        }
        index--;
        return current();
    }

    @Override
    public char setIndex(int position) {
        // Position end is allowed because getEndIndex is one past the last character.
        if (position < 0 || position > end) {
            throw new IllegalArgumentException("invalid position");
        }
        index = position;
        return current();
    }

    @Override
    public int getBeginIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return end;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
