/*
 * Stand-in for me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize, not served): marks a
 * screen that screen-size adaptation leaves alone. Nothing adapts screens here.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
