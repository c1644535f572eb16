/*
 * A greenDAO converter between a string list and one TEXT column that keeps null distinct from an
 * empty list.
 */
package com.selrotec.cnggpa.utils.greendao.entiy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of strings as one TEXT value, the items joined by SEPARATOR.
 */
public class StringConverter implements PropertyConverter<List<String>, String> {

    private static final String SEPARATOR = "&&";

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        if (databaseValue.isEmpty()) {
            return new ArrayList<>();
        }
        // Limit -1 keeps trailing empty items, so "a&&b&&" reads back as [a, b, ""]; an item that
        // contains && comes back as two items.
        return new ArrayList<>(Arrays.asList(databaseValue.split(SEPARATOR, -1)));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // A list holding only "" joins to "", which reads back as an empty list.
        return String.join(SEPARATOR, entityProperty);
    }
}
