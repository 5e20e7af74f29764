/*
 * Holds two integer constants, set once in a static initializer.
 */
package com.dd.a.a;

public final class b_2
{
    public static final int a;
    public static final int b;

    static
    {
        a = 2131099744;
        b = 2131099745;
    }
}
