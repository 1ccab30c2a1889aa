/*
 * An empty class with no fields or methods.
 */
package com.jalrolia.gamepower.widget.other;

public class ChartEntity {
}
