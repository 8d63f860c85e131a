/*
 * Implements every schema migration step with one Room Migration subclass. The constructor records
 * the start and end versions for Room along with a selector, and migrate switches on that selector
 * to run that step's SQL on the given connection.
 */
package com.app.database;

import androidx.room.migration.Migration;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class VersionMigration extends Migration {

    /**
     * This is a branch selector, not a schema version: 0 to 3 each pick a case, and any other
     * value runs the default branch.
     */
    public final int version;

    public VersionMigration(int startVersion, int endVersion, int branchSelector) {
        super(startVersion, endVersion);
        this.version = branchSelector;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

        // version selects which schema step this instance applies
        switch (this.version) {
            case 0: {

                Intrinsics.checkNotNullParameter(database, "db");
                // SQLite needs a DEFAULT to add a NOT NULL column, and the default also gives
                // existing rows 0.
                database.execSQL(
                        "ALTER TABLE DocumentEntity ADD COLUMN isLocked INTEGER NOT NULL DEFAULT 0"
                );
                break;
            }
            case 1: {

                Intrinsics.checkNotNullParameter(database, "db");
                // IF EXISTS lets this step succeed on databases that never had that table.
                database.execSQL("DROP TABLE IF EXISTS FavoriteCatEntity");
                break;
            }
            case 2: {

                Intrinsics.checkNotNullParameter(database, "db");

                database.execSQL(
                        "ALTER TABLE DocumentEntity ADD COLUMN lastOpenedPage INTEGER NOT NULL DEFAULT 0"
                );
                break;
            }
            case 3: {

                Intrinsics.checkNotNullParameter(database, "db");

                database.execSQL(
                        "ALTER TABLE DocumentEntity ADD COLUMN readFinish INTEGER NOT NULL DEFAULT 0"
                );
                break;
            }
            // Selector 4, the 5→6 step, lands here, and existing rows get empty strings for both
            // new path columns.
            default: {
                Intrinsics.checkNotNullParameter(database, "db");
                database.execSQL(
                        "ALTER TABLE DocumentEntity ADD COLUMN convertPath TEXT NOT NULL DEFAULT ''"
                );
                database.execSQL(
                        "ALTER TABLE DocumentEntity ADD COLUMN copyPath TEXT NOT NULL DEFAULT ''"
                );
                break;
            }
        }
    }
}
