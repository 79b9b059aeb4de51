package com.google.common.base;

public final class Objects$ToStringHelper {
    /**
     * b is an empty head node and c the tail; entries are appended after the head, so toString
     * prints them in the order they were added.
     */
    private Objects$ToStringHelper$ValueHolder b = new Objects$ToStringHelper$ValueHolder();
    private Objects$ToStringHelper$ValueHolder c = this.b;
    /**
     * When true, toString leaves out entries whose value is null.
     */
    private boolean d = false;
    private final String a;

    Objects$ToStringHelper(String str) {
        this.a = Preconditions.a(str);
    }

    public Objects$ToStringHelper a(String str, Object obj) {
        return b(str, obj);
    }

    public Objects$ToStringHelper a(String str, int i) {
        // Numbers are stored as decimal strings, so they print without boxing.
        return b(str, String.valueOf(i));
    }

    public Objects$ToStringHelper a(String str, long value) {
        return b(str, String.valueOf(value));
    }

    public Objects$ToStringHelper a(Object obj) {
        return b(obj);
    }

    @Override
    public String toString() {
        boolean skipNulls = this.d;
        StringBuilder builder = new StringBuilder(32).append(this.a).append('{');
        String separator = "";
        // Starts after the head node. Example: name "Foo", entry ("x", 1) then unnamed "y" prints
        // "Foo{x=1, y}".
        for (Objects$ToStringHelper$ValueHolder holder = this.b.c; holder != null; holder = holder.c) {
            if (!skipNulls || holder.b != null) {
                builder.append(separator);
                separator = ", ";
                // Entries added through a(Object) have no name and print without "name=".
                if (holder.a != null) {
                    builder.append(holder.a).append('=');
                }
                builder.append(holder.b);
            }
        }
        return builder.append('}').toString();
    }

    private Objects$ToStringHelper$ValueHolder a() {
        Objects$ToStringHelper$ValueHolder holder = new Objects$ToStringHelper$ValueHolder();
        // Link before moving the tail, or the new node would be lost.
        this.c.c = holder;
        this.c = holder;
        return holder;
    }

    private Objects$ToStringHelper b(Object obj) {
        a().b = obj;
        return this;
    }

    private Objects$ToStringHelper b(String str, Object obj) {
        Objects$ToStringHelper$ValueHolder holder = a();
        holder.b = obj;
        holder.a = Preconditions.a(str);
        return this;
    }
}
