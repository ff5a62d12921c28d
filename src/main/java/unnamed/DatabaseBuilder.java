/*
 * Collects the settings for opening a named database and registers migrations between schema
 * versions. addMigrations records every start and end version in a set. It then files each
 * migration in a map from start version to a sorted map of end versions, so a later migration for
 * the same version pair replaces the earlier one and logs a warning under the ROOM tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public final Context context;
    public final String name;
    public final MigrationContainer migrationContainer;
    public boolean fallbackEnabled;
    public HashSet migrationVersions;
    public OpenCallback openCallback;
    public boolean prepackagedData;
    public Executor queryExecutor;
    public boolean requireMigration;
    public Executor transactionExecutor;
    public ArrayList migrationCallbacks;

    public DatabaseBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
        // Fallback starts enabled, and the migration container starts with an empty map.
        this.fallbackEnabled = true;
        MigrationContainer container = new MigrationContainer();
        container.migrations = new HashMap();
        this.migrationContainer = container;
    }

    public final void addMigrations(Migration... migrationArr) {
        // The version set is created on first use and kept across calls, so versions accumulate
        // over repeated addMigrations calls.
        if (this.migrationVersions == null) {
            this.migrationVersions = new HashSet();
        }
        // The first pass collects the versions of the whole array before any migration is stored.
        for (Migration migration : migrationArr) {
            HashSet hashSet = this.migrationVersions;
            hashSet.add(Integer.valueOf(migration.startVersion));
            hashSet.add(Integer.valueOf(migration.endVersion));
        }
        MigrationContainer container = this.migrationContainer;
        for (Migration migration : migrationArr) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            HashMap migrations = container.migrations;
            // A TreeMap keeps the end versions for one start version in ascending order, so
            // migrations 1 to 3 and 1 to 2 iterate as 2, then 3.
            TreeMap targets = (TreeMap) migrations.get(Integer.valueOf(startVersion));
            if (targets == null) {
                targets = new TreeMap();
                migrations.put(Integer.valueOf(startVersion), targets);
            }
            Migration existing = (Migration) targets.get(Integer.valueOf(endVersion));
            // A duplicate start/end pair is replaced rather than rejected, and the log line is its
            // only trace.
            if (existing != null) {
                Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
            }
            targets.put(Integer.valueOf(endVersion), migration);
        }
    }
}
