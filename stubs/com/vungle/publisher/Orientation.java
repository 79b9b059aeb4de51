// Stand-in for Vungle's ad orientation.
package com.vungle.publisher;

public enum Orientation {
    matchVideo
}
