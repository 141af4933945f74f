// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list that parsers fill and then make read only, so the parsed model cannot be changed through it.
 *
 * @param <E> the element type
 */
public final class UnmodifiableArrayList<E> extends AbstractList<E> {

    private final ArrayList<E> elements;
    private boolean readOnly;

    UnmodifiableArrayList(final List<E> initial) {
        elements = new ArrayList<>(initial);
    }

    /** Rejects every change from now on. */
    public void makeReadOnly() {
        readOnly = true;
    }

    boolean isReadOnly() {
        return readOnly;
    }

    private void checkWritable() {
        if (readOnly) {
            throw new UnsupportedOperationException("The list is read only");
        }
    }

    @Override
    public E get(final int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(final int index, final E element) {
        checkWritable();
        elements.add(index, element);
    }

    @Override
    public E set(final int index, final E element) {
        checkWritable();
        return elements.set(index, element);
    }

    @Override
    public E remove(final int index) {
        checkWritable();
        return elements.remove(index);
    }
}
