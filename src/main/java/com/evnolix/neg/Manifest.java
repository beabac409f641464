/*
 * Holds the MIPUSH_RECEIVE permission name as a string constant.
 */
package com.evnolix.neg;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.evnolix.neg.permission.MIPUSH_RECEIVE";
    }
}
