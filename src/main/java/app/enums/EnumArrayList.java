package app.enums;

import androidx.datastore.preferences.protobuf.i_2;

import id.j_2;

import java.io.Serializable;

import uc.c_2;
import uc.l_2;

/**
 * Read-only list over enum constants. The constants must sit in ordinal order, because lookups go
 * by ordinal instead of scanning.
 */
public final class EnumArrayList<T extends Enum<T>> extends c_2 implements Serializable {
    public final T[] entries;

    public EnumArrayList(T[] entries) {
        this.entries = entries;
    }

    @Override
    public final int a() {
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
        return (Enum) l_2.e0(element.ordinal(), this.entries) == element;
    }

    @Override
    public final Object get(int index) {
        T[] entries = this.entries;
        int length = entries.length;
        // Rejects a negative or too-large index before the array is read.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(i_2.c("index: ", index, ", size: ", length));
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
        // Returns the ordinal only when the constant at that position is this exact element,
        // otherwise -1.
        return (Enum) l_2.e0(ordinal, this.entries) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        j_2.f("element", element);
        // A constant can match only at its own ordinal, so its last index is the same as its
        // first.
        return indexOf(element);
    }
}
