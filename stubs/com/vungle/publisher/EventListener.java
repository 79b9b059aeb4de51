// Stand-in for Vungle's event listener type.
package com.vungle.publisher;

public interface EventListener {
}
