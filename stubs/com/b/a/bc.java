// Stand-in for AdColony's video ad: no zone is ever ready here, so showing it has nothing to play.
package com.b.a;

public final class bc extends aa {
    public bc(String zoneId) {
    }

    // withListener: nothing ever plays, so the listener never hears anything
    public bc a(ac listener) {
        return this;
    }

    // show: nothing is ready
    public void f() {
    }
}
