/*
 * Holds one permission name string, C2D_MESSAGE, scoped to this package.
 */
package com.brasatec.sketchquiz;

public final class  Manifest{

    public final static class permission {
        public final static String C2D_MESSAGE = "com.brasatec.sketchquiz.permission.C2D_MESSAGE";
    }
}
