/*
 * Provides helpers that create ArrayLists and that implement equals, indexOf and lastIndexOf logic
 * for List implementations. Each search uses indexed get calls when the list implements
 * RandomAccess and walks a ListIterator otherwise. The searches treat null as equal to null. Guava
 * Preconditions reject negative sizes and null element arrays or iterables with exceptions.
 */
package list.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import com.google.common.primitives.Ints;
import com.google.common.collect.Iterators;

public final class ListUtils {
    static int expectedCapacity(int arraySize) {
        Preconditions.checkArgument(arraySize >= 0, "arraySize cannot be negative but was: %s", arraySize);
        // Adds 5 plus a tenth of the size as headroom, using long arithmetic, then saturates the
        // result: 20 gives 27, and a size near Integer.MAX_VALUE gives Integer.MAX_VALUE instead
        // of overflowing.
        return Ints.saturatedCast((long)arraySize + (long)5 + (long)(arraySize / 10));
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList();
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        Preconditions.checkNotNull(elements);
        int capacity = expectedCapacity(elements.length);
        ArrayList list = new ArrayList(capacity);
        Collections.addAll(list, elements);
        return list;
    }

    public static <E> ArrayList<E> newArrayList(Iterable<? extends E> elements) {
        Preconditions.checkNotNull(elements);
        // The ArrayList constructor copies a Collection in one step, while any other iterable is
        // drained element by element through its iterator.
        return elements instanceof Collection ? new ArrayList((Collection)elements) : newArrayList(elements.iterator());
    }

    public static <E> ArrayList<E> newArrayList(Iterator<? extends E> elements) {
        ArrayList list = newArrayList();
        Iterators.addAll(list, elements);
        return list;
    }

    static boolean listEquals(List<?> list, @CheckForNull Object object) {
        // A null list fails with NullPointerException before the identity shortcut is tried.
        if (object == Preconditions.checkNotNull(list)) {
            return true;
        } else if (!(object instanceof List)) {
            return false;
        } else {
            List l2 = (List)object;
            int size = list.size();
            // Lists of different sizes return false without any element being compared.
            if (size != l2.size()) {
                return false;
            } else if (list instanceof RandomAccess && l2 instanceof RandomAccess) {
                for(int i = 0; i < size; ++i) {
                    if (!Objects.equal(list.get(i), l2.get(i))) {
                        return false;
                    }
                }

                return true;
            } else {
                // Walks both lists in step and compares elements with null-aware equality.
                return Iterators.elementsEqual(list.iterator(), l2.iterator());
            }
        }
    }

    static int indexOf(List<?> list, @CheckForNull Object object) {
        if (list instanceof RandomAccess) {
            return indexOfRandomAccess(list, object);
        } else {
            ListIterator listIterator = list.listIterator();

            while(listIterator.hasNext()) {
                if (Objects.equal(object, listIterator.next())) {
                    // Once next() has returned the match, previousIndex() is that element's index.
                    return listIterator.previousIndex();
                }
            }

            return -1;
        }
    }

    private static int indexOfRandomAccess(List<?> list, @CheckForNull Object element) {
        int size;
        int i;
        // Splitting on null lets the loop call element.equals directly, with no null check per
        // element.
        if (element == null) {
            size = list.size();

            for(i = 0; i < size; ++i) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            size = list.size();

            for(i = 0; i < size; ++i) {
                if (element.equals(list.get(i))) {
                    return i;
                }
            }
        }

        return -1;
    }

    static int lastIndexOf(List<?> list, @CheckForNull Object object) {
        if (list instanceof RandomAccess) {
            return lastIndexOfRandomAccess(list, object);
        } else {
            // Starting the iterator at size lets it walk backward from the last element.
            ListIterator listIterator = list.listIterator(list.size());

            while(listIterator.hasPrevious()) {
                if (Objects.equal(object, listIterator.previous())) {
                    // Once previous() has returned the match, nextIndex() is its index: a match at
                    // the end of a 3-element list gives 2.
                    return listIterator.nextIndex();
                }
            }

            return -1;
        }
    }

    private static int lastIndexOfRandomAccess(List<?> list, @CheckForNull Object element) {
        int i;
        if (element == null) {
            for(i = list.size() - 1; i >= 0; --i) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for(i = list.size() - 1; i >= 0; --i) {
                if (element.equals(list.get(i))) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Unchecked cast, so the caller must pass a List or a ClassCastException is thrown here.
     */
    static <T> List<T> asList(Iterable<T> iterable) {
        return (List)iterable;
    }
}
