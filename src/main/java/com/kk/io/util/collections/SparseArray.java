/*
 * Keeps int keys in a sorted array with their values in a parallel array at the same indexes.
 * Lookups binary-search the first mSize keys, and inserts shift later entries one slot right.
 */
package com.kk.io.util.collections;

import java.util.Arrays;

/**
 * Map from int keys to values, held in key order so keyAt/valueAt walk the keys ascending.
 */
public class SparseArray<E> {
    /**
     * Only the first mSize slots are live, sorted ascending; the rest is spare room.
     */
    private int[] mKeys;
    private Object[] mValues;
    private int mSize;

    public SparseArray(int initialCapacity) {
        // At least one slot, so doubling in put always grows the arrays.
        initialCapacity = Math.max(initialCapacity, 1);
        mKeys = new int[initialCapacity];
        mValues = new Object[initialCapacity];
    }

    public int size() {
        return mSize;
    }

    public void clear() {
        Arrays.fill(mValues, 0, mSize, null);
        mSize = 0;
    }

    @SuppressWarnings("unchecked")
    public E get(int key) {
        int i = Arrays.binarySearch(mKeys, 0, mSize, key);
        return i < 0 ? null : (E) mValues[i];
    }

    public void put(int key, E value) {
        int i = Arrays.binarySearch(mKeys, 0, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
            return;
        }
        // The negative search result encodes the insertion point: with keys {2,5}, putting 3 gives
        // -2, and ~(-2)=1.
        i = ~i;
        if (mSize == mKeys.length) {
            mKeys = Arrays.copyOf(mKeys, mSize * 2);
            mValues = Arrays.copyOf(mValues, mSize * 2);
        }
        System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
        System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
        mKeys[i] = key;
        mValues[i] = value;
        mSize++;
    }

    public int keyAt(int index) {
        return mKeys[index];
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        return (E) mValues[index];
    }
}
