// Stand-in for React Native, which cannot run here (its core is native Android code): see README.md.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
