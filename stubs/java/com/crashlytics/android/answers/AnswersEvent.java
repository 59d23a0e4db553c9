/*
 * Stand-in for the Answers event base class (Fabric, not served by Maven Central): keeps the
 * attributes an event is given so that Answers can log them.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + attributes;
    }
}
