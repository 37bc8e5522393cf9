-- The oldest schema that the migrations start from (version 1): the entity tables that migration 3 -> 4
-- turns into App, Feed, Widget, Shortcut and Oc.
CREATE TABLE AppEntity (id INTEGER NOT NULL, package_name TEXT NOT NULL, class_name TEXT NOT NULL, user INTEGER NOT NULL, flags INTEGER NOT NULL, icon_color_vibrant INTEGER NOT NULL, version_code INTEGER NOT NULL, install_date INTEGER NOT NULL, added_to_db_date INTEGER NOT NULL, last_updated_date INTEGER NOT NULL, usage_rank INTEGER NOT NULL, app_type INTEGER NOT NULL, modified_icon BLOB NOT NULL, label TEXT NOT NULL, corrected_label TEXT NOT NULL, PRIMARY KEY(id));
CREATE TABLE FeedEntity (feed_type INTEGER NOT NULL, feed_index INTEGER NOT NULL, id INTEGER NOT NULL, type INTEGER NOT NULL, PRIMARY KEY(feed_type, feed_index));
CREATE TABLE WidgetEntity (id INTEGER NOT NULL, package_name TEXT NOT NULL, class_name TEXT NOT NULL, user INTEGER NOT NULL, widget_id INTEGER NOT NULL, PRIMARY KEY(id));
CREATE TABLE ShortcutEntity (id INTEGER NOT NULL, package_name TEXT NOT NULL, shortcut_id TEXT NOT NULL, user INTEGER NOT NULL, label TEXT NOT NULL, PRIMARY KEY(id));
CREATE TABLE NSCEntity (id INTEGER NOT NULL, package_name TEXT NOT NULL, shortcut_id TEXT NOT NULL, PRIMARY KEY(id));
CREATE INDEX index_NShortcutEntity_shortcut_id ON NSCEntity (shortcut_id);
CREATE TABLE ItemInfoLaunchEntity (date INTEGER NOT NULL, id INTEGER NOT NULL, PRIMARY KEY(date));
