/*
 * Holds one integer constant, set once in a static initializer.
 */
package com.dd.a.a;

public final class a_2
{
    public static final int a;

    static
    {
        a = 2131034168;
    }
}
