package com.ucweb.union.base.event.state;

/**
 * Moves a state loop on: the owner whose loop it is, the state to run next and the result of the
 * step before it.
 */
public final class StateEvent {
    public final Object owner;
    public final int state;
    public final int result;

    public StateEvent(Object owner, int state, int result) {
        this.owner = owner;
        this.state = state;
        this.result = result;
    }

    public boolean isFor(Object object) {
        // Compares by identity, not equals, so only the loop of this very owner reacts.
        return owner == object;
    }
}
