// Stand-in for React Native, which cannot run here (its core is native Android code): see README.md.
// JavaScript creates views by the manager's name and sets their props by the names in @ReactProp.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    public void updateProperty(T view, String propName, Object value) throws ReflectiveOperationException {
        // Finds the setter by reflection on every call; React Native resolves props through cached
        // per-class setters.
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop != null && prop.name().equals(propName)) {
                method.invoke(this, view, value);
                return;
            }
        }
        throw new NoSuchMethodException(getName() + " has no prop " + propName);
    }
}
