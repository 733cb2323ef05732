/*
 * An empty public class: no fields, no methods, only the default constructor.
 */
package unnamed;

public class ChipUsageStatsConfig {
}
