/*
 * Stand-in for android.support.v4.app.ActivityCompat (the pre-AndroidX support library), which
 * ARouter 1.5.2 calls to start a routed activity; a Gradle build's Jetifier points those calls at
 * androidx. Its static startActivity and startActivityForResult are androidx's.
 */
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
}
