// Stand-in for AdColony's ad object handed to its listener.
package com.jirbo.adcolony;

public class AdColonyAd {
}
