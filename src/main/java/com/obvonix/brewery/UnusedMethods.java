/*
 * Declares an empty public class in the brewery package with no members.
 */
package com.obvonix.brewery;

public class UnusedMethods
{
}
