/*
 * A marker for ad-loading Runnables; both tasks implement it, and their run just calls requestAd.
 */
package com.ucweb.union.ads.loader;

public interface Task extends Runnable
{
}
