/*
 * Presents an array of enum constants as a read-only List. Lookups read only the slot at a
 * constant's ordinal and compare by identity, so the array must hold each constant at the index
 * equal to its ordinal, as an enum's values() array does.
 */
package app.enums;

import id.j_2;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

public final class EnumArrayList<T extends Enum<T>> extends AbstractList implements Serializable {
    /**
     * Held as passed in, not copied.
     */
    public final T[] entries;

    public EnumArrayList(T[] entries) {
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    // an enum constant belongs to the list only if it sits at its own ordinal
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        j_2.f("element", element);
        return (Enum) ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
    }

    @Override
    public final Object get(int index) {
        T[] entries = this.entries;
        int length = entries.length;
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        j_2.f("element", element);
        int ordinal = element.ordinal();
        // Example: a constant with ordinal 3 gives 3 only if entries[3] is that same constant. An
        // ordinal past the end makes getOrNull return null, giving -1.
        return (Enum) ArraysKt.getOrNull(this.entries, ordinal) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        j_2.f("element", element);
        // A constant can match only at its ordinal, so its first and last index are the same.
        return indexOf(element);
    }
}
