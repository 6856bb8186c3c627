/*
 * Holds an ordered list of HTTP header name/value pairs, built through Builder and not changeable
 * afterwards; repeated names are allowed and keep their insertion order. Builder validates every
 * name and value before storing it. add appends a pair, while set first removes all entries with
 * that name, ignoring case. Lookups by name ignore case, but equality compares the pair lists in
 * order, with case-sensitive names and values.
 */
package com.ju.lib.datacommunication.network.http.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A set of header of http
 */

public class HiHttpHeaders {

    private final List<NameValuePair> mHeaders;

    private HiHttpHeaders(Builder builder) {
        // Copies the builder's list, so changes made to the Builder after build leave this
        // instance unchanged.
        mHeaders = new ArrayList<>(builder.mHeaders);
    }

    public int size() {
        return mHeaders.size();
    }

    /**
     * Names keep their original case and HashSet is case-sensitive, so "Accept" and "accept" both
     * appear; insertion order is lost.
     */
    public Set<String> getNames() {
        Set<String> result = new HashSet<>(mHeaders.size());
        for (NameValuePair header : mHeaders) {
            result.add(header.mName);
        }
        return result;
    }

    public String getName(int i) {
        return mHeaders.get(i).mName;
    }

    /**
     * The list is allocated only on the first match, so a name with no match returns the shared
     * empty list; either way the caller gets a read-only list.
     */
    public List<String> getValues(String name) {
        List<String> result = null;
        for (NameValuePair header : mHeaders) {
            if (header.mName.equalsIgnoreCase(name)) {
                if (result == null) {
                    result = new ArrayList<>(2);
                }
                result.add(header.mValue);
            }
        }
        return result != null
                ? Collections.unmodifiableList(result)
                : Collections.<String>emptyList();
    }

    public String getValue(int i) {
        return mHeaders.get(i).mValue;
    }

    /**
     * Returns the first match in insertion order, or null if there is none. For example, after
     * add("X","1") and add("x","2"), get("X") returns "1".
     */
    public String get(String name) {
        for (NameValuePair header : mHeaders) {
            if (header.mName.equalsIgnoreCase(name)) {
                return header.mValue;
            }
        }
        return null;
    }

    /**
     * Order-sensitive: the same pairs added in a different order compare unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof HiHttpHeaders)) {
            return false;
        }
        HiHttpHeaders headers = (HiHttpHeaders) obj;
        return mHeaders.equals(headers.mHeaders);
    }

    /**
     * The equals method tolerates nulls, although Builder's validation rejects a null name or
     * value before any pair is created.
     */
    private static class NameValuePair {
        final String mName;
        final String mValue;

        NameValuePair(String name, String value) {
            mName = name;
            mValue = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof NameValuePair)) {
                return false;
            }
            NameValuePair name = (NameValuePair) obj;
            return (stringEquals(name.mName, mName) && stringEquals(name.mValue, mValue));
        }

        private boolean stringEquals(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    public static final class Builder {
        private final List<NameValuePair> mHeaders = new ArrayList<>();

        public HiHttpHeaders build() {
            return new HiHttpHeaders(this);
        }

        /**
         * Splits at the first colon and trims only the name, so the value keeps its leading space.
         * For example, "Host: a.com" gives name "Host" and value " a.com". A line with no colon
         * throws IllegalArgumentException.
         */
        public Builder add(String line) {
            int index = line.indexOf(":");
            if (index == -1) {
                throw new IllegalArgumentException("Unexpected header: " + line);
            }
            return add(line.substring(0, index).trim(), line.substring(index + 1));
        }

        public Builder add(String name, String value) {
            checkNameAndValue(name, value);

            mHeaders.add(new NameValuePair(name, value));
            return this;
        }

        /**
         * Names must be non-empty and use only characters 0x21 to 0x7e, so spaces, control
         * characters and non-ASCII characters are rejected. Values may contain tab and the
         * characters 0x20 to 0x7e; any other control character, and anything 0x7f or above,
         * throws.
         */
        private void checkNameAndValue(String name, String value) {
            if (name == null) throw new NullPointerException("name == null");
            if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
            for (int i = 0, length = name.length(); i < length; i++) {
                char c = name.charAt(i);
                if (c <= ' ' || c >= '\u007f') {
                    throw new IllegalArgumentException(String.format(
                            "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
                }
            }
            if (value == null) throw new NullPointerException("value == null");
            for (int i = 0, length = value.length(); i < length; i++) {
                char c = value.charAt(i);
                // && binds tighter than ||, so this reads as (c <= 0x1f and not tab) or c >= 0x7f.
                if (c <= '\u001f' && c != '\t' || c >= '\u007f') {
                    throw new IllegalArgumentException(String.format(
                            "Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
                }
            }
        }

        /**
         * Name matching ignores case. Removing through the iterator lets entries be deleted during
         * the loop without a ConcurrentModificationException.
         */
        public Builder removeAll(String name) {
            for (Iterator<NameValuePair> i = mHeaders.iterator(); i.hasNext(); ) {
                if (i.next().mName.equalsIgnoreCase(name)) {
                    i.remove();
                }
            }
            return this;
        }

        /**
         * Validation runs before removal, so an invalid name or value throws and leaves the
         * existing entries untouched.
         */
        public Builder set(String name, String value) {
            checkNameAndValue(name, value);
            removeAll(name);
            mHeaders.add(new NameValuePair(name, value));
            return this;
        }
    }
}
