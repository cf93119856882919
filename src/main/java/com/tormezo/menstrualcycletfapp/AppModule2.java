/*
 * Empty public class with no fields, methods or constructors of its own.
 */
package com.tormezo.menstrualcycletfapp;

public class AppModule2 {
}
