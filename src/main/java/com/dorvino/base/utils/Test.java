/*
 * Global scenario switch; UnityPlayerActivityTest sets NO_MORE_ADS and expects ad requests to show
 * nothing.
 */
package com.dorvino.base.utils;

public class Test {

    public enum TestCase {
        NONE, NO_MORE_ADS
    }

    public static TestCase CASE = TestCase.NONE;
}
