// Stand-in for React Native, which cannot run here (its core is native Android code): see README.md.
// The array that JavaScript hands a prop setter; like React Native's, it prints itself as JSON text.
package com.facebook.react.bridge;

import com.google.gson.Gson;

import java.util.List;

/**
 * Only size and toString; React Native's adds typed item getters.
 */
public class ReadableArray {
    private final List<?> mValues;

    public ReadableArray(List<?> values) {
        mValues = values;
    }

    public int size() {
        return mValues.size();
    }

    @Override
    public String toString() {
        return new Gson().toJson(mValues);
    }
}
