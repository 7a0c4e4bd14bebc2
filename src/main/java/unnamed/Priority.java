/*
 * Four priority levels, declared from IMMEDIATE down to LOW.
 */
package unnamed;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
