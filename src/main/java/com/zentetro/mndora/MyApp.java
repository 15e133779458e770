/*
 * An Application subclass that adds no behaviour of its own.
 */
package com.zentetro.mndora;

import android.app.Application;

public class MyApp extends Application {
}
