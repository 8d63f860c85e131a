/*
 * Holds the five migration steps, one for each version from 1 up to 6; each is a VersionMigration
 * whose third argument, 0 to 4 in order, picks the SQL it runs.
 */
package com.app.database;

public abstract class Migrations {
    /**
     * Migration from 1 to 2
     */
    public static final VersionMigration migration1To2 = new VersionMigration(1, 2, 0);
    /**
     * Migration from 2 to 3
     */
    public static final VersionMigration migration2To3 = new VersionMigration(2, 3, 1);
    /**
     * Migration from 3 to 4
     */
    public static final VersionMigration migration3To4 = new VersionMigration(3, 4, 2);

    /**
     * Migration from 4 to 5
     */
    public static final VersionMigration migration4To5 = new VersionMigration(4, 5, 3);

    public static final VersionMigration migration5To6 = new VersionMigration(5, 6, 4);
}
