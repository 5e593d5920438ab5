/*
 * Declares an empty public class with no fields or methods.
 */
package ru.zenmerex.sianie;

public class DataBindingTriggerClass {
}
