/*
 * Empty class, holding no fields or methods.
 */
package com.torvivio.variables;

public class Variables {

}
