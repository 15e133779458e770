/*
 * Wraps a single drawable resource id that AdapterR decodes for display.
 */
package com.zentetro.mndora;

public class model {
    public model(int res) {
        this.res = res;
    }

    int res;
}
