package com.google.common.base;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

@GwtCompatible
public final class Objects {
    private Objects() {
    }

    /**
     * True when both are the same reference, both null, or o.equals(obj); only o's equals is ever
     * called, so a null o never throws.
     */
    public static boolean equal(Object o, Object obj) {
        if (o == obj || (o != null && o.equals(obj))) {
            return true;
        }
        return false;
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }

    public static ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelper(simpleName(obj.getClass()));
    }

    public static ToStringHelper toStringHelper(Class<?> cls) {
        return new ToStringHelper(simpleName(cls));
    }

    // Class name without package or enclosing classes; anonymous class numbers are dropped.
    private static String simpleName(Class<?> cls) {
        String name = cls.getName().replaceAll("\\$[0-9]+", "\\$");
        // The part after the last '$' or '.': "a.b.Outer$Inner" yields "Inner" and "a.b.Plain" yields
        // "Plain".
        int lastIndexOf = name.lastIndexOf('$');
        if (lastIndexOf == -1) {
            lastIndexOf = name.lastIndexOf('.');
        }
        return name.substring(lastIndexOf + 1);
    }

    public static <T> T firstNonNull(T first, T second) {
        // Returns first unless it is null; only then is second passed through checkNotNull.
        return first != null ? first : Preconditions.checkNotNull(second);
    }

    public static final class ToStringHelper {
        /**
         * holderHead is an empty head node and holderTail the tail; entries are appended after the
         * head, so toString prints them in the order they were added.
         */
        private ValueHolder holderHead = new ValueHolder();
        private ValueHolder holderTail = this.holderHead;
        /**
         * When true, toString leaves out entries whose value is null.
         */
        private boolean omitNullValues = false;
        private final String className;

        ToStringHelper(String str) {
            this.className = Preconditions.checkNotNull(str);
        }

        public ToStringHelper add(String str, Object obj) {
            return addHolder(str, obj);
        }

        public ToStringHelper add(String str, int i) {
            // Numbers are stored as decimal strings, so they print without boxing.
            return addHolder(str, String.valueOf(i));
        }

        public ToStringHelper add(String str, long value) {
            return addHolder(str, String.valueOf(value));
        }

        public ToStringHelper addValue(Object obj) {
            return addHolder(obj);
        }

        @Override
        public String toString() {
            boolean skipNulls = this.omitNullValues;
            StringBuilder builder = new StringBuilder(32).append(this.className).append('{');
            String separator = "";
            // Starts after the head node. Example: name "Foo", entry ("x", 1) then unnamed "y" prints
            // "Foo{x=1, y}".
            for (ValueHolder holder = this.holderHead.next; holder != null; holder = holder.next) {
                if (!skipNulls || holder.value != null) {
                    builder.append(separator);
                    separator = ", ";
                    // Entries added through addValue have no name and print without "name=".
                    if (holder.name != null) {
                        builder.append(holder.name).append('=');
                    }
                    builder.append(holder.value);
                }
            }
            return builder.append('}').toString();
        }

        private ValueHolder addHolder() {
            ValueHolder holder = new ValueHolder();
            // Link before moving the tail, or the new node would be lost.
            this.holderTail.next = holder;
            this.holderTail = holder;
            return holder;
        }

        private ToStringHelper addHolder(Object obj) {
            addHolder().value = obj;
            return this;
        }

        private ToStringHelper addHolder(String str, Object obj) {
            ValueHolder holder = addHolder();
            holder.value = obj;
            holder.name = Preconditions.checkNotNull(str);
            return this;
        }

        private static final class ValueHolder {
            String name;
            Object value;
            ValueHolder next;
        }
    }
}
