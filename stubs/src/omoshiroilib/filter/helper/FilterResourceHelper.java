/*
 * Stand-in for the omoshiroilib filter and camera library, which no registry here serves.
 */
package omoshiroilib.filter.helper;

public class FilterResourceHelper {

    /**
     * The filter's readable name: GRAY gives "Gray".
     */
    public static String getSimpleName(FilterType type) {
        String name = type.name();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }
}
