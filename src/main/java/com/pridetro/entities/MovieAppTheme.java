package com.pridetro.entities;

/**
 * Identifies available application themes.
 */
public enum MovieAppTheme {
    /**
     * Only two themes exist, so code branching on this enum must handle both values.
     */
    DARK,
    NORMAL
}
