// Stand-in for Fabric's Kit (not served by any registry): the base of what Fabric.with accepts.
package io.fabric.sdk.android;

public abstract class Kit {
}
