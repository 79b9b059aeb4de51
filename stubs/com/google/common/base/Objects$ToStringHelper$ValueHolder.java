// Stand-in for Guava's ToStringHelper value holder, as the project's Objects$ToStringHelper names it.
package com.google.common.base;

final class Objects$ToStringHelper$ValueHolder {
    // name
    String a;
    // value
    Object b;
    // next holder
    Objects$ToStringHelper$ValueHolder c;
}
