/*
 * Declares an empty public class with no fields or methods.
 */
package com.bravovex.AlsareeaCkash.Models;

public class proden {

}
