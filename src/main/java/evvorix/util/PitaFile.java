/*
 * Declares an empty public class with no fields or methods.
 */
package evvorix.util;

public class PitaFile{
}
