// Stand-in for Fabric's Kit (io.fabric.sdk.android, not served): a library that Fabric.with starts.
package io.fabric.sdk.android;

/**
 * Declares none of Fabric Kit's abstract methods.
 */
public abstract class Kit {
}
