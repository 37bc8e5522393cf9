/*
 * Dispatches a single invoke callback to one of many fixed bodies, chosen by the integer kind
 * given at construction. Kinds 0 to 8 and 10 to 17 run SQL against a MigrationDb, often through
 * MigrationUtils.execAll, whose statements run in the order listed; they create, copy, rename and
 * drop tables. Kind 9 turns a NotificationCategory into one WHEN branch of a SQL CASE, and kind 14
 * builds such an instance itself to assemble its category mapping. The remaining kinds set up
 * dialogs or a sheet, format values, or build launcher icon drawables from a Context. Instances
 * hold no state beyond kind, so one object can be invoked repeatedly.
 */
package app.audio;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;

import java.util.TimeZone;

import kotlin.Unit;

/**
 * Each instance runs exactly one body, chosen by kind. The same class serves as the callback
 * for schema migrations, notification category SQL fragments, dialog setup and icon factories. The
 * caller must pass the argument type that the chosen case casts to; a mismatch throws
 * ClassCastException.
 */
public final class DatabaseMigration implements Handler {
    // Selects which callback body runs: schema migrations, dialog setup or icon factories.
    public final int kind;

    /**
     * Any int is accepted. Values 0 to 28 pick a matching case in invoke, and every other value,
     * including a negative one, falls through to the default sheet-setup body.
     */
    public DatabaseMigration(int kind) {
        this.kind = kind;
    }

    /**
     * Returns Unit.INSTANCE from the cases run only for their side effects. Kinds 9 and 22 return
     * a String, kind 21 returns the state's value, and kinds 23 to 28 return a drawable.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 8 and 10 to 17 take a MigrationDb and return Unit.INSTANCE after their
            // SQL has run.
            case 0:
                MigrationDb migrationDb = (MigrationDb) obj;
                // Masks each widget's flags down to bits 6 and 7 (mask 192) and clears every other
                // bit. For example, flags 0xC5 (197) become 0xC0 (192), and flags 5 become 0.
                migrationDb.execSql("UPDATE Widget\nSET flags = flags & ((1<<6) | (1<<7))");
                return Unit.INSTANCE;
            case 1:
                MigrationDb migrationDb2 = (MigrationDb) obj;
                // Creates the new Feed, App, Widget and Shortcut tables first, because the INSERT
                // ... SELECT statements that follow copy into them from the old Entity tables. IF
                // NOT EXISTS makes each creation a no-op where a table of that name already
                // exists.
                MigrationUtils.execAll(migrationDb2, "CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))", "CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' 'INTEGER' NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, PRIMARY KEY(id))", "CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'disabled_message' TEXT, 'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Copies the old rows across with renamed columns. FeedEntity.feed_type becomes
                // Feed.id with type fixed at 0. AppEntity maps icon_color_vibrant, usage_rank,
                // app_type, modified_icon and corrected_label onto the new App columns, with
                // store_cat set to 0. Each ItemInfoLaunchEntity row becomes an Oc row with
                // item_type 0 and flags 1. Widget and Shortcut receive no copied rows here.
                MigrationUtils.execAll(migrationDb2, "CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))", "INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity", "INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity", "INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
                // The old tables may only be dropped after every copy above has run. WidgetEntity
                // is dropped without its rows having been copied.
                MigrationUtils.execAll(migrationDb2, "UPDATE Feed SET id = 7 WHERE id = 24", "DROP TABLE AppEntity", "DROP TABLE FeedEntity", "DROP TABLE WidgetEntity");
                // The unique index on (package_name, class_name, user) is created after App has
                // been filled, so any duplicate triple copied from AppEntity makes this statement
                // fail.
                MigrationUtils.execAll(migrationDb2, "DROP TABLE NSCEntity", "DROP TABLE ShortcutEntity", "DROP TABLE ItemInfoLaunchEntity", "CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
                return Unit.INSTANCE;
            case 2:
                MigrationDb migrationDb3 = (MigrationDb) obj;
                // VoteOption is declared to cascade on update and delete of its Post, and
                // index_VoteOption_post indexes that foreign-key column. Purchase is keyed by
                // purchase_token alone.
                MigrationUtils.execAll(migrationDb3, "CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))", "CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)", "CREATE INDEX index_VoteOption_post ON VoteOption ('post')", "CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
                // Shortcut is rebuilt through a copy table because columns are both added and
                // removed, and id becomes AUTOINCREMENT. ShortcutNew gains original_label,
                // original_icon and original_icon_color, which start as NULL, NULL and 0. It has
                // no disabled_message or disabled_reason, so their values are not carried over.
                // The old table must be dropped before the rename so that the name Shortcut is
                // free.
                MigrationUtils.execAll(migrationDb3, "CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)", "INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut", "DROP TABLE Shortcut", "ALTER TABLE ShortcutNew RENAME TO Shortcut");
                return Unit.INSTANCE;
            case 3:
                MigrationDb migrationDb4 = (MigrationDb) obj;
                // The two updates must run in this order. Shifting 1 to 0 first and then 2 to 1
                // leaves old values 1 and 2 as 0 and 1. In the opposite order, a 2 would become 1
                // and then 0.
                migrationDb4.execSql("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                migrationDb4.execSql("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
                return Unit.INSTANCE;
            case 4:
                MigrationDb migrationDb5 = (MigrationDb) obj;
                // CustomIcon's primary key spans the item, the launcher icon pack and
                // suggestion_index, so one item can hold several suggestions per launcher pack.
                // The two indexes support lookups by item and by launcher pack, and
                // ContextualProfile's feed_type is an autoincrementing key.
                MigrationUtils.execAll(migrationDb5, "\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ", "CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')", "CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')", "\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");
                // The unique index makes a second ContextualProfile row with the same uuid fail to
                // insert.
                migrationDb5.execSql("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
                return Unit.INSTANCE;
            case 5:
                MigrationDb migrationDb6 = (MigrationDb) obj;
                // Notification rows are keyed by key together with post_time, so the same key may
                // be stored once per post time.
                migrationDb6.execSql("\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            'key' TEXT NOT NULL,\n                            'package' TEXT NOT NULL,\n                            'user' INTEGER NOT NULL,\n                            'post_time' INTEGER NOT NULL,\n                            'reference_time' INTEGER NOT NULL,\n                            'removed_time' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'channel_id' TEXT,\n                            'parent_channel_id' TEXT,\n                            'channel_name' TEXT,\n                            'importance' INTEGER NOT NULL,\n                            'sentiment' INTEGER,\n                            'removed_reason' INTEGER NOT NULL,\n                            'category' TEXT,\n                            'shortcut_id' TEXT,\n                            'flags' INTEGER NOT NULL,\n                            PRIMARY KEY ('key', 'post_time')\n                        )\n                        ");
                // Sets bit 512 on every shortcut that has bit 2 set. SQLite treats the nonzero
                // result of flags & 2 as true, so a row with flags 3 becomes 515 and a row with
                // flags 4 is left unchanged.
                migrationDb6.execSql("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");
                migrationDb6.execSql("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
                // The default offset is read once, in milliseconds, from the device's default time
                // zone when the migration runs, so every existing Oc row receives that same value.
                // In a zone at UTC+2 the column is added with DEFAULT 7200000.
                migrationDb6.execSql("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT " + TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                migrationDb6.execSql("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
                // Activity is keyed by start_time and type, so two activities of different types
                // may start at the same instant.
                migrationDb6.execSql("\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            'type' INTEGER NOT NULL,\n                            'start_time' INTEGER NOT NULL,\n                            'duration' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                             PRIMARY KEY ('start_time', 'type')\n                        )\n                        ");
                // The DEFAULT 0 is required because SQLite only allows a NOT NULL column to be
                // added to an existing table when it has a non-null default.
                migrationDb6.execSql("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
                return Unit.INSTANCE;
            case 6:
                MigrationDb migrationDb7 = (MigrationDb) obj;
                // Removes only the Feed rows with type 0, id 9 and a nonzero item_type; rows with
                // that type and id whose item_type is 0 are kept.
                migrationDb7.execSql("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
                return Unit.INSTANCE;
            case 7:
                MigrationDb migrationDb8 = (MigrationDb) obj;
                // For rows of type 1 or 3, moves the value held in bits 16 and up to bits 24 and
                // up and keeps the low 16 bits. For example, id 0x00030005 (196613) becomes (3 <<
                // 24) | 5 = 0x03000005, and bits 16 to 23 end up zero.
                migrationDb8.execSql("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");
                return Unit.INSTANCE;
            case 8:
                MigrationDb migrationDb9 = (MigrationDb) obj;
                // Resets flags on every Oc row to 0, whatever bits were set.
                migrationDb9.execSql("UPDATE Oc SET flags = 0");
                // Existing Feed rows get 0 as their upload_timestamp.
                migrationDb9.execSql("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                // Survey allows one row per question_type and question_reference pair; kind 16
                // creates this same schema again.
                migrationDb9.execSql("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return Unit.INSTANCE;
            case 9:
                // One WHEN branch of the category CASE expression used in case 14
                NotificationCategory notificationCategory = (NotificationCategory) obj;
                // The category's string form goes inside single quotes as is, so it must not
                // itself contain a quote. For a category whose string is x and whose int is 3, the
                // result is WHEN 'x' THEN 3.
                StringBuilder whenBranch = new StringBuilder("WHEN '");
                whenBranch.append(notificationCategory.getAsString());
                whenBranch.append("' THEN ");
                whenBranch.append(notificationCategory.getAsInt());
                return whenBranch.toString();
            case 10:
                MigrationDb migrationDb10 = (MigrationDb) obj;
                // Adds custom_icon_id to App and Shortcut as a nullable reference that becomes
                // NULL when its CustomIcon row is deleted. Also creates SimilarApp, and replaces
                // the marker '~none~' in launcher_icon_pack_package_name with an empty string.
                MigrationUtils.execAll(migrationDb10, "ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    'timestamp' INTEGER NOT NULL,\n                    'original_app_package_name' TEXT NOT NULL,\n                    'similar_app_package_name' TEXT NOT NULL,\n                    'similar_app_index' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                )\n            ", "UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");
                // Makes the same replacement in icon_icon_pack_package_name, so both columns hold
                // an empty string rather than '~none~' before rows are copied below.
                migrationDb10.execSql("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");
                // CustomIconTemp gives CustomIcon a single integer id key in place of the old
                // four-column key; once renamed, it is the table the custom_icon_id columns above
                // refer to. The statement passes through TextCodec.decode before it is run.
                migrationDb10.execSql(TextCodec.decode("\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    'id' INTEGER NOT NULL,\n                    'item_id' INTEGER NOT NULL,\n                    'item_type' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                    'source_ippn' TEXT NOT NULL,\n                    'icon_package_name' TEXT,\n                    'icon_resource_name' TEXT,\n                    'launcher_ippn' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    PRIMARY KEY ('id')\n                )\n            "));
                // The unique index allows one row per item type, item id and launcher pack.
                // Combined with INSERT OR IGNORE below, later duplicates among the old suggestion
                // rows are skipped rather than failing the copy.
                migrationDb10.execSql("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
                // One timestamp is captured so that every copied row gets the same value.
                long currentTimeMillis = System.currentTimeMillis();
                // When the flag is off, nothing is copied and the rebuilt CustomIcon table starts
                // empty.
                if (FeatureFlags.copyCustomIcons) {
                    try {
                        // Copies only the old CustomIcon rows whose item type, item id and icon
                        // blob match an App row (type 0) or a Shortcut row (type 2) with bit 64
                        // set. Each copy gets flags 0 and a null icon_package_name.
                        StringBuilder copySql = new StringBuilder("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, ");
                        copySql.append(currentTimeMillis);
                        copySql.append("              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)");
                        migrationDb10.execSql(copySql.toString());
                    } catch (SQLException e) {
                        // A failing copy is logged and not rethrown, so the rest of this case
                        // still drops the old table and goes on without the copied rows.
                        ErrorLogger.log(e);
                    }
                }
                // After the rename, each App and Shortcut row's custom_icon_id is set by matching
                // item_type 0 or 2 and item_id; rows with no matching icon get NULL from the
                // scalar subquery. These updates must follow the rename because they read
                // CustomIcon under its final name.
                MigrationUtils.execAll(migrationDb10, "DROP TABLE CustomIcon", "ALTER TABLE CustomIconTemp RENAME TO CustomIcon", "UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)", "UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                // Clears bit 64 on every App row, and the next line does the same for Shortcut.
                // Both must come after the copy above, whose selection depends on that bit.
                migrationDb10.execSql("UPDATE App SET flags = flags & ~64");
                migrationDb10.execSql("UPDATE Shortcut SET flags = flags & ~64");
                return Unit.INSTANCE;
            case 11:
                MigrationDb migrationDb11 = (MigrationDb) obj;
                // Existing CustomIcon rows get NULL for icon_class_name.
                migrationDb11.execSql("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
                return Unit.INSTANCE;
            case 12:
                MigrationDb migrationDb12 = (MigrationDb) obj;
                // Indexes both custom_icon_id columns, deletes every shortcut with bit 32 set, and
                // drops Post before VoteOption is dropped on the next line.
                MigrationUtils.execAll(migrationDb12, "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)", "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)", "DELETE FROM Shortcut WHERE flags & 32 != 0", "DROP TABLE Post");
                migrationDb12.execSql("DROP TABLE VoteOption");
                return Unit.INSTANCE;
            case 13:
                MigrationDb migrationDb13 = (MigrationDb) obj;
                // 86400000 ms is 24 hours, so activities shorter than 1 ms or longer than a day
                // are deleted. The Purchase update clears bits 256 and 32 (mask 288) and keeps the
                // rest; for example, flags 289 become 1.
                MigrationUtils.execAll(migrationDb13, "DELETE FROM Survey WHERE question_type = 0", "DELETE FROM Activity\nWHERE type IN (\n    0,\n    2,\n    3,\n    4,\n    5,\n    6\n)", "DELETE FROM Activity WHERE duration < 1 OR duration > 86400000", "UPDATE Purchase SET flags = flags & ~(256 | 32)");
                // Existing rows in App, Shortcut and Widget get '#' as their section_label. The
                // NOT NULL column can only be added with this non-null default.
                migrationDb13.execSql("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                migrationDb13.execSql("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                migrationDb13.execSql("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                return Unit.INSTANCE;
            case 14:
                MigrationDb migrationDb14 = (MigrationDb) obj;
                // NotificationChannel gives each distinct user, package and channel an integer
                // internal_id; the unique index below enforces that distinctness.
                migrationDb14.execSql("CREATE TABLE IF NOT EXISTS NotificationChannel (\n    'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'user' INTEGER NOT NULL,\n    'package_name' TEXT NOT NULL,\n    'channel_id' TEXT NOT NULL,\n    'parent_channel_id' TEXT,\n    'channel_name' TEXT\n)");
                migrationDb14.execSql("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");
                // NotificationTemp replaces the string key with key_hash and the per-row channel
                // columns with channel_internal_id, and it stores category as an integer. The
                // statement passes through TextCodec.decode before it is run.
                migrationDb14.execSql(TextCodec.decode("\n            CREATE TABLE IF NOT EXISTS NotificationTemp(\n                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                'key_hash' INTEGER NOT NULL,\n                'channel_internal_id' INTEGER NOT NULL,\n                'post_time' INTEGER NOT NULL,\n                'reference_time' INTEGER NOT NULL,\n                'removed_time' INTEGER NOT NULL,\n                'time_zone_offset' INTEGER NOT NULL,\n                'importance' INTEGER NOT NULL,\n                'user_sentiment' INTEGER NOT NULL,\n                'removal_reason' INTEGER NOT NULL,\n                'category' INTEGER NOT NULL,\n                'flags' INTEGER NOT NULL\n            )\n            "));
                migrationDb14.execSql("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
                // Collapses notifications to one row per user, package and channel_id. With
                // SQLite's Max() aggregate, bare columns such as parent_channel_id and
                // channel_name come from the row with the latest post_time. A NULL channel_id
                // becomes '', so it fits the NOT NULL column and matches the COALESCE in the join
                // below.
                migrationDb14.execSql("INSERT INTO NotificationChannel (\n    user, package_name, channel_id, parent_channel_id, channel_name\n)\nSELECT\n    user,\n    package,\n    COALESCE(channel_id, ''),\n    parent_channel_id,\n    channel_name\nFROM (\n    SELECT *, Max(post_time)\n    FROM Notification\n    GROUP BY user, package, channel_id\n);");
                // Each copied notification gets key_hash 0, and a NULL sentiment becomes -2; the
                // lines that follow complete the category CASE.
                StringBuilder insertSql = new StringBuilder("\n            INSERT INTO NotificationTemp (\n                key_hash,\n                channel_internal_id,\n                post_time,\n                reference_time,\n                removed_time,\n                time_zone_offset,\n                importance,\n                user_sentiment,\n                removal_reason,\n                category,\n                flags\n            )\n            SELECT 0,\n            nc.internal_id,\n            n.post_time,\n            n.reference_time,\n            n.removed_time,\n            n.time_zone_offset,\n            n.importance,\n            COALESCE(n.sentiment, -2),\n            n.removed_reason,\n            CASE n.category\n                ");
                // Joins one WHEN branch per NotificationCategory entry, each produced by a kind 9
                // instance, with a newline between them and no prefix or suffix.
                insertSql.append(CollectionUtils.joinToString(NotificationCategory.getEntries(), "\n", null, null, new DatabaseMigration(9), 30));
                // Any category string not listed, including NULL, falls to ELSE and is stored as
                // NONE's integer.
                insertSql.append("\n                ELSE ");
                insertSql.append(NotificationCategory.NONE.getAsInt());
                // The join matches each notification to its channel row by user, package and
                // COALESCE(channel_id, ''), so a notification with a NULL channel pairs with the
                // '' channel created above.
                insertSql.append("\n            END,\n            n.flags\n            FROM Notification n, NotificationChannel nc\n            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, '') = nc.channel_id;\n            ");
                // The old Notification table is dropped only after the copy, and then the new
                // table takes its name. 10800000 ms is 3 hours, so type 1 activities shorter than
                // 1 ms or longer than 3 hours are deleted.
                MigrationUtils.execAll(migrationDb14, TextCodec.decode(insertSql.toString()), "DROP TABLE Notification", "ALTER TABLE NotificationTemp RENAME TO Notification", "DELETE FROM Activity\nWHERE type = 1 AND\n    (duration < 1 OR duration > 10800000)");
                return Unit.INSTANCE;
            case 15:
                MigrationDb migrationDb15 = (MigrationDb) obj;
                // AppUseSession references AppUseId and cascades deletes from it, and start_time
                // alone is its primary key. The old Survey table is dropped here along with its
                // rows.
                MigrationUtils.execAll(migrationDb15, "CREATE TABLE IF NOT EXISTS AppUseSession (\n    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n    'start_time' INTEGER PRIMARY KEY NOT NULL,\n    'duration' INTEGER NOT NULL,\n    'time_zone_offset' INTEGER NOT NULL,\n    'flags' INTEGER NOT NULL\n)", "CREATE TABLE IF NOT EXISTS AppUseId (\n    'internal_id' INTEGER PRIMARY KEY NOT NULL,\n    'package_name' TEXT NOT NULL\n)", "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')", "DROP TABLE IF EXISTS Survey");
                // SurveyResponse is keyed only by timestamp, so two responses with the same
                // timestamp conflict.
                migrationDb15.execSql("\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    'question_type' TEXT NOT NULL,\n                    'question_text' TEXT NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'response_data' TEXT NOT NULL,\n                    'response_text' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'upload_timestamp' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('timestamp')\n                )\n            ");
                return Unit.INSTANCE;
            case 16:
                // Drops AppUseId, AppUseSession and SurveyResponse if present and recreates Survey
                // with the schema kind 8 used. IF EXISTS and IF NOT EXISTS let each statement
                // succeed whether or not its table exists.
                MigrationUtils.execAll((MigrationDb) obj, "DROP TABLE IF EXISTS AppUseId", "DROP TABLE IF EXISTS AppUseSession", "DROP TABLE IF EXISTS SurveyResponse", "\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return Unit.INSTANCE;
            // Creates RemoteFontMetadata, keyed by font id and variant, with three REAL scale
            // columns.
            case 17:
                ((MigrationDb) obj).execSql("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                return Unit.INSTANCE;
            case 18:
                DialogHost dialogHost = (DialogHost) obj;
                // Kinds 18 and 19 set the same title and differ only in the message text.
                dialogHost.setTitle(dialogHost.context.getText(R.string.deep_links_check_title));
                DialogBuilders.setMessage(dialogHost, "Cannot check that on below Android 12", 6);
                return Unit.INSTANCE;
            case 19:
                DialogHost dialogHost2 = (DialogHost) obj;
                dialogHost2.setTitle(dialogHost2.context.getText(R.string.deep_links_check_title));
                DialogBuilders.setMessage(dialogHost2, "UserState is null", 6);
                return Unit.INSTANCE;
            case 20:
                DialogHost dialogHost3 = (DialogHost) obj;
                dialogHost3.setTitle("Success");
                // Passes the okay string as the button text and leaves the other optional
                // parameters null or false.
                DialogBuilders.setDialogParams(dialogHost3, dialogHost3.context.getText(R.string.button_okay), null, false, false, null, 62);
                return Unit.INSTANCE;
            case 21:
                // Returns the state's value field as is.
                return ((Cancellable.State) obj).value;
            case 22:
                ProviderHolderImpl providerHolder = (ProviderHolderImpl) obj;
                // Formats the name followed by the value in parentheses; for example, name A and
                // value 2 give "A (2)".
                return providerHolder.name + " (" + providerHolder.value + ")";
            case 23:
                Context context = (Context) obj;
                Drawable drawable = context.getDrawable(R.drawable.ic_logo_youtube_foreground);
                // An opaque white background behind the logo.
                ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
                // Layers the logo over the background. Kinds 24 to 27 build the same structure
                // with other foregrounds and colours.
                return new IconDrawable(colorDrawable, drawable, true, 8);
            case 24:
                Context context2 = (Context) obj;
                Drawable drawable2 = context2.getDrawable(R.drawable.ic_logo_google_translate_foreground);
                ColorDrawable colorDrawable2 = new ColorDrawable(Color.WHITE);
                return new IconDrawable(colorDrawable2, drawable2, true, 8);
            case 25:
                Context context3 = (Context) obj;
                Drawable drawable3 = context3.getDrawable(R.drawable.ic_logo_wolfram_alpha_foreground);
                // Uses the wolfram_alpha colour resource for the background instead of white.
                ColorDrawable colorDrawable3 = new ColorDrawable(ContextCompat.getColor(context3, R.color.wolfram_alpha));
                return new IconDrawable(colorDrawable3, drawable3, true, 8);
            case 26:
                Context context4 = (Context) obj;
                ColorDrawable colorDrawable4 = new ColorDrawable(ContextCompat.getColor(context4, R.color.niagara_ocean));
                Drawable drawable4 = context4.getDrawable(R.drawable.ic_launcher_foreground);
                // Kinds 26 and 27 build identical icons from the launcher foreground on the
                // niagara_ocean colour.
                return new IconDrawable(colorDrawable4, drawable4, true, 8);
            case 27:
                Context context5 = (Context) obj;
                ColorDrawable colorDrawable5 = new ColorDrawable(ContextCompat.getColor(context5, R.color.niagara_ocean));
                Drawable drawable5 = context5.getDrawable(R.drawable.ic_launcher_foreground);
                return new IconDrawable(colorDrawable5, drawable5, true, 8);
            case 28:
                Context context6 = (Context) obj;
                Drawable drawable6 = context6.getDrawable(R.drawable.ic_ip_cat_music);
                // Tints the music icon with the colour that the theme's onBackgroundColor
                // attribute resolves to for this context.
                return BitmapLoader.tint(drawable6, CoroutineHelpers.resolveAttrColor(context6, R.attr.onBackgroundColor, null, 6));
            default:
                // Every kind not matched above lands here, so obj must be a SheetBuilder for any
                // value outside 0 to 28.
                SheetBuilder dialogState = (SheetBuilder) obj;
                Context context7 = dialogState.context;
                dialogState.setTip(context7.getText(R.string.wi_survey_onboarding_tip_message), null);
                dialogState.iconRes = R.drawable.ic_ip_act_sapling;
                dialogState.showSurveys = true;
                // Sets a tip, the sapling icon and showSurveys before adding two read-only tiles,
                // one for opinions and one for surveys, each with its own icon.
                DialogBuilders.addReadOnlyTile(dialogState, new Object(), context7.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context7.getText(R.string.wi_survey_onboarding_dialog_opinion_description), dialogState.iconFor(R.drawable.ic_ip_cat_text_messaging), null, false, 880);
                DialogBuilders.addReadOnlyTile(dialogState, new Object(), context7.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context7.getText(R.string.wi_survey_onboarding_dialog_surveys_description), dialogState.iconFor(R.drawable.ic_ip_act_survey), null, false, 880);
                // The count-me-in button is the main action, and no thanks is added as the
                // secondary one.
                DialogBuilders.showSimpleMessage(dialogState, context7.getText(R.string.button_count_me_in), null, 6);
                dialogState.addSecondaryAction(context7.getText(R.string.button_no_thanks), null);
                return Unit.INSTANCE;
        }
    }
}
