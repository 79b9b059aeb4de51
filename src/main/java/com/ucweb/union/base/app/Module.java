package com.ucweb.union.base.app;

/**
 * A part of the library that the library's start prepares with init and then starts.
 */
public interface Module {
    /**
     * Called before start.
     */
    void init();

    void start();
}
