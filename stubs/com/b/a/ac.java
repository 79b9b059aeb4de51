// Stand-in for AdColony's ad listener, with the short names the provider implements.
package com.b.a;

public interface ac {
    // attempt finished
    void a(aa ad);

    // started
    void b(aa ad);
}
