/*
 * Declares a deprecated subclass of LegacyPlaceholderBase that adds no members.
 */
package unnamed;

@Deprecated
public class LegacyPlaceholder extends LegacyPlaceholderBase{
}
