// Stand-in for AdColony's ad object handed to its listener.
package com.b.a;

public class aa {
}
