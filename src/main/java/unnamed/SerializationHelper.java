/*
 * Reads and writes maps, counted sets and multi-value maps to Java object streams in one shared
 * layout: an int count first, then each entry's objects. In that layout a counted set's count or a
 * multi-value map's list of values follows its key. Each write method has a matching read method
 * that expects exactly that order, and the read methods add into a collection the caller has
 * already created. FieldSetter writes a named field by reflection.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * Provides static methods for serializing collection classes.
 */
@GwtIncompatible // Serialization
public final class SerializationHelper {

    /**
     * Reads the distinct-element count written by writeMultiset, then that many element and count
     * pairs.
     */
    public static <E> void readMultiset(CountingSet<E> multiset, ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        int distinctElements = stream.readInt();
        readMultisetEntries(multiset, stream, distinctElements);
    }

    public static <K, V> void readMap(Map<K, V> map, ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int size = stream.readInt();
        readMapEntries(map, stream, size);
    }

    /**
     * A missing field becomes an AssertionError instead of a checked exception, and
     * getDeclaredField only finds fields declared on clazz itself, not inherited ones.
     */
    public static <T> FieldSetter<T> fieldSetter(Class<T> clazz, String name) {
        try {
            return new FieldSetter<>(clazz.getDeclaredField(name));
        } catch (NoSuchFieldException impossible) {
            throw new AssertionError(impossible);
        }
    }

    public static final class FieldSetter<T> {
        public final Field field;

        public FieldSetter(Field field) {
            this.field = field;
            // Made accessible once here so that the later set calls can write private fields.
            field.setAccessible(true);
        }

        /**
         * The int is boxed to Integer, and Field.set unboxes it again for an int field.
         */
        public void setIntValue(T instance, int value) {
            try {
                field.set(instance, value);
            } catch (IllegalAccessException impossible) {
                throw new AssertionError(impossible);
            }
        }

        public void setValue(T instance, Object value) {
            try {
                field.set(instance, value);
            } catch (IllegalAccessException impossible) {
                throw new AssertionError(impossible);
            }
        }
    }

    /**
     * Reads exactly distinctElements pairs, each element followed by its count; a count of zero
     * reads nothing.
     */
    public static <E> void readMultisetEntries(
            CountingSet<E> multiset, ObjectInputStream stream, int distinctElements)
            throws IOException, ClassNotFoundException {
        for (int i = 0; i < distinctElements; i++) {
            @SuppressWarnings("unchecked") // reading data stored by writeMultiset
                    E element = (E) stream.readObject();
            int count = stream.readInt();
            multiset.add(element, count);
        }
    }

    /**
     * Keys and values alternate; for example, the stream 2, a, 1, b, 2 gives {a=1, b=2}. Because
     * this uses Map.put, a key that appears twice keeps the later value.
     */
    public static <K, V> void readMapEntries(Map<K, V> map, ObjectInputStream stream, int size)
            throws IOException, ClassNotFoundException {
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked") // reading data stored by writeMap
                    K key = (K) stream.readObject();
            @SuppressWarnings("unchecked") // reading data stored by writeMap
                    V value = (V) stream.readObject();
            map.put(key, value);
        }
    }

    /**
     * Reads a bare int, the same leading count that each write method puts first.
     */
    public static int readCount(ObjectInputStream stream) throws IOException {
        return stream.readInt();
    }

    /**
     * Writes one entry per distinct element rather than per occurrence: an element counted 3 times
     * is written once, followed by 3.
     */
    public static <E> void writeMultiset(CountingSet<E> multiset, ObjectOutputStream stream)
            throws IOException {
        int entryCount = multiset.entrySet().size();
        stream.writeInt(entryCount);
        for (CountingSet.Entry<E> entry : multiset.entrySet()) {
            stream.writeObject(entry.getElement());
            stream.writeInt(entry.getCount());
        }
    }

    public static <K, V> void writeMap(Map<K, V> map, ObjectOutputStream stream) throws IOException {
        int size = map.size();
        stream.writeInt(size);
        for (Map.Entry<K, V> entry : map.entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeObject(entry.getValue());
        }
    }

    public static <K, V> void readMultimap(MultiValueMap<K, V> multimap, ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int distinctKeys = stream.readInt();
        readMultimapEntries(multimap, stream, distinctKeys);
    }

    /**
     * Values are added to the collection returned by get(key), and nothing is put back into
     * multimap, so this depends on that collection adding through to the multimap.
     */
    public static <K, V> void readMultimapEntries(
            MultiValueMap<K, V> multimap, ObjectInputStream stream, int distinctKeys)
            throws IOException, ClassNotFoundException {
        for (int i = 0; i < distinctKeys; i++) {
            @SuppressWarnings("unchecked") // reading data stored by writeMultimap
                    K key = (K) stream.readObject();
            Collection<V> values = multimap.get(key);
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                @SuppressWarnings("unchecked") // reading data stored by writeMultimap
                        V value = (V) stream.readObject();
                values.add(value);
            }
        }
    }

    /**
     * Writes the distinct key count, then for each key the key itself, its value count and its
     * values, in the order readMultimapEntries reads them.
     */
    public static <K, V> void writeMultimap(MultiValueMap<K, V> multimap, ObjectOutputStream stream)
            throws IOException {
        stream.writeInt(multimap.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(entry.getValue().size());
            for (V value : entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }
}
