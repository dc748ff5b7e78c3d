/*
 * Exposes the app's messaging permission name as a compile-time string constant.
 */
package com.calsaro.backgroundchanger;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.calsaro.backgroundchanger.permission.C2D_MESSAGE";
    }
}
