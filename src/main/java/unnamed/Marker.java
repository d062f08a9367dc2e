/*
 * A class with no members; it carries no state or behavior.
 */
package unnamed;

public class Marker {}
