/*
 * Stand-in for the omoshiroilib filter and camera library, which no registry here serves.
 */
package omoshiroilib.filter.helper;

public enum FilterType {
    NORMAL, GRAY, SEPIA, INVERT
}
