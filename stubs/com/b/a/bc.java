// Stand-in for AdColony's video ad: no zone is ever ready here, so showing it has nothing to play.
package com.b.a;

public final class bc extends aa {
    private final String zoneId;
    private ac listener;

    public bc(String zoneId) {
        this.zoneId = zoneId;
    }

    // withListener
    public bc a(ac listener) {
        this.listener = listener;
        return this;
    }

    // show: nothing is ready
    public void f() {
    }
}
